/*
 * Applies a coupon by posting an AddCouponRequest to /v1/coupon/apply through Retrofit.
 * getServiceClass names the interface that Retrofit implements, and createCall takes a built
 * instance of it plus the request.
 */
package in.solralio.dortavel.calculator.api.service;

import in.solralio.dortavel.calculator.api.request.AddCouponRequest;
import in.solralio.dortavel.calculator.api.response.AddCouponResponse;

import in.solralio.dortavel.user_module.common.CustomerRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class AddCouponApi extends CustomerRequest<AddCouponApi.AddCouponService, AddCouponRequest, AddCouponResponse> {

  /**
   * The auth token is read from the request object itself and sent as the X-AUTHORIZATION header,
   * and the whole request is the POST body.
   */
  @Override
  public Call<AddCouponResponse> createCall(AddCouponService addCouponService, AddCouponRequest addCouponRequest) {
    return addCouponService.applyCoupon(addCouponRequest.getAuthToken(), addCouponRequest);
  }

  /**
   * The path starts with a slash, so Retrofit resolves it from the host root of the base URL and
   * drops any path the base URL has.
   */
  protected interface AddCouponService {

    @POST("/v1/coupon/apply")
    Call<AddCouponResponse> applyCoupon(@Header("X-AUTHORIZATION") String authToken, @Body AddCouponRequest addCouponRequest);
  }

  @Override
  public Class<AddCouponService> getServiceClass() {
    return AddCouponService.class;
  }
}
