/*
 * Drives the OTP screen that confirms deletion of backed-up data. It takes the layout, the
 * countdown, SMS reading and click routing from BaseOtpFragment, and supplies the delete, resend
 * and call-me actions. The mobile number and request id arrive as fragment arguments. The number
 * is shown read-only, and the request id is read back from the arguments on every call, so a new
 * transaction id returned by resend or call-me replaces it for later requests. A successful delete
 * confirmation finishes the host activity with RESULT_OK, the server message and the number.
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
import in.solralio.api.client.exception.ClientException;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.databackup.cloud.resource.request.BackUpDeleteConfirmRequest;
import in.solralio.dortavel.databackup.cloud.resource.request.BackUpOtpOnCallRequest;
import in.solralio.dortavel.databackup.cloud.resource.request.BackUpResendOtpRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpDeleteConfirmResponce;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpOtpOnCallResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpResendOtpResponse;
import in.solralio.dortavel.databackup.cloud.resource.api.BackUpDeleteConfirmService;
import in.solralio.dortavel.databackup.cloud.resource.api.BackUpOtpOnCallService;
import in.solralio.dortavel.databackup.cloud.resource.api.BackUpResendOtpService;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.util.DeviceInfo;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

/**
 * This fragment is used for back-up data function for DELETE.
 * Verify OTP for delete back-up data
 * Call OTP,  Resend OTP
 */
public class BackUpOtpFragment extends BaseOtpFragment {


    /**
     * Filled from the MOBILE_NO argument in onCreate, then overwritten from the text field when an
     * OTP is resent; this is the number put into the result intent.
     */
    private String mobileNo;

