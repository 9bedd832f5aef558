/*
 * Drives one-time-password confirmation of a mobile number inside a host activity: the number,
 * account id and request id arrive as fragment arguments, and the user can verify a code, ask for
 * a resend, or ask for the code by phone call. Each network action shows progress through the
 * listener, sends a request object through its API class with a SessionAwareCallback, and hides
 * progress again in onComplete. The request id lives in the arguments bundle, and resend and
 * call-OTP responses overwrite it so that later requests carry the newest id. Verification success
 * ends the activity with RESULT_OK and the number.
 */
package in.solralio.dortavel.common.otp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.common.otp.api.a.ResendOtpApi;
import in.solralio.dortavel.common.otp.api.a.VerifyOtpApi;
import in.solralio.dortavel.common.otp.api.request.OtpRequestV2;
import in.solralio.dortavel.common.otp.api.request.OtpVerificationRequestV2;
import in.solralio.dortavel.common.otp.api.response.OtpResponsev2;
import in.solralio.dortavel.common.otp.api.response.OtpVerificationResponseV2;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.payment.api.service.PaymentOtpOnCallApi;
import in.solralio.dortavel.payment.api.request.PaymentOtpOnCallRequest;
import in.solralio.dortavel.payment.api.response.PaymentOtpOnCallResponse;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

public class OtpFragment extends BaseOtpFragment implements View.OnClickListener {


    /**
     * Read from the arguments in onCreate and copied again from the visible field by resendOtp;
     * verification and the success intent both use this value.
     */
    private String mobileNo;
    /**
     * Read only from the arguments and sent only with the verification request; it is never
     * checked for null or empty.
     */
    private String accountId;

    /**
     * Stores the three values under the keys that onCreate, getRequestId and saveRequestId read;
     * the request id is read through getRequestId each time a request is built.
     */
    public static OtpFragment newInstance(final String mobno, final String requestID, final String accountid) {
        final OtpFragment otpFragment = new OtpFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("MOBILE_NO", mobno);
        bundle.putString("ACCOUNT_ID", accountid);
        bundle.putString("REQUEST_ID", requestID);
        otpFragment.setArguments(bundle);
        return otpFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments or a mobile number no request can be built, so the host activity is
        // closed as cancelled with the generic error text.
        if (getArguments() == null) {
            finishWithError(getString(R.string.error_msg));
        }

        mobileNo = getArguments().getString("MOBILE_NO");
        if (TextUtils.isEmpty(mobileNo)) {
            finishWithError(getString(R.string.error_msg));
        }
        accountId = getArguments().getString("ACCOUNT_ID");
    }

    /**
     * Keeps the latest request id in the arguments bundle rather than in a field; a null or empty
     * id from the server is ignored, so the previous id stays in use.
     */
    private void saveRequestId(String requestID) {
        if (getArguments() != null && !TextUtils.isEmpty(requestID)) {
            getArguments().putString("REQUEST_ID", requestID);
        }
    }

    /**
     * Returns "" only when there are no arguments at all; a missing key gives null from
     * Bundle.getString.
     */
    private String getRequestId() {
        return getArguments() != null ? getArguments().getString("REQUEST_ID") : "";
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getMobileNo later reads back from this view, so whatever the view holds is the number
        // that resend and call-OTP send.
        mobileNoView.setText(mobileNo);
        // Hides the address-edit control and its divider, which this flow does not use.
        view.findViewById(R.id.edit_address).setVisibility(View.GONE);
        view.findViewById(R.id.fovEditTextDivider).setVisibility(View.GONE);
    }

    private void verifyOtp(String otp) {
        if (listener != null) {
            listener.setProgressVisible(true);
        }
        // Sends the account id, the current request id, the typed code and the number held in
        // mobileNo, not the view text.
        final OtpVerificationRequestV2 request = new OtpVerificationRequestV2(accountId,
                String.valueOf(getRequestId()), otp, mobileNo);
        VerifyOtpApi verifyOtpApi = new VerifyOtpApi();
        verifyOtpApi.executeRequest(request, new SessionAwareCallback<OtpVerificationResponseV2>(getActivity(), null) {
            @Override
            protected void handleUpgradeRequired(final ApiError error) {
                // Returns early if the screen is gone; otherwise it prefers the message from the
                // server's error body and falls back to the exception message.
                if (isActivityGone() || error == null) {
                    return;
                }
                error.printStackTrace();
                final String msg;
                if (error.errorBody != null) {
                    msg = error.errorBody.getErrorMessage();
                }else{
                    msg = error.getMessage();
                }
                ConfirmDialog.show(getFragmentManager(), "Ok", msg, null);
            }

            @Override
            public void onSuccess(final OtpVerificationResponseV2 response) {
                if (isActivityGone()) {
                    return;
                }
                // Status 1 means the code was accepted; any other status shows the server message
                // and leaves the screen open for another attempt.
                if (response.getStatus() == 1) {
                    finishWithSuccess();
                } else {
                    ConfirmDialog.show(getFragmentManager(), "Ok", response.getStatusMessage(), null);
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }

            // Shows callback error text in a dialog over this fragment's view; a null message
            // shows nothing.
            @Override
            public void showErrorDialog(final String message) {
                if (message != null) {
                    AppUtils.showDialog(getActivity(), message, ThemeColors.lightColor, (ViewGroup) getView());
                }
            }
        });
    }

    /**
     * Used for resend and call-OTP failures; an empty message is replaced with the fallback text.
     * "No" dismisses the dialog and "Yes" returns true from onConfirm.
     */
    private void showErrorDialog(final String message) {
        final String msg = TextUtils.isEmpty(message) ? "Sorry, could not connect right now. Please try other option" : message;
        final ConfirmDialog dialog = ConfirmDialog.create(msg, "Yes", "No");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                return true;
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * Reuses the activity's launching intent as the result and adds the verified number under
     * MOBILE_NO; nothing happens once the fragment is detached.
     */
    private void finishWithSuccess() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final Intent intent = getActivity().getIntent();
            intent.putExtra("MOBILE_NO", mobileNo);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Mirrors finishWithSuccess, but puts the message under error_msg and sets RESULT_CANCELED.
     */
    private void finishWithError(String error) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final Intent intent = getActivity().getIntent();
            intent.putExtra("error_msg", error);
            activity.setResult(Activity.RESULT_CANCELED, intent);
            activity.finish();
        }
    }

