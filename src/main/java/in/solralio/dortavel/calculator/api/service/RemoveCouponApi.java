/*
 * Removes a coupon by posting a RemoveCouponRequest to /v1/coupon/remove. Unlike AddCouponApi, it
 * extends CalcBaseApi, so it takes that class's resource URLs, service name and extra headers.
 */
package in.solralio.dortavel.calculator.api.service;

import in.solralio.dortavel.calculator.api.request.RemoveCouponRequest;
import in.solralio.dortavel.calculator.api.response.RemoveCouponResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoveCouponApi extends CalcBaseApi<RemoveCouponApi.RemoveCouponService, RemoveCouponRequest, RemoveCouponResponse> {

  /**
   * The token is read from the request and sent as X-AUTHORIZATION, the same header name that the
   * add and promotional coupon calls use.
   */
  @Override
  public Call<RemoveCouponResponse> createCall(RemoveCouponService removeCouponService, RemoveCouponRequest removeCouponRequest) {
    return removeCouponService.removeCoupon(removeCouponRequest.getAuthToken(), removeCouponRequest);
  }

  protected interface RemoveCouponService {
    @POST("/v1/coupon/remove")
    Call<RemoveCouponResponse> removeCoupon(@Header("X-AUTHORIZATION") String authToken, @Body RemoveCouponRequest removeCouponRequest);
  }

  @Override
  public Class<RemoveCouponService> getServiceClass() {
    return RemoveCouponService.class;
  }

}
