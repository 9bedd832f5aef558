/*
 * Builds the Retrofit call that applies a coupon code to a quote. createCall copies the token,
 * quote id and code from an AddCouponRequest into a form-encoded POST to /coupon/apply, and
 * getServiceClass returns the interface Retrofit implements.
 */
package in.solralio.dortavel.calculator.api.client;

import in.solralio.dortavel.calculator.api.request.AddCouponRequest;
import in.solralio.dortavel.calculator.api.response.AddCouponResponse;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class AddCouponApi extends UMBaseApiCall<AddCouponApi.AddCouponService, AddCouponRequest, AddCouponResponse> {
    @Override
    public Call<AddCouponResponse> createCall(AddCouponService service, AddCouponRequest request) {
        // The auth token goes in the X-AUTHORIZATION header, while the ids travel as form fields.
        return service.applyCoupon(request.getAuthToken(), request.getQuoteId(), request.getCouponCode());
    }

    @Override
    public Class<AddCouponService> getServiceClass() {
        return AddCouponService.class;
    }

    protected interface AddCouponService {
        @FormUrlEncoded
        @POST("/coupon/apply")
        Call<AddCouponResponse> applyCoupon(@Header("X-AUTHORIZATION") String authToken, @Field("queryId") String queryId, @Field("coupon") String couponId);
    }
}