    private void resendOtp() {
        if (listener != null) {
            listener.setProgressVisible(true);
        }
        // Copies the visible number into the field, so a later verification and the success intent
        // use the number the code was resent to.
        mobileNo = getMobileNo();
        final OtpRequestV2 request = new
                OtpRequestV2(mobileNo, getRequestId());
        final ResendOtpApi resendOtpApi = new ResendOtpApi();
        resendOtpApi.executeRequest(request, new SessionAwareCallback<OtpResponsev2>(getActivity(), null) {
            @Override
            protected void handleUpgradeRequired(final ApiError error) {
                if (isActivityGone()) {
                    return;
                }
                error.printStackTrace();
            }

            @Override
            public void onSuccess(final OtpResponsev2 response) {
                if (isActivityGone()) {
                    return;
                }
                // Status 0 is failure. Any other status counts as sent: the new request id is
                // stored, and the countdown restarts with resend disabled and dimmed.
                if (response.getStatus() == 0) {
                    OtpFragment.this.showErrorDialog(response.getStatusMessage());
                } else {
                    saveRequestId(response.getRequestId());
                    resetCountdown();
                    setResendEnabled(false, R.color.text_color_opacity_40);
                    startCountdown();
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

    /**
     * With no request id the method returns before showing progress, so the spinner is never left
     * on.
     */
    private void requestCallOtp(String requestID) {
        if (TextUtils.isEmpty(requestID)) {
            return;
        }


        if (listener != null) {
            listener.setProgressVisible(true);
        }
        final String mobile = getMobileNo();
        final PaymentOtpOnCallRequest request = new PaymentOtpOnCallRequest(requestID, mobile);
        final PaymentOtpOnCallApi api = new PaymentOtpOnCallApi();
        api.executeRequest(request, new SessionAwareCallback<PaymentOtpOnCallResponse>(getActivity(), null) {
            @Override
            protected void handleUpgradeRequired(final ApiError error) {

            }

            @Override
            public void onSuccess(final PaymentOtpOnCallResponse response) {
                super.onSuccess(response);
                if (isActivityGone()) {
                    return;
                }
                // Unlike resend, here only status 1 is success; it stores the returned request id
                // so the next verification refers to the call.
                if (response.getStatus() == 1) {
                    saveRequestId(response.getRequestId());
                } else {
                    OtpFragment.this.showErrorDialog(response.getStatusMessage());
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

    private boolean isMobileNoValid() {
        String mobilenumber = getMobileNo();

        // isValidMobileNo may throw ApiError, which shows the blank-number message. A false result
        // or the dummy number shows the invalid-number message, and both paths return false.
        try {
            // the sequential dummy number is rejected as well
            if (ValidationUtils.isValidMobileNo(mobilenumber) && !mobilenumber.equalsIgnoreCase("9876543210")) {
                return true;
            } else {
                AppUtils.showDialog(getActivity(), getResources().getString(R.string.msg_invalid_mobile_no), ThemeColors.lightColor, (ViewGroup) getView());
            }
        } catch (ApiError apiError) {
            apiError.printStackTrace();
            AppUtils.showDialog(getActivity(), getResources().getString(R.string.msg_blank_mobile_no), ThemeColors.lightColor, (ViewGroup) getView());

        }
        return false;
    }

    @Override
    protected void submitOtp(final String otp) {
        verifyOtp(otp);
    }

    @Override
    protected void onCallOtp() {
        requestCallOtp(getRequestId());
    }

    @Override
    protected void onResendOtp() {
        // Resend is sent only after the visible number passes isMobileNoValid.
        if (isMobileNoValid()) {
            resendOtp();
        }
    }

    @Override
    protected void onVerifyClicked() {
        // Verification runs only when the base validateOtp check, given 6, accepts the field text.
        if (validateOtp(6)) {
            verifyOtp(otpHolder.getText().toString());
        }
    }

    /**
     * Reads the view, not mobileNo; the two can differ until resendOtp copies the view into the
     * field.
     */
    public String getMobileNo() {
        return mobileNoView.getText().toString();
    }

}
