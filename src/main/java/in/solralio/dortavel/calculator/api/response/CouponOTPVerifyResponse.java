/*
 * Captures the single key returned after an OTP is verified; isValid accepts every instance, even
 * when that key is missing.
 */
package in.solralio.dortavel.calculator.api.response;

import com.google.gson.annotations.SerializedName;

public class CouponOTPVerifyResponse extends CalcBaseResponse<CouponOTPVerifyResponse> {

    /**
     * Authentication key.
     */
    @SerializedName("ak")
    private String authKey;

    public String getAuthKey() {
        return authKey;
    }

    @Override
    public boolean isValid(String validateLabel, boolean checkForPartial) {
        return true;
    } // isValid
}
