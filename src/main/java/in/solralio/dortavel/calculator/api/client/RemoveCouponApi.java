/*
 * Builds the form-encoded POST to /coupon/remove. It sends the auth token in the X-AUTHORIZATION
 * header and the transaction id from a RemoveCouponRequest as the transactionId field.
 */
package in.solralio.dortavel.calculator.api.client;

import in.solralio.dortavel.calculator.api.request.RemoveCouponRequest;
import in.solralio.dortavel.calculator.api.response.RemoveCouponResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoveCouponApi extends CalcBaseApi<RemoveCouponApi.RemoveCouponService, RemoveCouponRequest, RemoveCouponResponse> {
    @Override
    public Call<RemoveCouponResponse> createCall(RemoveCouponService service, RemoveCouponRequest request) {
        // Removal is keyed by the transaction id alone, and no quote id or coupon code is sent.
        // The request type counts itself valid only when that id is non-empty.
        return service.removeCoupon(request.getAuthToken(), request.getTransactionId());
    }

    @Override
    public Class<RemoveCouponService> getServiceClass() {
        return RemoveCouponService.class;
    }

    /**
     * Service to remove an applied coupon
     */
    protected interface RemoveCouponService {
        @FormUrlEncoded
        @POST("/coupon/remove")
        Call<RemoveCouponResponse> removeCoupon(@Header("X-AUTHORIZATION") String authToken,
                                                @Field("transactionId") String transactionId);
    }
}