    /**
     * Stores both values as arguments so they are kept when the fragment is re-created; the keys
     * REQUEST_ID and MOBILE_NO must match those read in onCreate and getRequestId.
     */
    public static BackUpOtpFragment newInstance(String mobileNo,String requestId) {
        BackUpOtpFragment fragment = new BackUpOtpFragment();
        Bundle args = new Bundle();
        args.putString("REQUEST_ID", requestId);
        args.putString("MOBILE_NO", mobileNo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The super call must come first because it assigns mobileNoView, which the lines below
        // use; onCreate has already run, so mobileNo is set by now.
        super.onViewCreated(view, savedInstanceState);

        /*Since we are not supporting edit mobile no*/
        view.findViewById(R.id.edit_address).setVisibility(View.GONE);
        view.findViewById(R.id.fovEditTextDivider).setVisibility(View.GONE);

        // The field is locked so that the number sent with a resend stays the one passed in.
        if (mobileNoView != null) {
            mobileNoView.setText(mobileNo);
            disableEditText(mobileNoView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Without arguments, mobileNo stays null.
        if(getArguments() != null) {
            mobileNo = getArguments().getString("MOBILE_NO");

        }

    }



    /**
     * Confirming Delete operation by delete OTPs
     *
     * @param clean : OTP read from the SMS or entered by the user
     */
    private void confirmDelete(final String clean) {
        // listener comes from the base classes; the spinner turned on here is turned off again in
        // onComplete.
        if (listener != null) {
            listener.setProgressVisible(true);
        }
        // The request carries the current request id, the OTP digits and the device's Android id.
        BackUpDeleteConfirmRequest request = new BackUpDeleteConfirmRequest(getRequestId(), clean, DeviceInfo.getAndroidId(getActivity()));
        new BackUpDeleteConfirmService().executeRequest(request, new SessionAwareCallback<BackUpDeleteConfirmResponce>(getActivity(), null) {
            @Override
            protected void handleUpgradeRequired(ApiError fie) {
                // Shows the server's detailed message if there is one, else the exception message,
                // in a single-button dialog; nothing is shown once the activity is gone.
                if (!isActivityGone() && fie != null) {
                    fie.printStackTrace();
                    String message = fie.getMessage();
                    if (fie.details != null) {
                        message = fie.details.getErrorMessage();
                    }
                    ConfirmDialog.show(getFragmentManager(), "Ok", message, null);
                }
            }

            @Override
            public void onSuccess(BackUpDeleteConfirmResponce data) {
                super.onSuccess(data);
                // A success flag of 1 ends the screen. Any other value keeps the user here so the
                // OTP can be tried again, and shows the server message only if it is non-empty.
                if (data.getSuccess() == 1) {
                    finishWithMessage(data.getMessage());
                } else if (!TextUtils.isEmpty(data.getMessage())) {
                    AppUtils.showDialog(getActivity(), data.getMessage(), ThemeColors.lightColor, (ViewGroup) getView());
                }
            }

            @Override
            public void onComplete() {
                // Hides the progress shown before the request was sent.
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }

            @Override
            public void showErrorDialog(String errorDetail) {
                // A null detail shows nothing.
                if (errorDetail != null) {
                    AppUtils.showDialog(getActivity(), errorDetail, ThemeColors.lightColor, (ViewGroup) getView());
                }
            }
        });
    }

    /**
     * Show error dialog with message and actions.
     *
     * @param errorMessage : message to show, a default one is used when empty
     */
    private void showRetryDialog(final String errorMessage) {

        // A null or empty message falls back to the built-in text; the listener only keeps confirm
        // enabled and dismisses the dialog on cancel.
        final ConfirmDialog dialog = ConfirmDialog.newInstance(TextUtils.isEmpty(errorMessage) ? "Sorry, could not connect right now. Please try other option" : errorMessage, "Yes", "No");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean isConfirmEnabled() {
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
     * Close this screen after result, and return with message
     *
     * @param message : Message received from Delete service
     */
    private void finishWithMessage(String message) {
        // Puts the extras into the activity's own launching intent rather than a new one, so its
        // existing extras also go back to the caller; then the activity finishes.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = getActivity().getIntent();
            intent.putExtra("delete_message", message);
            intent.putExtra("MOBILE_NO", mobileNo);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * This method used to call resend OTP service after it is finished it will start the counter.
     */
    private void resendOtp() {
        if (listener != null) {
            listener.setProgressVisible(true);
        }
        // Rereads the number from the locked field before sending, so mobileNo matches what is
        // displayed.
        mobileNo = getMobileNo();
        BackUpResendOtpRequest request = new BackUpResendOtpRequest(mobileNo, getRequestId());
        new BackUpResendOtpService().executeRequest(request, new SessionAwareCallback<BackUpResendOtpResponse>(getActivity(), null) {
            @Override
            protected void handleUpgradeRequired(ApiError fie) {

            }

            @Override
            public void onSuccess(BackUpResendOtpResponse data) {
                super.onSuccess(data);

                if (!isActivityGone()) {
                    // Status 0 shows the retry dialog. Any other status stores a non-empty
                    // transaction id as REQUEST_ID, then restarts the countdown from zero with
                    // resend greyed out, so the link stays disabled until 300 ticks of 100 ms, 30
                    // seconds, pass again.
                    if (data.getStatus() == 0) {
                        showRetryDialog(data.getStatusMessage());
                    } else {
                        if (getArguments() != null && !TextUtils.isEmpty(data.getTransactionId())) {
                            getArguments().putString("REQUEST_ID", data.getTransactionId());
                        }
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

    /**
     * This method requests the OTP through a phone call.
     *
     * @param requestId : id of the current OTP request
     */
    private void requestOtpOnCall(String requestId) {

        // For an empty id nothing happens: no progress is shown and no request is sent.
        if (!TextUtils.isEmpty(requestId)) {
            if (listener != null) {
                listener.setProgressVisible(true);
            }
            BackUpOtpOnCallRequest request = new BackUpOtpOnCallRequest(requestId);
            new BackUpOtpOnCallService().executeRequest(request, new SessionAwareCallback<BackUpOtpOnCallResponse>(getActivity(), null) {
                @Override
                protected void handleUpgradeRequired(ApiError fie) {

                }

                @Override
                public void onSuccess(BackUpOtpOnCallResponse data) {
                    super.onSuccess(data);

                    // Status 1 only swaps in a new transaction id when one is returned; the
                    // countdown is left alone. Any other status shows the retry dialog while the
                    // activity is still present.
                    if (data.getStatus() == 1) {
                        if (getArguments() != null && !TextUtils.isEmpty(data.getTransactionId())) {
                            getArguments().putString("REQUEST_ID", data.getTransactionId());
                        }
                    } else if (!isActivityGone()) {
                        showRetryDialog(data.getStatusMessage());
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
     * This method validate mobile NO.
     * Throw error if it is blank or invalid.
     *
     * @return if it is valid then it return true else false
     */
    private boolean validateMobileNo() {
        // This local variable shadows the field, so the field is not changed here.
        String mobileNo = getMobileNo();
        try {
            // Passes only when ValidationUtils accepts the number and it is not the one literal
            // number excluded here. A ClientException from the check leads to the blank-number
            // message and a false result.
            if (ValidationUtils.isValidMobile(mobileNo) && !mobileNo.equalsIgnoreCase("9876543210")) {
                return true;
            } else {
                AppUtils.showDialog(getActivity(), getResources().getString(R.string.msg_invalid_mobile_no),
                        ThemeColors.lightColor, (ViewGroup) getView());
            }
        } catch (ClientException fie) {
            fie.printStackTrace();
            AppUtils.showDialog(getActivity(), getResources().getString(R.string.msg_blank_mobile_no),
                    ThemeColors.lightColor, (ViewGroup) getView());
        }

        return false;
    }


    @Override
    protected void submitOtp(String clean) {
        // Receives the digits the base class pulls from an SMS and sends them straight to delete
        // confirmation, without the 6-character check used for manual entry.
        confirmDelete(clean);
    }

    @Override
    protected void onCallOtp() {
        requestOtpOnCall(getRequestId());
    }

    private String getRequestId() {
        // Read fresh on each call, so transaction ids stored by resend or call-me are used.
        return getArguments().getString("REQUEST_ID");
    }

    @Override
    protected void onResendOtp() {
        if (validateMobileNo()) {
            resendOtp();
        }

    }

    @Override
    protected void onVerifyClicked() {
        // Manual entry must be exactly 6 characters after trimming; the field's raw text is what
        // gets sent.
        if (validateOtp(6)) {
            confirmDelete(otpHolder.getText().toString());
        }
    }

    public String getMobileNo() {
        // Needs the view to exist, because mobileNoView is assigned in onViewCreated.
        return mobileNoView.getText().toString();
    }
}
