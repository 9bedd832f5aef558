/*
 * Verifies an OTP for an account and mobile number. The received or typed OTP is sent with the
 * account id, the current request id from the arguments bundle and the number. Status 1 finishes
 * the host activity with RESULT_OK and the number. Missing arguments or an empty number finish it
 * with RESULT_CANCELED and an error message. Resend validates the typed number, requests a new OTP
 * and stores the returned request id in the arguments. The timer action asks for the OTP on a call
 * using that id, and an int flag in the arguments decides whether on-call OTP is enabled.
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
import in.solralio.dortavel.common.otp.api.service.OtpRequestService;
import in.solralio.dortavel.common.otp.api.service.OtpVerifyService;
import in.solralio.dortavel.common.otp.api.request.OtpRequestV2;
import in.solralio.dortavel.common.otp.api.request.OtpVerificationRequestV2;
import in.solralio.dortavel.common.otp.api.response.OtpResponsev2;
import in.solralio.dortavel.common.otp.api.response.OtpVerificationResponseV2;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.payment.api.service.PaymentOtpCallService;
import in.solralio.dortavel.payment.api.request.PaymentOtpOnCallRequest;
import in.solralio.dortavel.payment.api.response.PaymentOtpOnCallResponse;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.UiUtils;

public class OtpVerifyFragment extends OtpVerificationFragment implements View.OnClickListener{

    /**
     * Filled in onCreate. mobileNo is overwritten with the typed number on resend, so later
     * verification and the RESULT_OK result use that number.
     */
    private String mobileNo, accountId;
    private int paymentModeId;

    /**
     * otpOnCallFlag is stored under "otp_on_call_flag_key", and isOtpOnCallEnabled treats only the
     * value 1 as enabled.
     */
    public static OtpVerifyFragment newInstance(String mobileNo, String requestId, String accountId, int paymentModeId, int otpOnCallFlag){
        OtpVerifyFragment fragment = new OtpVerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MOBILE_NO", mobileNo);
        bundle.putString("ACCOUNT_ID", accountId);
        bundle.putInt("PAYMENT_MODE_ID", paymentModeId);
        bundle.putString("REQUEST_ID", requestId);
        bundle.putInt("otp_on_call_flag_key", otpOnCallFlag);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            finishWithError(getString(R.string.error_msg));
            return;
        }

        this.mobileNo = getArguments().getString("MOBILE_NO");
        // finishWithError does not stop onCreate; the remaining arguments are still read.
        if (TextUtils.isEmpty(mobileNo)) {
            finishWithError(getString(R.string.error_msg));
        }

        this.accountId = getArguments().getString("ACCOUNT_ID");
        this.paymentModeId = getArguments().getInt("PAYMENT_MODE_ID");
    }

    @Override
    protected boolean isOtpOnCallEnabled() {
        // Without arguments the parent decides. With arguments, only 1 enables on-call OTP, and a
        // missing key reads as 0 (disabled).
        if (getArguments() == null) {
            return super.isOtpOnCallEnabled();
        } else {
            return getArguments().getInt("otp_on_call_flag_key") == 1;
        }
    }

    /**
     * An empty or null id is ignored, so the previous REQUEST_ID stays in use.
     */
    private void saveRequestId(String requestId) {
        if (getArguments() != null && !TextUtils.isEmpty(requestId)) {
            getArguments().putString("REQUEST_ID", requestId);
        }
    }

    /**
     * Returns the current request id: "" without arguments, or null when the key is absent,
     * because Bundle.getString returns null.
     */
    private String createCountDownTimer() {
        String transactionId = "";
        if (getArguments() != null) {
           transactionId =  getArguments().getString("REQUEST_ID");
        }

        return transactionId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mobileNo was set in onCreate, which runs before onViewCreated.
        mobileNoInput.setText(mobileNo);
        view.findViewById(R.id.edit_address).setVisibility(View.GONE);
    }

    private void verifyOtp(String otp) {
        if (listener != null) {
            listener.setProgressVisible(true);
        }

        // String.valueOf turns a null request id into the text "null".
        OtpVerificationRequestV2 request = new OtpVerificationRequestV2(accountId, String.valueOf(createCountDownTimer()), otp, mobileNo);
        OtpVerifyService resource = new OtpVerifyService();
        // The host activity is cast to ActionCallback, so it must implement that interface or this
        // line throws ClassCastException.
        resource.execute(request, new ApiCallback(getActivity(), ((ActionCallback)getActivity())){

            @Override
            public void onSuccess(ResponseSpec response) {
                final OtpVerificationResponseV2 res = (OtpVerificationResponseV2) response;
                handleResponse(res);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                final OtpVerificationResponseV2 res = (OtpVerificationResponseV2) response;
                handleResponse(res);
            }

            @Override
            public void onError(ApiError error) {
                // Shows the server's error message when error.response exists, otherwise the
                // exception's message. Nothing is shown after the activity is gone or for a null
                // error.
                if (!isActivityGone() && error != null) {
                    error.printStackTrace();
                    String err_resId = error.getMessage();
                    ConfirmDialog dialogs = ConfirmDialog.create("Ok", error.response != null ? error.response.getErrorMessage() : err_resId);
                    dialogManager.showDialog(getActivity(), dialogs, getClass().getSimpleName());
                    return;
                }
            }

            public void handleResponse(OtpVerificationResponseV2 response) {
                if (isActivityGone()) {
                    return;
                }

                // Status 1 finishes the activity with RESULT_OK through startSmsRetriever. Any
                // other status shows the server's status message in an OK dialog.
                if (response.getStatus() == 1) {
                    startSmsRetriever();
                } else {
                    ConfirmDialog dialogs = ConfirmDialog.create("Ok", response.getStatusMessage());
                    dialogManager.showDialog(getActivity(), dialogs, getClass().getSimpleName());
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }

            @Override
            public void onConflict(String message, ApiError error) {
                // A null conflict message is ignored.
                if (message != null) {
                    UiUtils.showLoader(getActivity(), message, MessageStyle.DEFAULT, (ViewGroup) getView());
                }

            }
        });

    }

    /**
     * Yes and No both only close the dialog. An empty message becomes a fixed connection-failure
     * text.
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
     * Reuses the activity's launching intent as result data, with "MOBILE_NO" added, and finishes
     * with RESULT_OK. Does nothing when detached.
     */
    private void startSmsRetriever() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Intent intent = getActivity().getIntent();
        intent.putExtra("MOBILE_NO", mobileNo);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Same as startSmsRetriever, but adds "error_msg" and finishes with RESULT_CANCELED.
     */
    private void finishWithError(String errorMessage) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Intent intent = getActivity().getIntent();
        intent.putExtra("error_msg", errorMessage);
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }

    /**
     * Resend: mobileNo is replaced by the typed number, and a new OTP is requested with the
     * current request id.
     */
    private void stopSmsRetriever() {
        if (listener != null){
            listener.setProgressVisible(true);
        }

        mobileNo = stopCountdown();
        OtpRequestV2 request=new OtpRequestV2(mobileNo, createCountDownTimer());

        // The template flag is 1 when AppUtils.hasMinGmsVersion is true for this context,
        // otherwise 0.
        if (AppUtils.hasMinGmsVersion(getContext())) {
            request.setNewTemplateFlag(1);
        } else {
            request.setNewTemplateFlag(0);
        }

        OtpRequestService otpRequestService = new OtpRequestService();
        otpRequestService.execute(request, new ApiCallback(getActivity(), null){

            @Override
            public void onSuccess(ResponseSpec response) {
                final OtpResponsev2 res = (OtpResponsev2) response;
                handleResponse(res);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                final OtpResponsev2 res = (OtpResponsev2) response;
                handleResponse(res);
            }

            public void handleResponse(OtpResponsev2 response) {
                if (isActivityGone()) {
                    return;
                }

                // Status 0 shows the status message. Otherwise a non-empty returned request id
                // replaces REQUEST_ID before getSourceType runs.
                if (response.getStatus() == 0) {
                    showErrorDialog(response.getStatusMessage());
                } else {
                    saveRequestId(response.getRequestId());
                    getSourceType();
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }

            @Override
            public void onError(ApiError error) {
                if (isActivityGone()) {
                    return;
                }
                // Errors on this path are only logged; no dialog is shown.
                error.printStackTrace();
            }
        });

    }

    /**
     * Skipped entirely, with no progress shown, when there is no request id.
     */
    private void requestOtpOnCall(String requestId) {
        if (TextUtils.isEmpty(requestId)) return;

        if (listener != null) {
            listener.setProgressVisible(true);
        }

        // This local copy shadows the field, so the field mobileNo is not updated on this path.
        String mobileNo = stopCountdown();
        PaymentOtpOnCallRequest request = new PaymentOtpOnCallRequest(requestId, mobileNo);
        PaymentOtpCallService otpCallService = new PaymentOtpCallService();
        otpCallService.execute(request, new ApiCallback(getActivity(), null) {
            @Override
            public void onSuccess(ResponseSpec response) {
                PaymentOtpOnCallResponse res = (PaymentOtpOnCallResponse) response;
                handleResponse(res);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                PaymentOtpOnCallResponse res = (PaymentOtpOnCallResponse) response;
                handleResponse(res);
            }

            public void handleResponse(PaymentOtpOnCallResponse response) {
                super.onSuccess(response);
                if (isActivityGone()) {
                    return;
                }

                // Status 1 keeps the new request id. Any other status shows the status message in
                // the error dialog.
                if (response.getStatus() == 1) {
                    saveRequestId(response.getRequestId());
                } else {
                    showErrorDialog(response.getStatusMessage());
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }

            // Errors from the on-call request are left unhandled here, so no message is shown.
            @Override
            public void onError(ApiError error) {

            }
        });

    }

    // Validates the entered mobile number and rejects the placeholder number.
    private boolean unregisterSmsReceiver() {
        String mobile = stopCountdown();
        // If isValidMobile throws ApiError, the blank-number message is shown. Any other
        // rejection, including the one fixed string, shows the invalid-number message and returns
        // false.
        try {
            if (InputValidator.isValidMobile(mobile) && !mobile.equalsIgnoreCase("9876543210")) {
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
        verifyOtp(otp);
    }

    @Override
    protected void onTimerClicked() {
        // Asks for the OTP on a call using the current request id; requestOtpOnCall ignores an
        // empty id.
        requestOtpOnCall(createCountDownTimer());
    }

    @Override
    protected void onResendClicked() {
         // A new OTP is requested only when the typed number passes unregisterSmsReceiver.
         if (unregisterSmsReceiver()) {
             stopSmsRetriever();
         }
    }

    @Override
    protected void onNextClicked() {
        // The typed OTP in otpHolder is verified only after validateOtp passes.
        if(validateOtp()){
            verifyOtp(otpHolder.getText().toString());
        }
    }

    /**
     * Returns the current text of mobileNoInput, which the resend, on-call and validation paths
     * all read.
     */
    public String stopCountdown() {
        return mobileNoInput.getText().toString();
    }

}
