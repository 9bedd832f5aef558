/*
 * Carries the mobile number and transaction id that the resend-OTP service sends as "mo" and
 * "tid". isValid accepts every instance regardless of field values.
 */
package in.solralio.dortavel.databackup.cloud.resource.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class BackUpResendOtpRequest extends UMBaseRequest {

    private String mobileNumber, transactionId;

    public BackUpResendOtpRequest(String mobileNumber, String transactionId) {
        this.mobileNumber = mobileNumber;
        this.transactionId = transactionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public boolean isValid(String s) {
        return true;
    }
}
