/*
 * Wraps a sign-up input in one of two forms: a SessionInfo, which UserSignUpRequester reads, or a
 * UserProfile. Each constructor fills only its own field, so the other getter returns null for
 * that instance. isValid accepts both forms and ignores the token.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;
import in.solralio.dortavel.user_module.resource.sign_in.SessionInfo;
import in.solralio.dortavel.user_module.resource.sign_in.UserProfile;

public class UserSignUpRequest extends UMBaseRequest {

    /**
     * Set only by the SessionInfo constructor; it stays null when the UserProfile constructor is
     * used.
     */
    private SessionInfo signUpData;

    public UserSignUpRequest(SessionInfo signUpData) {
        this.signUpData = signUpData;
    }

    /**
     * Set only by the UserProfile constructor; it stays null for a request built from a
     * SessionInfo.
     */
    private UserProfile userProfile;

    /**
     * Sign-up of the auth service (UserSignUpApi), from a social or mobile sign-in's profile.
     */
    public UserSignUpRequest(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public SessionInfo getSignUpData() {
        return signUpData;
    }

    @Override
    public boolean isValid(String authToken) {
        return true;
    }
}
