package in.solralio.dortavel.user_module.activity.login;

import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.user_module.activity.fragment.AbstractSignInFragment;
import in.solralio.dortavel.user_module.activity.fragment.OtpVerificationFragment;
import in.solralio.dortavel.user_module.activity.fragment.SignInFragment;
import in.solralio.dortavel.user_module.activity.fragment.SignUpFragment;
import in.solralio.dortavel.user_module.resource.sign_in.SessionInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInData;
import in.solralio.dortavel.user_module.resource.sign_in.SignInInfo;
import in.solralio.dortavel.user_module.resource.sign_in.UserProfile;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserAuthData;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserInfo;

/**
 * Hosts sign-in, sign-up and OTP verification. Callers start it for a result: without extras it
 * opens the mobile sign-in screen; "user_type_key" 0 opens sign-up with "sign_up_data_key", 1
 * opens OTP verification with "verification_data_key". A finished sign-in is saved and returned
 * as RESULT_OK with "user_login_key" = true (BaseActivity, AuthFragment.AuthCallback).
 */
public class UserLoginActivity extends BaseActivity implements AbstractSignInFragment.SignInCallback {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.container);
        if (savedInstanceState == null) {
            BaseFragment fragment;
            switch (getIntent().getIntExtra("user_type_key", -1)) {
                case 0:
                    fragment = SignUpFragment.newInstance((SessionInfo) getIntent().getParcelableExtra("sign_up_data_key"));
                    break;
                case 1:
                    fragment = OtpVerificationFragment.newInstance((UserAuthData) getIntent().getParcelableExtra("verification_data_key"));
                    break;
                default:
                    fragment = new SignInFragment();
                    break;
            }
            onToggle(fragment, false);
        }
        onMessage(getString(R.string.toolbar_title_sign_in));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * The OTP was sent for a registered number: verify it on the OTP screen.
     */
    @Override
    public void onOtpRequest(UserInfo info) {
        UserAuthData authData = new UserAuthData(info.getMobileNumber(), 0, System.currentTimeMillis(), null, null);
        authData.setTransactionId(info.getRequestId());
        onVerificationRequired(authData);
    }

    /**
     * The number or account has no user yet: go on to sign-up with what is known of it.
     */
    @Override
    public void onSignUpDetail(UserProfile profile) {
        SessionInfo sessionInfo = new SessionInfo(profile.getType(), profile.getAuthToken());
        sessionInfo.setToken(profile.getName());
        sessionInfo.setEmail(profile.getEmail());
        sessionInfo.setReference(profile.getImageUrl());
        onSessionCreated(sessionInfo);
    }

    @Override
    public void onSignIn(SignInData data) {
        onSignedIn(new SignInInfo(data.getName(), data.getAuthToken(), data.getImageUrl(), data.getSignInType(), data.getMobile()));
    }
}
