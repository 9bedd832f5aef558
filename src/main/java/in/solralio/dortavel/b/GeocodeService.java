package in.solralio.dortavel.b;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Every method requests "json" relative to the caller's base URL. The same interface serves the
 * geocode and autocomplete bases.
 */
interface GeocodeService
{
    /**
     * @param latlng latitude and longitude of a given place
     * @param key    valid api key of the requestor
     * @return the call for the request
     */
    @GET("json")
    Call<GeocodeResponse> geocode(@Query("latlng") String latlng, @Query("key") String key);

    /**
     * Only meaningful against the autocomplete base URL.
     */
    @GET("json")
    Call<PlaceAutocompleteResponse> autocomplete(
            @Query("input") String input,
            @Query("inputtype") String inputType,
            @Query("fields") String fields,
            @Query("key") String key
    );

    @GET("json")
    Call<GeocodeResponse> geocodeByPlaceId(@Query("place_id") String placeId, @Query("address") String address, @Query("key") String key);
}
