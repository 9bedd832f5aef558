/*
 * Carries the OTP transaction id that OtpOnCallRequester posts as otid.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import android.text.TextUtils;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class OtpOnCallRequest extends UMBaseRequest {

    private String transactionId;

    public OtpOnCallRequest(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public boolean isValid(String authToken) {
        // TextUtils.isEmpty is true for both null and "", so either makes the request invalid. The
        // authToken argument plays no part.
        return !TextUtils.isEmpty(transactionId);
    }
}
