/*
 * Retrofit interface whose call is a GET of "json" under the base URL, with latlng and key sent as
 * query parameters.
 */
package in.solralio.dortavel.geocode;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface GeocodeService {

    @GET("json")
    Call<GeocodeResponse> fetchGeocode(@Query("latlng") String latlng,
                                       @Query("key") String key);
}
