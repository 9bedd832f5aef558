/*
 * Runs OTP sign-in on top of BaseOtpFragment, which calls the overridden hooks when the user
 * submits, verifies, resends or asks for a call. All requests share verificationData, read from
 * the arguments. An OTP request stores a request id, a referral code and a transaction id in it.
 * Verification adds the entered code, the mobile number and the device id, then sends the whole
 * object. A successful verification builds a SignInInfo for loginListener. A failed OTP or call
 * request offers a dialog whose "Yes" button creates a session through onSessionCreated instead.
 * The indicator is turned on before each request and off in its onComplete.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.common.otp.BaseOtpFragment;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.resource.sign_in.SessionInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInInfo;
import in.solralio.dortavel.user_module.resource.sign_in.api.OtpOnCallRequester;
import in.solralio.dortavel.user_module.resource.sign_in.api.OtpRequester;
import in.solralio.dortavel.user_module.resource.sign_in.api.OtpVerifier;
import in.solralio.dortavel.user_module.resource.sign_in.request.OtpOnCallRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.OtpRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.OtpVerificationRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserAuthData;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpOnCallResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpVerificationResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.ThemeColors;

/**
 * Handles OTP entry, resend, and verification.
 */
public class OtpVerificationFragment extends BaseOtpFragment implements View.OnClickListener {


  /**
   * This is set only in onCreate from the "verification_data_key" argument, and onViewCreated and
   * every request dereference it, so newInstance must receive non-null data.
   */
  private UserAuthData verificationData;

