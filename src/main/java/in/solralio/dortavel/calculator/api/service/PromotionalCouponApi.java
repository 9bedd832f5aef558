/*
 * Applies a promotional coupon by posting an AddCouponRequestV2 to /v1/coupon/promotional through
 * Retrofit. Like AddCouponApi, it extends CustomerRequest rather than CalcBaseApi, so the URLs and
 * headers that CalcBaseApi sets do not come from there.
 */
package in.solralio.dortavel.calculator.api.service;

import in.solralio.dortavel.calculator.api.request.AddCouponRequestV2;
import in.solralio.dortavel.calculator.api.response.AddCouponResponseV2;

import in.solralio.dortavel.user_module.common.CustomerRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class PromotionalCouponApi extends CustomerRequest<PromotionalCouponApi.PromotionalCouponService, AddCouponRequestV2, AddCouponResponseV2> {

  /**
   * The token comes from getAuthToken, which the request inherits, and is sent as X-AUTHORIZATION.
   * The body carries the request's qid, cpn and plId fields.
   */
  @Override
  public Call<AddCouponResponseV2> createCall(PromotionalCouponService service, AddCouponRequestV2 addCouponRequestV2) {
    return service.applyPromotionalCoupon(addCouponRequestV2.getAuthToken(), addCouponRequestV2);
  }

  protected interface PromotionalCouponService {

    @POST("/v1/coupon/promotional")
    Call<AddCouponResponseV2> applyPromotionalCoupon(@Header("X-AUTHORIZATION") String authToken, @Body AddCouponRequestV2 couponRequestV2);
  }

  @Override
  public Class<PromotionalCouponService> getServiceClass() {
    return PromotionalCouponService.class;
  }
}
