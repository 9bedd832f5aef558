package in.solralio.dortavel.user_module.resource.sign_in.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;
import in.solralio.dortavel.user_module.resource.sign_in.SessionInfo;

public class UserSignUpRequest extends UMBaseRequest {

    private SessionInfo signUpData;

    public UserSignUpRequest(SessionInfo signUpData) {
        this.signUpData = signUpData;
    }

    public SessionInfo getSignUpData() {
        return signUpData;
    }

    /**
     * This always passes. A null signUpData is not caught here and fails at data.toString() in
     * UserSignUpRequester.
     */
    @Override
    public boolean isValid(String authToken) {
        return true;
    }
}
