/*
 * Collects a bank account number, its confirmation and an IFSC code, then submits them to the
 * add-account service under the mode id given to newInstance. The bank name is looked up as soon
 * as the IFSC field holds 11 characters. A submit click runs validateInputs, which copies the
 * three fields into instance strings that buildAccountParams then reads, so validation must run
 * before the request is built. On status code 1 the response is stored, and finishWithAccount
 * reports the account to a parent fragment implementing AccountFlowListener and pops the parent's
 * child back stack through popChildBackStack. Other outcomes show the server message in a
 * ConfirmDialog.
 */
package in.solralio.dortavel.payment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.payment.api.service.BankDetailService;
import in.solralio.dortavel.payment.api.service.PaymentAddAccountService;
import in.solralio.dortavel.payment.api.request.BankDetailRequest;
import in.solralio.dortavel.payment.api.request.PaymentAddAccountRequest;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.api.response.BankDetailResponse;
import in.solralio.dortavel.payment.api.response.PaymentAddAccountResponse;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.util.UiUtils;

import java.util.HashMap;
import java.util.Map;

public class BankAccountFragment extends ChildFragmentBase
        implements View.OnClickListener {

    private EditText accountNumberInput;
    private EditText confirmAccountInput;
    private EditText ifscInput;
    private EditText bankNameInput;
    /**
     * Snapshots of the field text taken by validateInputs at submit time; buildAccountParams sends
     * these values rather than reading the views again.
     */
    private String accountNumber;
    private String confirmAccountNumber;
    private String ifscCode;

    /**
     * Payment mode id read from the "MODE_ID" argument; it is sent as a string in the add request
     * and passed on to onAccountAdded.
     */
    private int modeId;
    /**
     * Last successful add response; onActivityResult reads its account for request code 101, so
     * that path requires handleAddAccountResponse to have run first.
     */
    private PaymentAddAccountResponse accountResponse;

    /**
     * The mode id travels in the arguments bundle, which the framework keeps across fragment
     * recreation; onViewCreated reads it back.
     */
    public static BankAccountFragment newInstance(int modeId) {
        BankAccountFragment fragment = new BankAccountFragment();

        Bundle args = new Bundle();
        args.putInt("MODE_ID", modeId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_add_account_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountNumberInput = (EditText) view.findViewById(R.id.PACAccountEditText);
        confirmAccountInput = (EditText) view.findViewById(R.id.PACConfirmAccountEditText);
        ifscInput = (EditText) view.findViewById(R.id.PACIFSCEditText);
        bankNameInput = view.findViewById(R.id.paalBankName);

        ifscInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A complete IFSC code is 11 characters long
                if (s.length() == 11) lookupBankDetails(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        view.findViewById(R.id.PAALAddnewButton).setOnClickListener(this);
        // Despite its name, getSourceType only attaches the focus listeners that clear field
        // errors.
        getSourceType();

        if(getArguments() != null){
            modeId = getArguments().getInt("MODE_ID");
        }
    }

    private void getSourceType() {
        attachFocusValidator(accountNumberInput);
        attachFocusValidator(confirmAccountInput);
        attachFocusValidator(ifscInput);
    }

    private void attachFocusValidator(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // An error placed by validateInputs stays only until the user leaves that field,
                // after which it is removed.
                if (!hasFocus) {
                    clearError(editText);
                }
            }
        });
    }

    private void clearError(EditText editText) {
        editText.setError(null);
    }

    private void lookupBankDetails(final String ifsc) {
        BankDetailRequest request = new BankDetailRequest(ifsc);
        BankDetailService service = new BankDetailService();
        // The hosting activity is cast to ActionCallback, so it must implement that interface or
        // this call throws ClassCastException.
        service.execute(request, new ApiCallback<BankDetailResponse>(getActivity(),
                (ActionCallback) getActivity()) {
            @Override
            public void onSuccess(BankDetailResponse response) {
                // Success is routed through showBankDetails, which calls the base onSuccess itself
                // before filling in the name.
                showBankDetails(response);
            }

            @Override
            public void onComplete() {
                UiUtils.hideKeyboard(BankAccountFragment.this.getActivity());
            }

            @Override
            public void onError(ApiError error) {
                FragmentActivity activity = BankAccountFragment.this.getActivity();

                if (activity != null) {
                    // On a failed lookup the bank name is emptied on the UI thread, so a name from
                    // an earlier code does not stay next to the new one.
                    activity.runOnUiThread(this::clearBankName);
                }
            }

            private void clearBankName() {
                bankNameInput.setText(null);
            }

            public void showBankDetails(BankDetailResponse response) {
                // The base success handling runs first; the name is then written on the UI thread,
                // and only while the fragment still has an activity.
                super.onSuccess(response);

                FragmentActivity activity = BankAccountFragment.this.getActivity();

                if (activity != null) {
                    activity.runOnUiThread(() -> fillBankName(response));
                }
            }

            private void fillBankName(BankDetailResponse response) {
                if (bankNameInput != null) {
                    bankNameInput.setText(response.getBankName());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The add button is the only view that registers this listener, so other ids are ignored.
        if (v.getId() == R.id.PAALAddnewButton) {
            onSubmitClicked();
        }
    }

    private void onSubmitClicked() {
        if (validateInputs()) {
            submitAccount();
        }
    }

    /**
     * Checks run in order and stop at the first failure, marking that field and moving focus to
     * it. The confirm field has no emptiness check of its own: with account "123" and confirm "",
     * the mismatch check catches it. The IFSC length is not checked here.
     */
    private boolean validateInputs() {
        accountNumber = accountNumberInput.getText().toString();
        confirmAccountNumber = confirmAccountInput.getText().toString();
        ifscCode = ifscInput.getText().toString();

        Resources resources = getResources();

        // Without resources no error text can be shown, so submission is simply refused.
        if(resources == null) return false;

        if (TextUtils.isEmpty(accountNumber)) {
            accountNumberInput.setError(resources.getString(R.string.err_account_no));
            accountNumberInput.requestFocus();
            return false;
        }

        // The comparison is exact, so "123 " and "123" count as a mismatch.
        if (!accountNumber.equals(confirmAccountNumber)) {
            confirmAccountInput.setError(resources.getString(R.string.err_account_mismatch));
            confirmAccountInput.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(ifscCode)) {
            ifscInput.setError(resources.getString(R.string.enter_ifsc));
            ifscInput.requestFocus();
            return false;
        }
        return true;
    }

    private void submitAccount() {
        UiUtils.hideKeyboard(getActivity());

        // Progress stays visible until onComplete hides it, whatever the outcome.
        listener.setProgressVisible(true);

        Map<String, String> data = buildAccountParams();

        PaymentAddAccountRequest request = new PaymentAddAccountRequest();
        // The int mode id is sent as text, for example 3 becomes "3".
        request.setModeId(String.valueOf(modeId));
        request.setData(data);

        PaymentAddAccountService service = new PaymentAddAccountService();
        service.execute(request, new ApiCallback<PaymentAddAccountResponse>(getActivity(),
                    (ActionCallback) getActivity()) {
            @Override
            public void onSuccess(PaymentAddAccountResponse response) {
                super.onSuccess(response);

                // Only status code 1 counts as added. Any other code shows the status message when
                // it is non-blank and the fragment still has an activity; otherwise nothing is
                // shown.
                if (response.getStatusCode() == 1) {
                    handleAddAccountResponse(response);
                } else if(BankAccountFragment.this.getActivity() != null && !InputValidator.isBlank(response.getStatusMsg())){
                    showMessage(response.getStatusMsg());
                }

            }

            @Override
            public void onFailure(ApiError apiError) {
                super.onFailure(apiError);
                if(BankAccountFragment.this.getActivity() != null) {
                    String errorMessage = apiError.getMessage();
                    // The message from the error body is preferred, and the error's own message is
                    // used only when there is no body.
                    String errorMsg = apiError.errorBody != null ? apiError.errorBody.getBodyMessage() : errorMessage;
                    showMessage(errorMsg);
                    // Fail To Add Account
                }
            }

            // Left empty, so only onFailure shows a message to the user.
            @Override
            public void onError(ApiError error) {

            }

            @Override
            public void onComplete() {
                // Guarded by a null check because this callback can arrive after the fragment has
                // lost its listener.
                if(listener != null) listener.setProgressVisible(false);
            }
        });
    }

    /**
     * The keys are the request's field names. The values are the strings captured by the most
     * recent validateInputs call.
     */
    private Map<String, String> buildAccountParams() {
        Map<String, String> data = new HashMap<>();
        data.put("an", accountNumber);
        data.put("can", confirmAccountNumber);
        data.put("ifsc", ifscCode);
        return data;
    }

    private void showMessage(String messgage){
        // One-button dialog whose confirm action only dismisses it.
        final ConfirmDialog dialog = ConfirmDialog.newInstance(null, messgage, "Ok",null, true);
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                dialog.dismiss();
                return false;
            }

            @Override
            public void onCancel() {

            }
        });
        FragmentManager activityFragmentManager = getFragmentManager();
        // commitAllowingStateLoss lets the dialog be added even after state was saved; when there
        // is no fragment manager the message is silently dropped.
        if(activityFragmentManager != null){
            FragmentTransaction ft = activityFragmentManager.beginTransaction();
            ft.add(dialog, "dialog");
            ft.commitAllowingStateLoss();
        }
    }
    
    private void handleAddAccountResponse(PaymentAddAccountResponse response) {
            this.accountResponse = response;
            finishWithAccount(response.getAccount());
    }

    private void finishWithAccount(AddedAccount account) {
        // Only a parent implementing AccountFlowListener is notified, but the back-stack pop
        // happens in every case.
        Fragment parentFragment = getParentFragment();

        if (parentFragment != null &&
                parentFragment instanceof ChildFragmentBase.AccountFlowListener) {
            AccountFlowListener accountFlowListener = (AccountFlowListener) parentFragment;
            accountFlowListener.onAccountAdded(modeId, account);
        }

        // popChildBackStack defers the pop until onResume if state has already been saved, and
        // does nothing when the parent's child back stack is empty.
        popChildBackStack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 101 re-delivers the stored account with activated set to 1 for RESULT_OK
        // and to 0 for any other result code, then finishes exactly as a direct add does.
        if(requestCode == 101){
            AddedAccount account = accountResponse.getAccount();

            if(resultCode == Activity.RESULT_OK){
                account.setActivated(1);
                finishWithAccount(account);
            } else {
                account.setActivated(0);
                finishWithAccount(account);
            }
        }
    }
}