  public static OtpVerificationFragment newInstance(UserAuthData verificationData) {
    Bundle args = new Bundle();
    args.putParcelable("verification_data_key", verificationData);
    OtpVerificationFragment fragment = new OtpVerificationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      verificationData = bundle.getParcelable("verification_data_key");
    }
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);

    // The field starts with the stored number; getMobile reads the field's current text, so later
    // requests use any edits.
    mobileNoView.setText(verificationData.getMobile());
  }


  /**
   * Verifies OTP for the entered Mobile No/Email
   */
  private void verifyOtp(String otp) {
    if (listener != null) {
      listener.setProgressVisible(true);
    }
    // parseInt throws NumberFormatException on text that is not an int; onVerifyClicked runs
    // validateOtp(6) first, while submitOtp passes its argument straight through.
    verificationData.setOtp(Integer.parseInt(otp));
    // The mobile number is taken from the field at verify time, replacing the one the fragment was
    // created with.
    verificationData.setMobile(getMobile());
    verificationData.setDeviceId(DeviceUtils.getAndroidId(getActivity()));

    OtpVerificationRequest request = new OtpVerificationRequest(verificationData);

    // UI work in these callbacks runs only while isActivityGone() is false.
    new OtpVerifier().executeRequest(request, new SessionAwareCallback<OtpVerificationResponse>(getActivity(), null) {
      @Override
      protected void handleUpgradeRequired(ApiError error) {
        if (!isActivityGone()) {
          error.printStackTrace();
        }
      }

      @Override
      public void onSuccess(OtpVerificationResponse otpResponse) {
        super.onSuccess(otpResponse);
        if (!isActivityGone()) {
          handleVerificationResponse(otpResponse);
        }
      }

      // Hides the indicator shown at the start of verifyOtp, with no isActivityGone check.
      @Override
      public void onComplete() {
        if (listener != null) {
          listener.setProgressVisible(false);
        }
      }

      @Override
      public void showErrorDialog(String errorMsg) {
        // A null message shows nothing, and the base showErrorDialog is not called, so only this
        // dialog appears.
        if (errorMsg != null) {
          AppUtils.showDialog(OtpVerificationFragment.this.getActivity(), errorMsg, ThemeColors.lightColor,
              (ViewGroup) OtpVerificationFragment.this.getView());
        }
      }
    });
  }


  /**
   * A null or empty message falls back to the fixed text. "Yes" creates a session from the sign-in
   * type and the current mobile text, and "No" dismisses the dialog.
   */
  private void showTryOtherOptionDialog(String message) {
    final ConfirmDialog dialog = ConfirmDialog.newInstance(
        TextUtils.isEmpty(message) ? "Sorry, could not connect right now. Please try other option" : message,
        "Yes",
        "No");
    dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
      @Override
      public boolean onFirstButtonClick() {
        if (OtpVerificationFragment.this.loginListener != null) {
          SessionInfo sessionInfo = new SessionInfo(verificationData.getSignInType(), getMobile());
          // The email is set to the same mobile string.
          sessionInfo.setEmail(getMobile());
          OtpVerificationFragment.this.loginListener.onSessionCreated(sessionInfo);
        }
        return true;
      }

      @Override
      public void onSecondButtonClick() {
        dialog.dismiss();
      }
    });
    dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
  }

  private void handleVerificationResponse(OtpVerificationResponse otpResponse) {
    // Without a loginListener, the verification response is dropped.
    if (loginListener != null) {
      SignInInfo signInInfo = new SignInInfo(otpResponse.getUserName(), otpResponse.getUserAuth(),
          otpResponse.getImageUrl(), verificationData.getSignInType(), otpResponse.getMobileNum());
      loginListener.onSignedIn(signInInfo);
    }
  }

  /**
   * Generates OTP for the entered Mobile No/Email
   */
  private void createTimerTask() {
    if (listener != null) {
      listener.setProgressVisible(true);
    }
    // The current time in milliseconds becomes the request id. It is stored in verificationData,
    // so the same value goes with this request and with the later verification.
    verificationData.setRequestId(System.currentTimeMillis());
    OtpRequest sr = new OtpRequest(getMobile(), verificationData.getRequestId());

    new OtpRequester().executeRequest(sr, new SessionAwareCallback<OtpResponse>(getActivity(), null) {
      @Override
      protected void handleUpgradeRequired(ApiError error) {
        if (!isActivityGone()) {
          error.printStackTrace();
        }
      }

      @Override
      public void onSuccess(OtpResponse response) {
        super.onSuccess(response);
        if (!isActivityGone()) {
          // Status 0 offers the other-option dialog. Any other status counts as sent: the request
          // auth is stored as the referral code, the transaction id is stored, and the countdown
          // restarts with resend disabled and dimmed.
          if (response.getStatus() == 0) {
            showTryOtherOptionDialog(response.getStatusMessage());
          } else {
            verificationData.setReferralCode(response.getRequestAuth());
            verificationData.setTransactionId(response.getTransactionId());
            resetCountdown();
            setResendEnabled(false, R.color.text_color_opacity_40);
            startCountdown();
          }
        }
      }

      @Override
      public void onComplete() {
        if (listener != null) {
          listener.setProgressVisible(false);
        }
      }
    });
  }

  @Override
  protected void submitOtp(String otp) {
    verifyOtp(otp);
  }

  @Override
  protected void onCallOtp() {
    // The transaction id comes from the last successful OTP or call request; when it is null or
    // empty, requestOtpOnCall does nothing.
    requestOtpOnCall(verificationData.getTransactionId());
  }

  @Override
  protected void onResendOtp() {
    // onCountdownExpired validates the mobile number, and only a valid number leads to a new OTP
    // request.
    if (onCountdownExpired()) {
      createTimerTask();
    }
  }

  @Override
  protected void onVerifyClicked() {
    // Only input that passes validateOtp(6) is parsed and verified.
    if (validateOtp(6)) {
      verifyOtp(otpHolder.getText().toString());
    }
  }

  private void requestOtpOnCall(String transactionId) {
    // An empty transaction id sends no request and shows no progress.
    if (!TextUtils.isEmpty(transactionId)) {
      if (listener != null) {
        listener.setProgressVisible(true);
      }
      OtpOnCallRequest otpOnCallRequest = new OtpOnCallRequest(transactionId);

      new OtpOnCallRequester().executeRequest(otpOnCallRequest, new SessionAwareCallback<OtpOnCallResponse>(getActivity(), null) {
        @Override
        protected void handleUpgradeRequired(ApiError error) {
        }

        @Override
        public void onSuccess(OtpOnCallResponse response) {
          super.onSuccess(response);
          // This callback checks isAdded, whereas the other callbacks check isActivityGone.
          if (isAdded()) {
            // Status 1 replaces the stored transaction id, so the next call request uses the new
            // one; any other status shows the other-option dialog.
            if (response.getStatus() == 1) {
              verificationData.setTransactionId(response.getTransactionId());
            } else {
              showTryOtherOptionDialog(response.getStatusMessage());
            }
          }
        }

        @Override
        public void onComplete() {
          if (listener != null) {
            listener.setProgressVisible(false);
          }
        }
      });
    }
  }


  /**
   * Validates the entered mobile number before a new OTP is requested.
   */
  private boolean onCountdownExpired() {
    String mobileNo = getMobile();
    try {
      if (ValidationUtils.isValidMobileNumber(mobileNo)) {
        // A number equal to this fixed string is rejected with the invalid-number dialog even
        // though it passed validation; equalsIgnoreCase acts as a plain equals on digits.
        if (mobileNo.equalsIgnoreCase("9876543210")) {
          AppUtils.showDialog(getActivity(), getResources().getString(R.string.msg_invalid_mobile_no), ThemeColors.lightColor, (ViewGroup) getView());
          return false;
        }
        return true;
      } else {
        AppUtils.showDialog(getActivity(), getResources().getString(R.string.msg_invalid_mobile_no), ThemeColors.lightColor, (ViewGroup) getView());
      }
    } catch (ApiError apiError) {
      // An ApiError from validation shows the msg_blank_mobile_no message instead of the
      // invalid-number one.
      apiError.printStackTrace();
      AppUtils.showDialog(getActivity(), getResources().getString(R.string.msg_blank_mobile_no), ThemeColors.lightColor, (ViewGroup) getView());
    }
    // Every path that showed a dialog ends here and returns false, so no OTP is requested.
    return false;
  }

  public String getMobile(){
    return mobileNoView.getText().toString();
  }
}
