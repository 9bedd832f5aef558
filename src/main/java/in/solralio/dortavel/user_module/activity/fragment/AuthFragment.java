/*
 * Drives sign-in for a login screen whose subclass supplies the views. Taps on the mobile, Google
 * and Facebook buttons each end in performSignIn, with login type 0, 2 or 1 and the identifier to
 * send. performSignIn posts a SignInRequest and passes the reply to handleSignInResponse, which
 * reports one of three outcomes to the inherited loginListener through the AuthCallback methods.
 * Mobile sign-in first asks for READ_SMS and resumes in onRequestPermissionsResult, while social
 * sign-in runs through a provider that receives its results via onActivityResult.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.user_module.a.FacebookLoginProvider;
import in.solralio.dortavel.user_module.a.GoogleLoginProvider;
import in.solralio.dortavel.user_module.a.LoginProvider;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.resource.sign_in.SessionInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInInfo;
import in.solralio.dortavel.user_module.resource.sign_in.api.SignInRequester;
import in.solralio.dortavel.user_module.resource.sign_in.request.SignInRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserAuthData;
import in.solralio.dortavel.user_module.resource.sign_in.response.SignInResponse;
import in.solralio.dortavel.util.AppConfigLoader;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.ThemeColors;

public abstract class AuthFragment extends LoginProcessFragment implements View.OnClickListener {
  /**
   * Created on the first Google tap and reused after that; while it is null, onActivityResult does
   * not forward results to Google.
   */
  private LoginProvider googleSignIn;
  /**
   * Set on the first Facebook tap; onActivityResult forwards results to Facebook only once it is
   * set.
   */
  private LoginProvider facebookSignIn;

  @Override
  public final void onClick(View view) {
    int id = view.getId();
    if (id == getSignInButtonId()) {
      // Without READ_SMS the tap only asks for it, with request code 1; validation and the request
      // then happen in onRequestPermissionsResult.
      if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.READ_SMS)) {
        requestPermissions(new String[]{Manifest.permission.READ_SMS}, 1);
      } else {
        if (isMobileValid()) {
          performSignIn(0, getMobileNumber(), null);
        }
      }
    } else if (id == getGplusButtonId()) {
      if (googleSignIn == null) {
        googleSignIn = GoogleLoginProvider.getInstance();
        googleSignIn.init(getActivity());
      }
      // Google failures hide the progress and show the provider's message in a dialog, while
      // Facebook failures below are only logged.
      googleSignIn.login(new LoginProvider.LoginCallback() {
        @Override
        public void onSuccess(LoginProvider.UserInfo userInfo) {
          final String userId = userInfo.getId();
          // The provider's user id becomes the sign-in id, and the profile is passed on for
          // building the session in handleSignInResponse.
          performSignIn(2, userId, userInfo);
        }

        @Override
        public void onFailure(String error) {
          if (listener != null) {
            listener.setProgressVisible(false);
          }
          AppUtils.showDialog(getActivity(), error, ThemeColors.lightColor, (ViewGroup) getView());
        }
      });
    } else if (id == getFbButtonId()) {
      if (facebookSignIn == null) {
        facebookSignIn = FacebookLoginProvider.getInstance();
        facebookSignIn.init(getActivity());
      }
      FacebookLoginProvider.getInstance().login(new LoginProvider.LoginCallback() {
        @Override
        public void onSuccess(LoginProvider.UserInfo userInfo) {
          final String userId = userInfo.getId();
          performSignIn(1, userId, userInfo);
        }

        @Override
        public void onFailure(String error) {
          if (listener != null) {
            listener.setProgressVisible(false);
          }
          AppUtils.logVerbose(error);
        }
      });
    } else {
      onContentClick(view);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Continue the mobile sign-in once the READ_SMS request has been answered.
    for (String permission : permissions) {
      // Matching stops at the first READ_SMS entry, so one callback starts at most one sign-in,
      // whatever the grant result.
      if (permission.endsWith(Manifest.permission.READ_SMS)) {
        if (isMobileValid()) {
          performSignIn(0, getMobileNumber(), null);
        }
        break;
      }
    }
  }

  /**
   * Login types are 0 for mobile number, 1 for Facebook and 2 for Google, and userInfo is null
   * only for type 0. Progress is shown here only for type 0; for social logins it was already
   * shown in onActivityResult when the provider returned a non-cancelled result. onComplete hides
   * it for every type, and the request carries the device's Android id and the current time.
   */
  private void performSignIn(final int loginType, final String signInId, final LoginProvider.UserInfo userInfo) {
    if (listener != null && loginType == 0) {
      listener.setProgressVisible(true);
    }
    long timestamp = getTimestamp();
    String deviceId = DeviceUtils.getAndroidId(getActivity());
    SignInRequest request = new SignInRequest(loginType, signInId, timestamp, deviceId);
    new SignInRequester().executeRequest(request, new SessionAwareCallback<SignInResponse>(getActivity(), null) {
      @Override
      protected void handleUpgradeRequired(ApiError error) {
        if (isActivityGone()) {
          return;
        }
        error.printStackTrace();
        AppUtils.showDialog(getActivity(), getResources().getString(R.string.msg_sign_in_cancelled), ThemeColors.lightColor, (ViewGroup) getView());
      }

      @Override
      public void onSuccess(SignInResponse response) {
        // The base callback's onSuccess runs before the activity check, so it runs even when the
        // fragment's own handling is skipped.
        super.onSuccess(response);
        if (isActivityGone()) {
          return;
        }
        handleSignInResponse(loginType, signInId, userInfo, response);
      }

      @Override
      public void onComplete() {
        if (listener != null) {
          listener.setProgressVisible(false);
        }
      }
    });
  }

  /**
   * Does nothing without a loginListener or a response. The anti-theft flag is stored and the app
   * config is fetched before branching on user type: 0 creates a session, 1 either asks for
   * verification or completes sign-in, and any other user type reports nothing.
   */
  private void handleSignInResponse(int loginType, String signInId, LoginProvider.UserInfo userInfo,
                                    SignInResponse response) {
    if (loginListener != null && response != null) {
      PreferenceStore.putInt("key_show_anti_theft", response.getShowAntiTheft());
      AppConfigLoader.fetchAppConfig();
      switch (response.getUserType()) {
        case 0:
          SessionInfo sessionInfo = new SessionInfo(loginType, signInId);
          if (loginType == 0) {
            // The number is read again from the input at reply time instead of being taken from
            // signInId.
            sessionInfo.setEmail(getMobileNumber());
          } else {
            // Only reached for social logins, where userInfo came from the provider's onSuccess,
            // so it is non-null here.
            sessionInfo.setToken(userInfo.getName());
            sessionInfo.setPhone(userInfo.getEmail());
            sessionInfo.setReference(userInfo.getImageUrl());
          }
          loginListener.onSessionCreated(sessionInfo);
          break;
        case 1:
          if (response.isVerificationRequired()) {
            // getTimestamp is called again, so this time is the reply time and not the one sent in
            // the sign-in request.
            UserAuthData authData = new UserAuthData(getMobileNumber(), loginType, getTimestamp(), signInId,
                    response.getRequestAuth());
            authData.setTransactionId(response.getTransactionId());
            loginListener.onVerificationRequired(authData);
          } else {
            SignInInfo info = new SignInInfo(
                    response.getUserName(),
                    response.getUserAuth(),
                    response.getImageUrl(),
                    loginType,
                    response.getMobileNum());
            loginListener.onSignedIn(info);
          }
          break;
      }
    }
  }

  /**
   * Returns true only for a number that ValidationUtils accepts and that is not 9876543210;
   * otherwise it sets an error on the input and returns false. An ApiError from validation is
   * shown as the blank-number message. Throws IllegalStateException if the subclass returns no
   * mobile input.
   */
  private boolean isMobileValid() {
    boolean valid = false;
    EditText textView = getMobileInput();
    if (textView == null) {
      throw new IllegalStateException("mobile number view must not be null");
    }
    String mobile = textView.getText().toString();
    try {
      boolean mobileNumberValid = ValidationUtils.isValidMobileNumber(mobile) && !mobile.equalsIgnoreCase("9876543210");
      if (!mobileNumberValid) {
        textView.setError(getResources().getString(R.string.err_msg_valid_mobile_no));
      } else {
        valid = true;
      }
    } catch (ApiError error) {
      error.printStackTrace();
      textView.setError(getResources().getString(R.string.err_msg_blank_mobile_num));
    }
    return valid;
  }

  /**
   * Wall-clock milliseconds; the method is public and not final, so subclasses can supply another
   * clock.
   */
  public long getTimestamp() {
    return System.currentTimeMillis();
  }

  private String getMobileNumber() {
    EditText textView = getMobileInput();
    if (textView == null) {
      throw new IllegalStateException("mobile number view must not be null");
    }
    return textView.getText().toString();
  }

  @Override
  public void onPause() {
    super.onPause();
    EditText mobileInput = getMobileInput();
    if (mobileInput != null) {
      mobileInput.setError(null);
      mobileInput.requestFocus();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result other than RESULT_CANCELED shows progress, whatever its request code. The
    // progress is hidden again by performSignIn's onComplete or by a provider's onFailure.
    if (listener != null && resultCode != Activity.RESULT_CANCELED) {
      listener.setProgressVisible(true);
    }
    // Each provider created so far receives every result along with its request code.
    if (googleSignIn != null) {
      googleSignIn.handleActivityResult(requestCode, resultCode, data);
    }
    if (facebookSignIn != null) {
      facebookSignIn.handleActivityResult(requestCode, resultCode, data);
    }
  }

  public abstract void onContentClick(View view);

  public abstract int getSignInButtonId();

  public abstract int getGplusButtonId();

  public abstract int getFbButtonId();

  /**
   * Must return the mobile number field whenever a sign-in is validated or the number is read,
   * because a null makes those paths throw IllegalStateException; onPause tolerates null.
   */
  public abstract EditText getMobileInput();

  /**
   * Implemented by the inherited loginListener; each method matches one branch of
   * handleSignInResponse.
   */
  public interface AuthCallback {
    void onSignedIn(SignInInfo info);

    void onSessionCreated(SessionInfo session);

    void onVerificationRequired(UserAuthData authData);
  }
}
