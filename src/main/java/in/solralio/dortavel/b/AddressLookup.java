/*
 * Wraps three Google web service lookups: reverse geocoding of a coordinate pair, place
 * autocomplete for typed text, and geocoding by place id and address. Each call builds its own
 * Retrofit client with a Gson converter and enqueues the request, so results arrive only through
 * callbacks. Both geocoding paths store the first result in selectedResult before they notify the
 * caller. buildComponentMap and getSelectedResult read that shared state, so they return useful
 * data only after an onGeoAddressFound callback has run. Failures and non-2xx responses are not
 * reported to any callback.
 */
package in.solralio.dortavel.b;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;
import in.solralio.dortavel.util.UiUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddressLookup
{
    /**
     * Used only to read the server key string resource for each request.
     */
    private Context context;
    /**
     * Receives geocodeLatLng results; fetchSuggestions also returns early when this is null.
     */
    private AddressCallback callback;
    /**
     * First result of the latest successful geocode response that had results. It stays null until
     * then and is kept when a later response is empty.
     */
    private GeocodeResponse.GeocodeResult selectedResult;

    /**
     * @param context  calling context
     * @param callback address callback
     */
    public AddressLookup(Context context, AddressCallback callback)
    {
        this.context = context;
        this.callback = callback;
    }

    /**
     * @param lat latitude of the location
     * @param lng longitude of the location
     */
    public void geocodeLatLng(double lat, double lng)
    {
        // A fresh client is built per call. The base URL ends in a slash so the relative "json"
        // endpoint of GeocodeService resolves beneath it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com/maps/api/geocode/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Carries the coordinates and the key read from string resources.
        LookupParams params = new LookupParams(lat, lng, context.getString(R.string.google_server_key));

        GeocodeService service = retrofit.create(GeocodeService.class);
        // Joins the two doubles with a comma, e.g. 12.97 and 77.59 become the latlng value
        // "12.97,77.59".
        Call<GeocodeResponse> call = service.geocode(params.getLat() + "," + params.getLng(), params.getKey());

        call.enqueue(new Callback<GeocodeResponse>()
        {
            @Override
            public void onResponse(Call<GeocodeResponse> call, Response<GeocodeResponse> response)
            {
                // Nothing is reported when there is no listener or the HTTP status is outside the
                // 2xx range.
                if(callback == null || !response.isSuccessful())
                    return;

                GeocodeResponse lubResponse = response.body();

                TransferLog.error("Serach Address", "" + response.code());

                // Serializes the whole body back to JSON only for verbose logging.
                UiUtils.logVerbose("Data" + new GsonBuilder().create().toJson(lubResponse));

                List<GeocodeResponse.GeocodeResult> results = null;

                if(lubResponse != null)
                    results = lubResponse.getResults();

                // Only the first result is used. It becomes selectedResult before the callback, so
                // buildComponentMap can be called from inside onGeoAddressFound.
                if(results != null && !results.isEmpty())
                {
                    selectedResult = results.get(0);
                    String address = results.get(0).getFormattedAddress();

                    // Reads the package-visible field directly; this is the same value
                    // getGeometry() returns.
                    GeocodeResponse.Geometry geometry = results.get(0).geometry;
                    callback.onGeoAddressFound(address, geometry);
                }
                else
                    UiUtils.logVerbose("Result found null");

            }

            @Override
            public void onFailure(Call<GeocodeResponse> call, Throwable t)
            {
                // The callback is not invoked on a network or parsing failure.
                t.printStackTrace();
            }
        });
    }

    /**
     * @param input       text to look up place suggestions for
     * @param callback    receives the suggestions, may be null
     */
    public void fetchSuggestions(String input, final SuggestionCallback callback)
    {
        // Uses the same relative "json" endpoint, resolved against the place autocomplete base URL
        // instead.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com/maps/api/place/autocomplete/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The key-only constructor leaves the coordinates at zero. Only the key and the default
        // "textquery" input type are used here.
        LookupParams params = new LookupParams(context.getString(R.string.google_server_key));

        GeocodeService service = retrofit.create(GeocodeService.class);
        // Asks for the formatted_address, name and geometry/location fields along with the raw
        // input text.
        Call<PlaceAutocompleteResponse> call = service.autocomplete(input, params.getInputType(), "formatted_address,name,geometry/location", params.getKey());

        call.enqueue(new Callback<PlaceAutocompleteResponse>()
        {
            @Override
            public void onResponse(Call<PlaceAutocompleteResponse> call, Response<PlaceAutocompleteResponse> response)
            {
                // Checks the instance's callback field, not the parameter. With no AddressCallback
                // given at construction, no suggestions are delivered even when a
                // SuggestionCallback is passed.
                if(AddressLookup.this.callback == null || !response.isSuccessful())
                    return;

                TransferLog.error("Serach Address", "" + response.code());

                // Here callback is the SuggestionCallback parameter, which the documentation
                // allows to be null.
                if(null != callback)
                {
                    PlaceAutocompleteResponse autocompleteResponse = response.body();
                    // The predictions list is passed on as parsed and is null when the body has no
                    // predictions key.
                    if (autocompleteResponse != null)
                        callback.onSuggestedAddress(autocompleteResponse.getPredictions());
                }
            }

            @Override
            public void onFailure(Call<PlaceAutocompleteResponse> call, Throwable t)
            {
                t.printStackTrace();
            }
        });
    }

    /**
     * @return a map of components of the selected result, keyed by
     * component type
     */
    public Map<String, AddressComponent> buildComponentMap()
    {
        // Always returns a new map, which is empty when no result has been selected or the result
        // has no components.
        Map<String, AddressComponent> mapOfComponents = new HashMap<>();

        if(selectedResult == null)
            return mapOfComponents;

        List<GeocodeResponse.AddressComponent> addressComponents = selectedResult.getAddressComponents();

        if(addressComponents != null && addressComponents.size() > 0)
        {
            for(GeocodeResponse.AddressComponent component : addressComponents)
            {
                // One object per component is shared by all of its type keys. For example, types
                // ["locality","political"] produce two entries that point to the same object.
                AddressComponent someComponent = new AddressComponent(component.getLongName(), component.getShortName());
                // A later component with the same type replaces the earlier entry, so the last one
                // listed wins.
                for(String key : component.getTypes())
                    mapOfComponents.put(key, someComponent);
            }
        }

        return mapOfComponents;
    }

    /**
     * Geocodes by place id and address text. The result goes to the given callback rather than the
     * field, but it still updates selectedResult.
     */
    public void geocodeAddress(String address, String id, final AddressCallback callback)
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com/maps/api/geocode/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        LookupParams params = new LookupParams(context.getString(R.string.google_server_key));

        GeocodeService service = retrofit.create(GeocodeService.class);
        // Sends both place_id and address as query parameters on the same geocode endpoint.
        Call<GeocodeResponse> call = service.geocodeByPlaceId(id, address, params.getKey());

        call.enqueue(new Callback<GeocodeResponse>()
        {
            @Override
            public void onResponse(Call<GeocodeResponse> call, Response<GeocodeResponse> response)
            {
                // This callback is the parameter, which shadows the field.
                if(callback == null || !response.isSuccessful())
                    return;

                TransferLog.error("Serach Address", "" + response.code());

                GeocodeResponse lubResponse = response.body();

                UiUtils.logVerbose("Data" + new GsonBuilder().create().toJson(lubResponse));

                List<GeocodeResponse.GeocodeResult> results = null;

                if(lubResponse != null)
                    results = lubResponse.getResults();

                // Empty results end the handling here and leave selectedResult as it was.
                if(results == null || results.isEmpty())
                {
                    UiUtils.logVerbose("Result found null");
                    return;
                }

                selectedResult = results.get(0);
                String address = results.get(0).getFormattedAddress();

                GeocodeResponse.Geometry geometry = results.get(0).geometry;
                callback.onGeoAddressFound(address, geometry);
            }

            @Override
            public void onFailure(Call<GeocodeResponse> call, Throwable t)
            {
                t.printStackTrace();
            }
        });
    }

    public GeocodeResponse.GeocodeResult getSelectedResult()
    {
        return selectedResult;
    }

    /**
     * Listener for fetchSuggestions; it is given the parsed predictions.
     */
    public interface SuggestionCallback
    {
        void onSuggestedAddress(List<PlaceAutocompleteResponse.Prediction> predictions);
    }
}
