/*
 * Requests a location from the browserlocation endpoint with a GET, adding browser and sensor
 * query parameters plus every entry of the request's query map, and parses the reply as a
 * WifiResponse.
 */
package in.solralio.dortavel.antitheft.api.service;

import in.solralio.dortavel.antitheft.api.request.WifiRequest;
import in.solralio.dortavel.antitheft.api.response.WifiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class WifiLocationApi extends AntiTheftBaseApi<WifiLocationApi.WifiLocationService, WifiRequest, WifiResponse> {

    @Override
    protected Call<WifiResponse> createCall(WifiLocationService service, WifiRequest request) {
        return service.getBrowserLocation(request.getAuthToken(), request.getBrowser(), request.isSensor(), request.getQueryMap());
    }

    @Override
    public Class<WifiLocationService> getServiceClass() {
        return WifiLocationService.class;
    }

    protected interface WifiLocationService {
        /**
         * With no leading slash this path is resolved relative to the base URL's path, unlike the
         * /antitheft paths, which replace it.
         */
        @GET("maps/api/browserlocation/json")
        Call<WifiResponse> getBrowserLocation(@Header("X-AUTHORIZATION") String token, @Query("browser") String browser,
                                              @Query("sensor") boolean sensor, @QueryMap Map<String, String> wifiList);
    }
}
