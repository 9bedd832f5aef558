/*
 * Carries only the transaction id for the otp-call service; isValid returns true for any state,
 * including a null transaction id.
 */
package in.solralio.dortavel.databackup.cloud.resource.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class BackUpOtpOnCallRequest extends UMBaseRequest {

    private String transactionId;

    public BackUpOtpOnCallRequest(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public boolean isValid(String s) {
        return true;
    }
}
