/*
 * Pairs an old and a new referral code for ReferralValidationService; isValid ignores the auth
 * token.
 */
package in.solralio.dortavel.common.resource;

import android.text.TextUtils;

import in.solralio.dortavel.common.api.BaseRequest;

public class ReferralValidationRequest extends BaseRequest {
    private String oldReferral;
    private String newReferral;

    public String getNewReferral() {
        return newReferral;
    }

    public ReferralValidationRequest(String oldReferral, String newReferral) {

        this.oldReferral = oldReferral;
        this.newReferral = newReferral;
    }

    public String getOldReferral() {
        return oldReferral;
    }

    @Override
    public boolean isValid(String authToken) {
        // Both codes must be non-null and non-empty: ("A1", "") fails, while ("A1", "B2") passes.
        return !TextUtils.isEmpty(oldReferral)   && !TextUtils.isEmpty(newReferral);
    }
}
