/*
 * Hosts the OTP flow in its own activity. A caller starts it through startForResult with a mobile
 * number, account id and request id, and it shows an OTP fragment built from those extras. As the
 * AuthCallback for its fragments, it swaps in sign-up or OTP verification screens. On sign-in it
 * saves the sign-in info, returns RESULT_OK with a login flag and starts a user-profile sync.
 */
package in.solralio.dortavel.common.otp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solralio.dortavel.R;

import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.user_module.activity.fragment.AuthFragment;
import in.solralio.dortavel.user_module.activity.fragment.OtpVerificationFragment;
import in.solralio.dortavel.user_module.activity.fragment.SignUpFragment;
import in.solralio.dortavel.user_module.resource.sign_in.SessionInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserAuthData;

public class OTPActivity extends BaseActivity implements AuthFragment.AuthCallback{

    @Override
    protected void onInit(Bundle intent) {
        addContainerId(R.id.container);
        // The extra keys read here must match those written by startForResult.
        String number = getIntent().getStringExtra("MOBILE_NO");
        String accountId = getIntent().getStringExtra("ACCOUNT_ID");
        String requestId = getIntent().getStringExtra("REQUEST_ID");

        // The first fragment is added only when the Bundle passed in is null.
        if(intent == null) {
            onToggle(OtpFragment.newInstance(number, requestId, accountId), false);
        }
        onMessage(getResources().getString(R.string.toolbar_title_home_screen));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_otp_activity;
    }

    /**
     * Use this method to display or hide process indicator
     * @param visible : indicator to show or hide progress
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if(visible){
            showProgress();
        }
        else {
            hideProgress();
        }

    }

    /**
     * The result comes back to the given fragment's onActivityResult under reqCode.
     */
    public static void startForResult(Fragment fragment, int reqCode, String accountId, String number,
                                      String requestId) {
        Intent intent = new Intent(fragment.getActivity(), OTPActivity.class);
        intent.putExtra("MOBILE_NO", number);
        intent.putExtra("ACCOUNT_ID", accountId);
        intent.putExtra("REQUEST_ID", requestId);
        fragment.startActivityForResult(intent, reqCode);
    }


    /**
     * Display SignUp screen
     * @param sessionInfo : session info received on sign-in
     */
    @Override
    public void onSessionCreated(SessionInfo sessionInfo) {
        onToggle(SignUpFragment.newInstance(sessionInfo), true);
    }


    /**
     * Display OtpVerificationFragment screen
     * @param userAuthData : auth data passed to the OTP verification screen
     */
    @Override
    public void onVerificationRequired(UserAuthData userAuthData) {
        onToggle(OtpVerificationFragment.newInstance(userAuthData), true);
    }

    @Override
    public void onSignedIn(SignInInfo signInInfo) {
        // The info is saved before finishing. The sync calls below still run, because finish only
        // schedules the activity to close.
        SignInManager.saveSignInInfo(signInInfo);
        Intent intent = new Intent();
        // The caller can check user_login_key to tell that a sign-in completed.
        intent.putExtra("user_login_key", true);
        setResult(Activity.RESULT_OK, intent);
        finish();

        // sync user info
        EventTracker.setUpdateUserInfoPending(true);
        EventTracker.syncUserProfile(this);
    }
}
