/*
 * Lets the user enter a UPI id and verify it with the verify-UPI service, which reveals the
 * registered name; after confirmation the id is added with the add-account service under the mode
 * id from newInstance. Verifying and adding are two steps kept apart by button visibility. Any
 * edit hides the add button and the name and shows verify, and a verify response with status code
 * 1 swaps them back. Adding goes through a YES/NO ConfirmDialog that quotes the verified name. A
 * successful add marks the account activated, reports it to a parent AccountFlowListener and pops
 * the parent's child back stack. Both requests read upiId, which validateUpi refreshes from the
 * input on each click.
 */
package in.solralio.dortavel.payment.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.common.api.ActivityApiCallback;
import in.solralio.dortavel.common.widget.TypefaceButton;
import in.solralio.dortavel.common.widget.TypefaceTextView;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.payment.api.service.PaymentAddAccountService;
import in.solralio.dortavel.payment.api.service.PaymentVerifyUpiService;
import in.solralio.dortavel.payment.api.request.PaymentAddAccountRequest;
import in.solralio.dortavel.payment.api.request.PaymentVerifyUPIRequest;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.api.response.PaymentAddAccountResponse;
import in.solralio.dortavel.payment.api.response.PaymentVerifyUPIResponse;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.util.UiUtils;

import java.util.HashMap;
import java.util.Map;

