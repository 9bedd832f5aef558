/*
 * Builds the Retrofit call that fetches the city list, sending only the auth token header and the
 * service request type.
 */
package in.solralio.dortavel.appmodule.resource.cities;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class CityApi extends AMBaseApiCall<CityApi.CityService, CityRequest, CityResponse> {

    @Override
    public Call<CityResponse> createCall(CityService service, CityRequest params) {
        // The request's own isValid always passes, so both values come straight from the base
        // request.
        return service.fetchCities(params.getAuthToken(), params.getServiceRequestType());
    }

    @Override
    public Class<CityService> getServiceClass() {
        return CityService.class;
    }

    protected interface CityService {

        @GET("/cities")
        Call<CityResponse> fetchCities(@Header("X-AUTHORIZATION") String token,
                                              @Query("srt") int serviceRequestType);

    }
}
