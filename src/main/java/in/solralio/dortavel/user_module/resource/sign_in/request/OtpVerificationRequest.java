/*
 * Carries the UserAuthData that OtpVerifier turns into JSON. isValid returns true for every
 * instance, whatever verificationData holds and whatever token is passed.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

/**
 * OTP Verification request data structure
 */
public class OtpVerificationRequest extends UMBaseRequest {

    private UserAuthData verificationData;

    public OtpVerificationRequest(UserAuthData verificationData) {
        this.verificationData = verificationData;
    }

    public UserAuthData getVerificationData() {
        return verificationData;
    }

    @Override
    public boolean isValid(String authToken) {
        return true;
    }
}
