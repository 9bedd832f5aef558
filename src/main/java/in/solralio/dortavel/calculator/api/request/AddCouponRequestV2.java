/*
 * Carries the query id, coupon code and product line id that PromotionalCouponApi posts to the
 * promotional coupon endpoint, and Gson writes them under the short keys qid, cpn and plId.
 */
package in.solralio.dortavel.calculator.api.request;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class AddCouponRequestV2 extends UMBaseRequest {

  @SerializedName("qid")
  private String queryId;

  @SerializedName("cpn")
  private String couponCode;

  @SerializedName("plId")
  private int productLineId;

  public AddCouponRequestV2(String queryId, String couponCode, int productLineId) {
    this.queryId = queryId;
    this.couponCode = couponCode;
    this.productLineId = productLineId;
  }

  public String getQueryId() {
    return queryId;
  }

  public String getCouponCode() {
    return couponCode;
  }

  public int getProductLineId() {
    return productLineId;
  }

  /**
   * Returns true whatever rawGson holds, so no field, whether null or empty, is rejected here.
   */
  @Override
  public boolean isValid(String rawGson) {
    return true;
  }
}
