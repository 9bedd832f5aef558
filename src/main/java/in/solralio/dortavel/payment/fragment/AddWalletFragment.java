/*
 * Adds a wallet from an entered mobile number, which is sent through PaymentAddAccountApi under
 * this fragment's mode id. A reply with status code 1 is stored. If it requires verification,
 * OTPActivity is started for a result with request code 101; otherwise the account is marked
 * activated and delivered to the parent. onActivityResult finishes the OTP path: RESULT_OK
 * delivers the activated account, and any other result reports a cancellation. The stored response
 * is written to instance state, so it outlives recreation of the fragment.
 */
package in.solralio.dortavel.payment.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.otp.OTPActivity;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.payment.api.service.PaymentAddAccountApi;
import in.solralio.dortavel.payment.api.request.PaymentAddAccountRequest;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.api.response.PaymentAddAccountResponse;
import in.solralio.dortavel.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Payment mode fragment that adds a wallet by mobile number, verified by OTP when required.
 */
public class AddWalletFragment extends PaymentFragment implements View.OnClickListener {
    private EditText mobileEdit;
    private PaymentAddAccountResponse response;
    private String mobileNumber;
    private int modeId;

    public static AddWalletFragment newInstance(final int modeId, final String title) {
        final AddWalletFragment fragment = new AddWalletFragment();

        final Bundle bundle = new Bundle();
        bundle.putInt("MODE_ID", modeId);
        bundle.putString("title", title);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_wallet_layout, container, false);
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mobileEdit = (EditText) view.findViewById(R.id.AWMobileEditText);
        // Makes the keyboard show a Done action. No editor action listener is attached, so Done
        // does not submit the form.
        mobileEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        view.findViewById(R.id.AWLAddnewButton).setOnClickListener(this);
        // Sends the title to the host activity, which must implement OnItemActionListener.
        loadArguments();
        // A recreated fragment gets back the response that the OTP result is applied to.
        if (savedInstanceState != null) {
            // Only the response is restored; mobileNumber and the other fields start empty.
            response = savedInstanceState.getParcelable("response");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Before any successful submit, response is null and is stored as null.
        outState.putParcelable("response", response);
    }

    private void loadArguments() {
        if (getArguments() != null) {
            modeId = getArguments().getInt("MODE_ID");
            final String title = getArguments().getString("title");
            ((OnItemActionListener) getActivity()).onMessage(title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.AWLAddnewButton:
                onSubmit();
                break;
        }
    }

    private void onSubmit() {
        if (validateMobile()) {
            submitMobile();
        }
    }

    /**
     * Only rejects empty text. Any non-empty string, such as "abc", passes and is sent as the
     * number.
     */
    private boolean validateMobile() {
        mobileNumber = mobileEdit.getText().toString();
        boolean isValid = false;

        if (TextUtils.isEmpty(mobileNumber)) {
            mobileEdit.setError("Please Enter mobile number");
            mobileEdit.requestFocus();
        } else {
            isValid = true;
        }

        return isValid;
    }

    private void submitMobile() {
        // The keyboard is not hidden here. deliverAccount and cancelAccount hide it when the flow
        // ends.
        listener.setProgressVisible(true);

        final Map<String, String> dataMap = buildRequestData();
        final PaymentAddAccountRequest request = new PaymentAddAccountRequest();
        request.setModeId(String.valueOf(modeId));
        request.setData(dataMap);

        final PaymentAddAccountApi api = new PaymentAddAccountApi();
        api.executeRequest(request, new BaseApiCallback<PaymentAddAccountResponse>() {
            @Override
            public void onComplete() {
                if (listener != null)
                    listener.setProgressVisible(false);
            }

            @Override
            public void onSuccess(PaymentAddAccountResponse response) {
                super.onSuccess(response);
                // Only status 1 counts as success. Any other code shows the server's message when
                // it is non-empty.
                if (response.getStatusCode() == 1) {
                    handleAddAccountResponse(response);
                } else {
                    if (getActivity() != null && !ValidationUtils.isEmpty(response.getStatusMsg())) {
                        showMessage(response.getStatusMsg());
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                // Also checks that error itself is not null before reading its messages.
                if (getActivity() != null && error != null) {
                    String msg = error.getMessage();
                    if (error.detail != null) {
                        msg = error.detail.getMessage();
                    }
                    showMessage(msg);
                }
            }
        });
    }

    private Map<String, String> buildRequestData() {
        final Map<String, String> postData = new HashMap<>();
        postData.put("mn", mobileNumber);
        return postData;
    }

    private void showMessage(String message) {
        final ConfirmDialog dialog = ConfirmDialog.newInstance(null, message, "Ok", null, true);
        dialog.show(getFragmentManager(), "tag");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onNegativeClick() {

            }

            @Override
            public boolean onPositiveClick() {
                dialog.dismiss();
                return false;
            }
        });
    }

    private void handleAddAccountResponse(PaymentAddAccountResponse response) {
        this.response = response;
        // The server's reply decides the path. With verification required, the account waits for
        // the OTP result; otherwise it is activated with flag 1 and delivered at once.
        if (response.isVerificationRequired()) {
            startOtpVerification(response);
        } else {
            final AddedAccount account = response.getAccount();
            account.setActivated(1);
            deliverAccount(account);
        }
    }

    private void deliverAccount(AddedAccount account) {
        final Fragment parent = getParentFragment();
        if (parent != null && parent instanceof AccountResultListener) {
            ((AccountResultListener) parent).onAccountAdded(modeId, account);
        }
        AppUtils.hideKeyboard(getActivity());
        popChildFragment();
    }

    /**
     * Mirrors deliverAccount but reports a cancellation without any account, then hides the
     * keyboard and pops this fragment.
     */
    private void cancelAccount() {
        final Fragment parent = getParentFragment();
        if (parent != null && parent instanceof AccountResultListener) {
            ((AccountResultListener) parent).onAccountCancelled();
        }
        AppUtils.hideKeyboard(getActivity());
        popChildFragment();
    }

    private void startOtpVerification(final PaymentAddAccountResponse response) {
        // Passes the new account's id, the number captured by validateMobile and the reply's
        // getRegId value. The outcome returns to onActivityResult with request code 101.
        OTPActivity.startForResult(this, 101, response.getAccount().getAccountId(),
                mobileNumber, response.getRegId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: OTP verification result
        if (requestCode == 101) {
            // response is set here only if it was kept from the submit or restored from saved
            // state.
            final AddedAccount account = response.getAccount();
            if (resultCode == Activity.RESULT_OK) {
                account.setActivated(1);
                deliverAccount(account);
            } else {
                // The flag is set on the stored account, but cancelAccount does not pass the
                // account on.
                account.setActivated(0);
                cancelAccount();
            }
        }
    }
}