public class UpiAccountFragment extends ChildFragmentBase
        implements View.OnClickListener {

    private EditText upiInput;
    /**
     * Refreshed from the input by validateUpi on every click; both the verify request and
     * buildUpiParams read it.
     */
    private String upiId;
    private int modeId;
    private PaymentAddAccountResponse accountResponse;
    private TypefaceTextView upiNameView;
    private TypefaceButton addButton;
    private TypefaceButton verifyButton;

    public static UpiAccountFragment newInstance(int modeId) {
        UpiAccountFragment fragment = new UpiAccountFragment();
        Bundle args = new Bundle();
        args.putInt("MODE_ID", modeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_upi_layout, container, false);
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        upiInput = (EditText) view.findViewById(R.id.AWMobileEditText);
        // The Done action is shown on the keyboard; no editor-action listener is attached, so it
        // does not start a verification.
        upiInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        upiInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit invalidates a previous verification
                addButton.setVisibility(View.GONE);
                // Any edit, even retyping the same id, returns to the unverified state, so add
                // stays hidden until a new verification succeeds.
                verifyButton.setVisibility(View.VISIBLE);
                upiNameView.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        upiNameView = view.findViewById(R.id.tv_upi_vpa_name);

        addButton = view.findViewById(R.id.btn_add_new);
        addButton.setOnClickListener(this);

        verifyButton = (TypefaceButton) view.findViewById(R.id.btn_verify);
        verifyButton.setOnClickListener(this);


        // Read after the views are wired; modeId is needed only later, when submitUpi builds the
        // request.
        if(getArguments() != null){
            modeId = getArguments().getInt("MODE_ID");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_add_new:
                // The add path validates first so that upiId matches the current text, then asks
                // for confirmation before anything is sent.
                if (validateUpi()) getSourceType();
                break;
            case R.id.btn_verify:
                if (validateUpi()) verifyUpi();
                break;
        }
    }

    private void getSourceType() {
        // The question quotes whatever upiNameView currently shows, which is the name set by the
        // last successful verification.
        final ConfirmDialog dialog = ConfirmDialog.newInstance("Your UPI account is:- " +
                upiNameView.getText() + ". Are you sure you want to add this?", "YES", "NO", false);
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                // YES starts the add request; NO only dismisses the dialog.
                submitUpi();
                return true;
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
    }

    private void verifyUpi() {
        FragmentActivity activity = getActivity();

        // Without an activity nothing happens, and the progress indicator is never shown.
        if(activity == null) return;

        if(listener != null) listener.setProgressVisible(true);
        PaymentVerifyUPIRequest request = new PaymentVerifyUPIRequest();
        request.setUpiID(upiId);

        PaymentVerifyUpiService service = new PaymentVerifyUpiService();
        // The activity is cast to SessionBaseActivity and its onRefresh serves as the
        // ActionCallback, so the host must be a SessionBaseActivity.
        ActionCallback actionCallback = ((SessionBaseActivity) activity)::onRefresh;

        service.sendRequest(request, new ActivityApiCallback<PaymentVerifyUPIResponse>(activity, actionCallback){
            @Override
            public void onSuccess(PaymentVerifyUPIResponse paymentVerifyUPIResponse) {
                super.onSuccess(paymentVerifyUPIResponse);

                // Status code 1 switches to the verified state: add is shown, verify is hidden,
                // and the returned name is displayed. Any other code shows a non-blank status
                // message instead.
                if(paymentVerifyUPIResponse.getStatusCode() == 1){
                    addButton.setVisibility(View.VISIBLE);
                    verifyButton.setVisibility(View.GONE);
                    upiNameView.setText(paymentVerifyUPIResponse.getUpiUserName());
                    upiNameView.setVisibility(View.VISIBLE);
                } else if(UpiAccountFragment.this.getActivity() != null && !InputValidator.isBlank(paymentVerifyUPIResponse.getStatusMsg())){
                    showMessage(paymentVerifyUPIResponse.getStatusMsg());
                }
            }

            @Override
            public void onError(ApiError error) {
                // The error body's message is preferred over the error's own message; a null error
                // shows nothing.
                if(UpiAccountFragment.this.getActivity() != null && error != null) {
                    String errorMessage = error.getMessage();
                    String errorMsg = error.errorBody != null ? error.errorBody.getBodyMessage() : errorMessage;
                    showMessage(errorMsg);
                    // Fail To Verify Account
                }
            }

            @Override
            public void onComplete() {
                // Progress is hidden on completion whether verification succeeded or failed.
                if(listener != null) listener.setProgressVisible(false);
            }
        });
    }

    /**
     * Only emptiness is checked, so any non-empty text, even "a", is sent to the server.
     */
    private boolean validateUpi() {
        upiId = upiInput.getText().toString();
        if(TextUtils.isEmpty(upiId)){
            upiInput.setError("Please Enter UPI address");
            upiInput.requestFocus();
            return false;
        }
        return true;
    }

    private void submitUpi() {
        FragmentActivity activity = getActivity();

        if(activity == null)return;

        // Progress is shown only once an activity is confirmed; onComplete hides it again.
        if(listener != null) listener.setProgressVisible(true);

        Map<String, String> data = buildUpiParams();

        PaymentAddAccountRequest request = new PaymentAddAccountRequest();
        request.setModeId(String.valueOf(modeId));
        request.setData(data);

        PaymentAddAccountService service = new PaymentAddAccountService();
        // Same SessionBaseActivity cast as in verifyUpi, so this path has the same host
        // requirement.
        ActionCallback actionCallback = ((SessionBaseActivity) activity)::onRefresh;
        service.sendRequest(request, new ActivityApiCallback<PaymentAddAccountResponse>(activity, actionCallback){
            @Override
            public void onSuccess(PaymentAddAccountResponse paymentAddAccountResponse) {
                super.onSuccess(paymentAddAccountResponse);

                // Only status code 1 finishes the flow; other codes show the non-blank status
                // message and leave the user on this screen.
                if (paymentAddAccountResponse.getStatusCode() == 1) {
                    handleAddAccountResponse(paymentAddAccountResponse);
                } else if(UpiAccountFragment.this.getActivity() != null && !InputValidator.isBlank(paymentAddAccountResponse.getStatusMsg())){
                    showMessage(paymentAddAccountResponse.getStatusMsg());
                }
            }

            @Override
            public void onComplete() {
                if(listener != null) listener.setProgressVisible(false);
            }

            @Override
            public void onError(ApiError error) {
                // The same message choice as in verifyUpi: the body message if present, otherwise
                // the error's own message.
                if(UpiAccountFragment.this.getActivity() != null && error != null) {
                    String errorMessage = error.getMessage();
                    String errorMsg = error.errorBody != null ? error.errorBody.getBodyMessage() : errorMessage;
                    showMessage(errorMsg);
                    // Fail To Add Account
                }
            }
        });
    }

    /**
     * A single-entry map; the value is the id captured by the last validateUpi call.
     */
    private Map<String, String> buildUpiParams() {
        Map<String, String> data = new HashMap<>();
        data.put("upiId", upiId);
        return data;
    }

    private void showMessage(String messgage){
        // Returns early when detached, because getFragmentManager is needed to add the dialog.
        if(!isAdded() || getActivity() == null)return;

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        final ConfirmDialog dialog = ConfirmDialog.newInstance(null, messgage, "Ok",null, true);
        ft.add(dialog, "tag");
        // commitAllowingStateLoss lets the message dialog be added even after state was saved.
        ft.commitAllowingStateLoss();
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
    }
    
    private void handleAddAccountResponse(PaymentAddAccountResponse response) {
        this.accountResponse = response;
        AddedAccount account = response.getAccount();
        // Unlike the bank flow, a UPI account is marked activated as soon as the add succeeds.
        account.setActivated(1);
        finishWithAccount(account);
    }

    private void finishWithAccount(AddedAccount account) {
        Fragment parentFragment = getParentFragment();

        if (parentFragment != null &&
                parentFragment instanceof ChildFragmentBase.AccountFlowListener) {
            // This local name hides the inherited listener field inside this block.
            AccountFlowListener listener = (AccountFlowListener) parentFragment;
            listener.onAccountAdded(modeId, account);
        }

        // The keyboard is hidden before the pop, while the fragment still has its activity.
        UiUtils.hideKeyboard(getActivity());

        popChildBackStack();
    }

    
}
