/*
 * Requests the region list from GET /v1/regions: createCall copies the request's auth token into
 * the X-AUTHORIZATION header, and its service request type and source id into the serid and souid
 * query parameters.
 */
package in.solralio.dortavel.appmodule.resource.cities;

import in.solralio.dortavel.common.api.BaseAuthApi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class CityListApi extends BaseAuthApi<CityListApi.CityListService, CityRequest, CityResponse> {

    @Override
    public Call<CityResponse> createCall(CityListService apiInterface, CityRequest request) {
        return apiInterface.fetchRegions(request.getAuthToken(), request.getServiceRequestType(), request.getSourceId());
    }

    @Override
    public Class<CityListService> getServiceClass() {
        return CityListService.class;
    }

    protected interface CityListService {
        /**
         * Both query values are ints, so both are always sent; for example, type 2 and source 5
         * give /v1/regions?serid=2&souid=5.
         */
        @GET("/v1/regions")
        Call<CityResponse> fetchRegions(
                @Header("X-AUTHORIZATION") String authToken,
                @Query("serid") int serviceRequestType,
                @Query("souid") int sourceId);
    }
}
