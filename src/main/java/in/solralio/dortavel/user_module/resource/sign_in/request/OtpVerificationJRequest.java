package in.solralio.dortavel.user_module.resource.sign_in.request;

/**
 * OTP check for the auth service: the number, the id of the OTP request, the code and the device.
 */
public class OtpVerificationJRequest extends BaseCacheRequest {
    private final String mobileNumber;
    private final String requestId;
    private final String otp;
    private final String deviceId;

    public OtpVerificationJRequest(String mobileNumber, String requestId, String otp, String deviceId) {
        this.mobileNumber = mobileNumber;
        this.requestId = requestId;
        this.otp = otp;
        this.deviceId = deviceId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getOtp() {
        return otp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean isValid(String token) {
        return true;
    }
}
