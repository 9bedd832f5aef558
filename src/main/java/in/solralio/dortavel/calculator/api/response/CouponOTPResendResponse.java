/*
 * Reads the request id the server returns after resending an OTP; isValid accepts every instance
 * regardless of its arguments.
 */
package in.solralio.dortavel.calculator.api.response;

import com.google.gson.annotations.SerializedName;

public class CouponOTPResendResponse extends CalcBaseResponse<CouponOTPResendResponse> {

    @SerializedName ("rid")
    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    @Override
    public boolean isValid(String validateLabel, boolean checkForPartial) {
        return true;
    }
}
