/*
 * Holds the transaction id, OTP and device id that the delete-confirm service sends as "tid",
 * "otp" and "did". isValid accepts the request once a transaction id is present.
 */
package in.solralio.dortavel.databackup.cloud.resource.request;

import android.text.TextUtils;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class BackUpDeleteConfirmRequest extends UMBaseRequest {

    private String otp;
    private String transactionId;
    private String deviceId;

    /**
     * Arguments run transaction id, OTP, device id, which is not the field declaration order.
     */
    public BackUpDeleteConfirmRequest(String transactionId, String otp, String deviceId) {
        this.transactionId = transactionId;
        this.otp = otp;
        this.deviceId = deviceId;
    }

    public String getOtp() {
        return otp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public boolean isValid(String s) {
        // A null or empty OTP still passes, and the argument s is ignored.
        return !TextUtils.isEmpty(transactionId);
    }
}
