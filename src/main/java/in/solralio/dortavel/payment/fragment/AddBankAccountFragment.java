/*
 * Collects a bank account number, its confirmation and an IFSC code. It fills in the bank name by
 * looking up the IFSC, then submits the account through PaymentAddAccountApi. onViewCreated wires
 * the fields and reads the arguments. A click on the add button runs validateInputs, and only on
 * success does submitAccount send the values that validation captured. A reply with status code 1
 * is stored, and its account goes to a parent implementing AccountResultListener before this
 * fragment is popped. Other replies and errors appear in a ConfirmDialog. Result code 101 in
 * onActivityResult re-delivers the stored account with its activation flag set.
 */
package in.solralio.dortavel.payment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.payment.api.service.BankDetailApi;
import in.solralio.dortavel.payment.api.service.PaymentAddAccountApi;
import in.solralio.dortavel.payment.api.request.BankDetailRequest;
import in.solralio.dortavel.payment.api.request.PaymentAddAccountRequest;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.api.response.BankDetailResponse;
import in.solralio.dortavel.payment.api.response.PaymentAddAccountResponse;
import in.solralio.dortavel.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The AddBankAccount Payment Mode Fragment
 */
public class AddBankAccountFragment extends PaymentFragment implements View.OnClickListener {
    private EditText accountNumberEdit;
    private EditText confirmAccountEdit;
    private EditText ifscEdit;
    private EditText bankNameEdit;
    /**
     * These three strings are captured by validateInputs and read by buildRequestData, so a submit
     * must always validate first.
     */
    private String accountNumber;
    private String confirmAccountNumber;
    private String ifsc;
    /**
     * Set by handleAddAccountResponse and read by onActivityResult to reach the account.
     */
    private PaymentAddAccountResponse response;
    /**
     * Read from the MODE_ID argument. It is sent to the server as a string and passed to the
     * parent along with the account.
     */
    private int modeId;

