/*
 * Builds the home-cards GET: createCall copies eleven values from HomeCardsRequest into one header
 * and ten query parameters. getGson overrides the base map so that, when a signed-in token exists,
 * the map instead carries that token under X-USER-AUTH. That token is read from SignInManager on
 * each getGson call, not from the request, so it can differ from the X-AUTHORIZATION value.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.api;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;
import in.solralio.dortavel.appmodule.resource.featured_products.request.HomeCardsRequest;
import in.solralio.dortavel.appmodule.resource.featured_products.response.HomeCardsResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class HomeCardsApi extends AMBaseApiCall<HomeCardsApi.HomeCardsService, HomeCardsRequest, HomeCardsResponse> {

    @Override
    public Call<HomeCardsResponse> createCall(HomeCardsService service, HomeCardsRequest request) {
        // Argument order must match the service method's parameter order. The imei set becomes one
        // imeis query parameter per element, and null string values are left out of the URL.
        return service.fetchHomeCards(request.getAuthToken(), request.getBrand(), request.getModel(), request.getDeviceId(),
                request.getStorage(), request.getPincode(), request.getImeIs(), request.isForce(),request.getInstallReferrer(),request.getInstallReferrerTime(),request.getServiceRequestType());
    }

    @Override
    public Map<String, String> getGson() {
        Map<String, String> headers;
        String authToken = SignInManager.getAuthToken();
        // A token of "  " trims to empty and falls through to super.getGson(). A token "abc"
        // yields a new map {X-USER-AUTH=abc} in place of whatever the base returns.
        if (authToken != null && !authToken.trim().isEmpty()) {
            headers = new HashMap<>();
            headers.put("X-USER-AUTH", authToken);
            return headers;
        }
        return super.getGson();
    }

    @Override
    public Class<HomeCardsService> getServiceClass() {
        return HomeCardsService.class;
    }

    protected interface HomeCardsService {
        /**
         * fr, ireft and srt are primitives, so they are always present in the query, even when 0.
         */
        @GET("/home-cards")
        Call<HomeCardsResponse> fetchHomeCards(@Header("X-AUTHORIZATION") String pAuthToken,
                                               @Query("brand") String pBrand,
                                               @Query("model") String pModel,
                                               @Query("device_id") String pDeviceId,
                                               @Query("storage") String pModelMemory,
                                               @Query("pincode") String pPinCode,
                                               @Query("imeis") Set<String> pImeis,
                                               @Query("fr") int pIsForced,
                                               @Query("iref") String pReferrer,
                                               @Query("ireft") long pReferrerTimeStamp,
                                               @Query("srt") int pServiceRequestType);
    }
}
