/*
 * Holds the sign-in type, token, request id and device id that SignInRequester copies, in that
 * order, into the fields st, to, rid and did.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

/**
 * Sign In Request data structure
 */
public class SignInRequest extends UMBaseRequest {

    private final int signInType;
    private final String token;
    private final long requestId;
    /**
     * Unlike the other three fields it is not final, though no method in this class changes it
     * after construction.
     */
    private String deviceId;

    public SignInRequest(int signInType, String token, long requestId, String deviceId) {
        this.signInType = signInType;
        this.token = token;
        this.requestId = requestId;
        this.deviceId = deviceId;
    }

    public int getSignInType() {
        return signInType;
    }

    public String getToken() {
        return token;
    }

    public long getRequestId() {
        return requestId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean isValid(String authToken) {
        // Accepts any combination of values and ignores authToken, so a null token or device id is
        // not caught here.
        return true;
    }

}
