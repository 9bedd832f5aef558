/*
 * Carries the success code returned after removing a coupon.
 */
package in.solralio.dortavel.calculator.api.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class RemoveCouponResponse extends CalcBaseResponse<RemoveCouponResponse> {

    @SerializedName("s")
    private String mSuccessCode;

    public String getSuccessCode() {
        return mSuccessCode;
    }

    /**
     * Valid only when the code is non-null and non-empty, since TextUtils.isEmpty checks both.
     */
    @Override
    public boolean isValid(String type, boolean isEncrypted) {
        return !TextUtils.isEmpty(mSuccessCode);
    }
}