    /**
     * Packs the mode id and title into the arguments, which loadArguments reads back once the view
     * is created.
     */
    public static AddBankAccountFragment newInstance(final int modeId, final String title) {
        final AddBankAccountFragment fragment = new AddBankAccountFragment();

        final Bundle bundle = new Bundle();
        bundle.putInt("MODE_ID", modeId);
        bundle.putString("title", title);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container for layout parameters but does not attach the view to it.
        return inflater.inflate(R.layout.payment_add_account_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountNumberEdit = (EditText) view.findViewById(R.id.PACAccountEditText);
        confirmAccountEdit = (EditText) view.findViewById(R.id.PACConfirmAccountEditText);
        ifscEdit = (EditText) view.findViewById(R.id.PACIFSCEditText);
        bankNameEdit = (EditText) view.findViewById(R.id.paalBankName);
        ifscEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Look up the bank name once 11 characters are entered
                if (s.length() == 11) {
                    // Fires each time the text becomes exactly 11 characters long, for example on
                    // typing the 11th character or deleting a 12th. So the same code can trigger
                    // several lookups, while other lengths trigger none.
                    lookupBankName(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        view.findViewById(R.id.PAALAddnewButton).setOnClickListener(this);
        // Validation errors are cleared when a field loses focus. The bank name field gets no such
        // listener.
        setupFocusListeners();
        // Runs after the views exist. It sends the title to the host activity, which must
        // implement OnItemActionListener for the cast to succeed.
        loadArguments();
    }

    private void setupFocusListeners() {
        addFocusClearListener(accountNumberEdit);
        addFocusClearListener(confirmAccountEdit);
        addFocusClearListener(ifscEdit);
    }

    private void addFocusClearListener(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    clearError(editText);
                }
            }
        });
    }

    private void clearError(EditText editText) {
        editText.setError(null);
    }

    /**
     * A failed lookup clears the bank name field, and a successful one writes the returned name
     * into it. onComplete hides the keyboard.
     */
    private void lookupBankName(String ifsc) {
        BankDetailRequest request = new BankDetailRequest(ifsc);
        new BankDetailApi().executeRequest(request, new BaseApiCallback<BankDetailResponse>() {
            @Override
            public void onComplete() {
                AppUtils.hideKeyboard(getActivity());
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                bankNameEdit.setText(null);
            }

            @Override
            public void onSuccess(BankDetailResponse response) {
                super.onSuccess(response);
                if (bankNameEdit != null)
                    bankNameEdit.setText(response.getBankName());
            }
        });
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
            case R.id.PAALAddnewButton:
                onSubmit();
                break;
        }
    }

    private void onSubmit() {
        if (validateInputs()) {
            submitAccount();
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, putting the error and focus on
     * that field: empty account number, then a mismatch with the confirmation, then an empty IFSC.
     * For example, "123" against "124" fails at the mismatch step, and the IFSC is never checked.
     * If getResources returns null, the method reports invalid without marking any field.
     */
    private boolean validateInputs() {
        accountNumber = accountNumberEdit.getText().toString();
        confirmAccountNumber = confirmAccountEdit.getText().toString();
        ifsc = ifscEdit.getText().toString();

        boolean isValid = false;
        final Resources resources = getResources();
        if (resources != null) {
            if (TextUtils.isEmpty(accountNumber)) {
                accountNumberEdit.setError(resources.getString(R.string.err_account_no));
                accountNumberEdit.requestFocus();
            } else if (!accountNumber.equals(confirmAccountNumber)) {
                confirmAccountEdit.setError(resources.getString(R.string.err_account_mismatch));
                confirmAccountEdit.requestFocus();
            } else if (TextUtils.isEmpty(ifsc)) {
                ifscEdit.setError(resources.getString(R.string.enter_ifsc));
                ifscEdit.requestFocus();
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Hides the keyboard and shows progress before sending. The callback's onComplete hides the
     * progress again.
     */
    private void submitAccount() {
        AppUtils.hideKeyboard(getActivity());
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
                // Only status 1 counts as success. Any other code shows the server's message, or
                // nothing when that message is empty.
                if (response.getStatusCode() == 1) {
                    handleAddAccountResponse(response);
                } else {
                    // The getActivity check keeps a dialog from being shown once the fragment has
                    // no activity.
                    if (getActivity() != null && !ValidationUtils.isEmpty(response.getStatusMsg())) {
                        showMessage(response.getStatusMsg());
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                // Uses the detail message when the error carries one, and otherwise the top-level
                // message.
                if (getActivity() != null) {
                    String msg = error.getMessage();
                    if (error.detail != null) {
                        msg = error.detail.getMessage();
                    }
                    showMessage(msg);
                }
            }
        });
    }

    /**
     * Uses the values stored by the last validateInputs call, not the current text of the fields.
     */
    private Map<String, String> buildRequestData() {
        final Map<String, String> postData = new HashMap<>();
        postData.put("an", accountNumber);
        postData.put("can", confirmAccountNumber);
        postData.put("ifsc", ifsc);
        return postData;
    }

    private void showMessage(String message) {
        // The dialog has no title and no negative button, and its OK click just dismisses it.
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

    /**
     * Keeps the response so onActivityResult can reach its account later. The account is delivered
     * at once with its activation flag unchanged.
     */
    private void handleAddAccountResponse(PaymentAddAccountResponse response) {
        this.response = response;
        deliverAccount(response.getAccount());
    }

    /**
     * The parent is told only if it implements AccountResultListener, but the pop happens either
     * way. PaymentFragment defers the pop to onResume if state was already saved.
     */
    private void deliverAccount(AddedAccount account) {
        final Fragment parent = getParentFragment();
        if (parent != null && parent instanceof AccountResultListener) {
            ((AccountResultListener) parent).onAccountAdded(modeId, account);
        }
        popChildFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: OTP verification result
        if (requestCode == 101) {
            // Relies on response having been set by an earlier successful submit.
            final AddedAccount account = response.getAccount();
            // Both outcomes deliver the account. They differ only in the flag: 1 for RESULT_OK and
            // 0 for any other result code.
            if (resultCode == Activity.RESULT_OK) {
                account.setActivated(1);
                deliverAccount(account);
            } else {
                account.setActivated(0);
                deliverAccount(account);
            }
        }
    }
}
