/*
 * Holds the result of a referral check: Gson maps "s" to a success flag, "ed" to an expiry in
 * milliseconds and "rf" to a referral code.
 */
package in.solralio.dortavel.common.resource;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.api.BaseResponse;

public class ReferralValidationResponse extends BaseResponse<ReferralValidationResponse> {

    @SerializedName("s")
    private int success;

    @SerializedName("ed")
    private long expiryDateInMilli;

    @SerializedName("rf")
    private String referral;

    /**
     * Only a success value of exactly 1 counts. A missing "s" leaves the int at 0, which reads as
     * not valid.
     */
    public boolean isValid() {
        return success == 1;
    }

    public long getExpiryDateInMilli() {
        return expiryDateInMilli;
    }

    public String getReferral() {
        return referral;
    }

    /**
     * Unlike the no-argument isValid above, this override accepts every response.
     */
    @Override
    public boolean isValid(String errorMsg, boolean cameFromCache) {
        return true;
    }
}
