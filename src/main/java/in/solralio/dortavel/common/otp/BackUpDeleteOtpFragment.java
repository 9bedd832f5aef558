/*
 * Runs the OTP step that confirms deletion of backed-up data. An OTP, either received or typed and
 * checked by validateOtp, is sent along with the request id from the arguments bundle and the
 * device's Android id. A success reply shows a dialog whose OK button finishes the host activity
 * with RESULT_OK. The request id lives in the arguments bundle, and the resend and timer paths
 * each overwrite it with the id the server returns, so a later confirm call uses the newest id.
 * Resend first validates the number typed into mobileNoInput. Each network call shows the
 * listener's progress indicator and hides it again in onComplete.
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
import in.solralio.api.client.util.InputValidator;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.databackup.cloud.resource.api.BackUpDeleteConfirmResource;
import in.solralio.dortavel.databackup.cloud.resource.api.BackUpResendOtpResource;
import in.solralio.dortavel.databackup.cloud.resource.request.BackUpDeleteConfirmRequest;
import in.solralio.dortavel.databackup.cloud.resource.request.BackUpResendOtpRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpDeleteConfirmResponce;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpResendOtpResponse;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.resource.sign_in.api.OtpSendApi;
import in.solralio.dortavel.user_module.resource.sign_in.request.OtpJRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpJResponse;
import in.solralio.dortavel.util.DeviceInfo;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.UiUtils;

public class BackUpDeleteOtpFragment extends OtpVerificationFragment{
    /**
     * Read from the arguments in onCreate. The resend path replaces it with the input's text, and
     * finishWithResult returns it to the caller.
     */
    private String mobileNo;

    /**
     * The keys "REQUEST_ID" and "MOBILE_NO" are read back by unregisterSmsReceiver and onCreate.
     * REQUEST_ID may be replaced later by resend or timer responses.
     */
    public static BackUpDeleteOtpFragment newInstance(String mobileNo, String requestId) {
        BackUpDeleteOtpFragment fragment =new BackUpDeleteOtpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("REQUEST_ID", requestId);
        bundle.putString("MOBILE_NO", mobileNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.edit_address).setVisibility(View.GONE);
        // mobileNo was already set in onCreate, which the fragment lifecycle runs before
        // onViewCreated. The number is shown in the field, and disableEditing is applied to it.
        if (mobileNoInput != null) {
            mobileNoInput.setText(mobileNo);
            disableEditing(mobileNoInput);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mobileNo stays null.
        if (getArguments() == null) return;
        mobileNo = getArguments().getString("MOBILE_NO");
    }

    /**
     * The request id is read at call time through unregisterSmsReceiver, so it reflects any id
     * saved by an earlier resend or timer response.
     */
    private void deleteBackUpData(String otp){
        if (listener != null) {
            listener.setProgressVisible(true);
        }

        BackUpDeleteConfirmRequest request = new BackUpDeleteConfirmRequest(unregisterSmsReceiver(), otp, DeviceInfo.getAndroidId(getActivity()));
        BackUpDeleteConfirmResource resource = new BackUpDeleteConfirmResource();
        resource.execute(request, new ApiCallback(getActivity(), null){

            @Override
            public void onSuccess(ResponseSpec response) {
                // Both onSuccess overloads cast to BackUpDeleteConfirmResponce and share
                // handleResponse. A reply of another type would throw ClassCastException here.
                final BackUpDeleteConfirmResponce responce = (BackUpDeleteConfirmResponce) response;
                handleResponse(responce);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                final BackUpDeleteConfirmResponce responce = (BackUpDeleteConfirmResponce) response;
                handleResponse(responce);
            }

            @Override
            public void onError(ApiError error) {
                // The dialog prefers the server's error message from error.response and falls back
                // to the exception's own message. Nothing is shown once the activity is gone or
                // when the error is null.
                if (!isActivityGone() && error != null) {
                    error.printStackTrace();
                    String err_resId = error.getMessage();
                    ConfirmDialog dialogs = ConfirmDialog.create("Ok", error.response != null ? error.response.getErrorMessage() : err_resId);
                    dialogManager.showDialog(getActivity(), dialogs, getClass().getSimpleName());
                    return;
                }
            }

            // Passes the reply to ApiCallback's own onSuccess first. success == 1 opens the
            // confirmation dialog. For any other value the message is shown inline only if it is
            // non-empty, so success 0 with an empty message shows nothing.
            public void handleResponse(BackUpDeleteConfirmResponce responce) {
                super.onSuccess(responce);
                if (responce.getSuccess() == 1) {
                    showDeleteConfirmedDialog(responce);
                } else if (!TextUtils.isEmpty(responce.getMessage())){
                    UiUtils.showLoader(getActivity(), responce.getMessage(), MessageStyle.DEFAULT, (ViewGroup) getView());
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }

            // A null conflict message is ignored.
            @Override
            public void onConflict(String message, ApiError error) {
                if (message != null) {
                    UiUtils.showLoader(getActivity(), message, MessageStyle.DEFAULT, (ViewGroup) getView());
                }
            }
        });

    }

    /**
     * The server's message is used as dialog text when present; otherwise a fixed default is used.
     * Only OK finishes the activity, passing the same server message back as "delete_message".
     */
    private void showDeleteConfirmedDialog(final BackUpDeleteConfirmResponce response) {
        final ConfirmDialog dialog = ConfirmDialog.create(
                TextUtils.isEmpty(response.getMessage()) ? "Your selected data has been deleted?" : response.getMessage(),
                "OK",
                null,
                false
        );
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public boolean onConfirm() {
                finishWithResult(response.getMessage());
                return true;
            }
        });
        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());

    }

    /**
     * Yes and No both only close the dialog: onConfirm returns true with no further action, and
     * onCancel dismisses it. An empty message is replaced by a fixed connection-failure text.
     */
    private void showErrorDialog(String message) {
        final ConfirmDialog dialog = ConfirmDialog.create(
                TextUtils.isEmpty(message) ? "Sorry, could not connect right now. Please try other option" : message,
                "Yes",
                "No"
        );
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public boolean onConfirm() {
                return true;
            }
        });
        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * Does nothing when the fragment is detached. Otherwise the activity's launching intent is
     * reused as the result data, with "delete_message" and "MOBILE_NO" added.
     */
    private void finishWithResult(String message){
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Intent intent = getActivity().getIntent();
        intent.putExtra("delete_message", message);
        intent.putExtra("MOBILE_NO", mobileNo);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Sends the resend request. mobileNo is first overwritten with the typed number, so a later
     * finishWithResult reports that number, and the request carries it with the current request
     * id.
     */
    private void createCountDownTimer() {
        if (listener != null){
            listener.setProgressVisible(true);
        }

        mobileNo = stopCountdown();
        BackUpResendOtpRequest request = new BackUpResendOtpRequest(mobileNo, unregisterSmsReceiver());

        BackUpResendOtpResource resource = new BackUpResendOtpResource();
        resource.execute(request, new ApiCallback(getActivity(), null){

            @Override
            public void onSuccess(ResponseSpec response) {
                final BackUpResendOtpResponse res = (BackUpResendOtpResponse) response;
                handleResponse(res);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                final BackUpResendOtpResponse res = (BackUpResendOtpResponse) response;
                handleResponse(res);
            }

            public void handleResponse(BackUpResendOtpResponse response) {
                // The reply goes to ApiCallback's onSuccess before the activity check, so that
                // handling runs even if the screen has gone.
                super.onSuccess(response);
                if (isActivityGone()) {
                    return;
                }

                // status 0 means failure and shows the status message. Any other value keeps the
                // new transaction id and calls getSourceType.
                if (response.getStatus() == 0) {
                    showErrorDialog(response.getStatusMessage());
                } else {
                    // An empty transaction id leaves the previous REQUEST_ID in place.
                    if (getArguments() != null && !TextUtils.isEmpty(response.getTransactionId())) {
                        getArguments().putString("REQUEST_ID", response.getTransactionId());
                    }
                    getSourceType();
                }
            }

            @Override
            public void onComplete() {

                if (listener != null) {
                    listener.setProgressVisible(false);
                }

            }

            // Resend errors are shown to the user while the activity is still there.
            @Override
            public void onError(ApiError error) {
                if (isActivityGone()) {
                    return;
                }
                // With no server error body, null is passed and the dialog falls back to its
                // default text.
                showErrorDialog(error != null && error.response != null ? error.response.getErrorMessage() : null);
            }
        });

    }

    /**
     * Timer action: sends the typed number with the literal "ivr" to OtpSendApi. A returned
     * non-empty request id replaces REQUEST_ID.
     */
    private void startSmsRetriever() {
        if (listener != null) {
            listener.setProgressVisible(true);
        }

        OtpJRequest request = new OtpJRequest(stopCountdown(), "ivr");
        OtpSendApi resource = new OtpSendApi();
        resource.execute(request, new ApiCallback(getActivity(), null){
            @Override
            public void onSuccess(ResponseSpec response) {
                OtpJResponse responce = (OtpJResponse) response;
                handleResponse(responce);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                OtpJResponse responce = (OtpJResponse) response;
                handleResponse(responce);
            }

            @Override
            public void onError(ApiError error) {
                // Errors without a server error body produce no dialog.
                if (!isActivityGone() && error != null && error.response != null) {
                    showErrorDialog(error.response.getErrorMessage());
                }
            }

            public void handleResponse(OtpJResponse response) {
               super.onSuccess(response);

                if (getArguments() != null && !TextUtils.isEmpty(response.getRequestId())) {
                    getArguments().putString("REQUEST_ID", response.getRequestId());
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

    // Validates the entered mobile number and rejects the placeholder number.
    private boolean stopSmsRetriever() {
        // A number that fails the check, or equals the fixed rejected string, shows the
        // invalid-number message and returns false. If isValidMobile throws ApiError, the
        // blank-number message is shown instead.
        String newMobileNo = stopCountdown();
        try {
            if (InputValidator.isValidMobile(newMobileNo) && !newMobileNo.equalsIgnoreCase("9876543210")) {
                return true;
            } else {
                UiUtils.showLoader(getActivity(), getResources().getString(R.string.msg_invalid_mobile_no), MessageStyle.DEFAULT, (ViewGroup) getView());
            }
        } catch (ApiError error) {
            error.printStackTrace();
            UiUtils.showLoader(getActivity(), getResources().getString(R.string.msg_blank_mobile_no), MessageStyle.DEFAULT, (ViewGroup) getView());
        }
        return false;
    }

    @Override
    protected void onOtpReceived(String otp) {
        deleteBackUpData(otp);
    }

    @Override
    protected void onTimerClicked() {
        startSmsRetriever();
    }

    /**
     * Returns the current REQUEST_ID from the arguments, including any id saved by a resend or
     * timer reply.
     */
    private String unregisterSmsReceiver(){
        return  getArguments().getString("REQUEST_ID");
    }

    @Override
    protected void onResendClicked() {
       // The resend request is sent only when the typed number passes stopSmsRetriever.
       if (stopSmsRetriever()) {
            createCountDownTimer();
        }
    }

    @Override
    protected void onNextClicked() {
        // The typed OTP from otpHolder is sent only after validateOtp passes.
        if(validateOtp()){
           deleteBackUpData(otpHolder.getText().toString());
        }
    }

    /**
     * Returns the current text of mobileNoInput, which both the resend and timer paths send as the
     * mobile number.
     */
    public String stopCountdown() {
        return mobileNoInput.getText().toString();
    }
}
