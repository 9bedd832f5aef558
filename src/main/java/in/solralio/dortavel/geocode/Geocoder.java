/*
 * Turns a latitude and longitude into a human-readable address with one asynchronous geocoding
 * request. geocode builds a Retrofit client for the service base URL and sends the coordinates as
 * "lat,lng" with the server key from resources. On a successful, non-empty reply it keeps the
 * first result and passes its formatted address to the AddressListener. getFirstResult returns
 * that kept result and stays null until such a reply arrives.
 */
package in.solralio.dortavel.geocode;

import android.content.Context;

import com.solralio.dortavel.R;

import in.solralio.dortavel.b.LookupParams;

import in.solralio.dortavel.util.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Geocoder {

    private Context context;
    String baseUrl = "https://maps.googleapis.com/maps/api/geocode/";
    private AddressListener listener;

    public Geocoder(Context context, AddressListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private GeocodeResponse.GeocodeResult firstResult;

    public void geocode(double lat, double lng) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        LookupParams request = new LookupParams(lat, lng, context.getString(R.string.google_server_key));
        GeocodeService service = retrofit.create(GeocodeService.class);
        // Example: lat 12.5 and lng 77.25 become the query value "12.5,77.25".
        Call<GeocodeResponse> call = service.fetchGeocode(request.getLat() + "," + request.getLng(), request.getKey());
        call.enqueue(new Callback<GeocodeResponse>() {
            @Override
            public void onResponse(Call<GeocodeResponse> call, Response<GeocodeResponse> response) {
                // With no listener, or an unsuccessful response, the reply is ignored and
                // firstResult keeps its earlier value.
                if (listener != null && response.isSuccessful()) {
                    List<GeocodeResponse.GeocodeResult> results = response.body().getResults();
                    if (results != null && !results.isEmpty()) {
                        firstResult = results.get(0);
                        String address = results.get(0).getFormattedAddress();
                        listener.onAddressFound(address);
                    } else {
                        AppUtils.logVerbose("Result found null");
                    }
                }
            }

            @Override
            public void onFailure(Call<GeocodeResponse> call, Throwable throwable) {
                // Failures are only printed. The listener is not called, so the caller receives no
                // address.
                throwable.printStackTrace();
            }
        });
    }

    public GeocodeResponse.GeocodeResult getFirstResult() {
        return firstResult;
    }
}
