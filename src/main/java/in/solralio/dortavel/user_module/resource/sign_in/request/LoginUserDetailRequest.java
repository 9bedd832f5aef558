/*
 * Request holding a login type and a sign-in token, both set through setters after construction.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class LoginUserDetailRequest extends UMBaseRequest {

    /**
     * The login type starts at -1 and stays there until setLoginType is called.
     */
    private int loginType = -1;
    private String signInToken;

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getSignInToken() {
        return signInToken;
    }

    public void setSignInToken(String signInToken) {
        this.signInToken = signInToken;
    }

    /**
     * Always returns true, so a request with loginType -1 and a null signInToken still passes
     * validation.
     */
    @Override
    public boolean isValid(String token) {
        return true;
    }
}
