/*
 * Holds one request id that is set at construction and has no setter, and isValid returns true for
 * any input, so the id is never checked here.
 */
package in.solralio.dortavel.calculator.api.request;

public class CouponOTPResendRequest extends CalcBaseRequest {

  private String requestId;

  public CouponOTPResendRequest(String requestId) {
    this.requestId = requestId;
  }

  public String getRequestId() {
    return requestId;
  }

  @Override
  public boolean isValid(String rawGson) {
    return true;
  }
}
