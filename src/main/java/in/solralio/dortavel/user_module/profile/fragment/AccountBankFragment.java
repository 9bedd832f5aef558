/*
 * Lists the user's saved accounts for one account mode and lets the user add, delete or
 * activate/deactivate them. onViewCreated reads the arguments set by newInstance, wires the
 * RecyclerView adapter and fetches the list from the wallet GET endpoint. The adapter reports row
 * taps back through onRemoveClicked and onActivateClicked. Deleting goes through a confirmation
 * dialog before the delete endpoint is called. An activation change may need OTP verification: the
 * server response, account and target status are kept in the pending fields until onActivityResult
 * receives the OTP result and applies the change. The "add new" button opens BankAccountFragment
 * as a child fragment, and onAccountAdded merges a new account into the adapter.
 */
package in.solralio.dortavel.user_module.profile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.otp.OTPActivity;
import in.solralio.dortavel.common.widget.TypefaceTextView;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.payment.fragment.ChildFragmentBase;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.profile.adapter.AccountBankAdapter;
import in.solralio.dortavel.user_module.profile.api.endpoint.AccountActDeactEndpoint;
import in.solralio.dortavel.user_module.profile.api.endpoint.WalletDeleteEndpoint;
import in.solralio.dortavel.user_module.profile.api.endpoint.WalletGetEndpoint;
import in.solralio.dortavel.user_module.profile.api.request.AccountActDeactRequest;
import in.solralio.dortavel.user_module.profile.api.request.WalletDeleteRequest;
import in.solralio.dortavel.user_module.profile.api.request.WalletRequest;
import in.solralio.dortavel.user_module.profile.api.response.AccountActDeactResponse;
import in.solralio.dortavel.user_module.profile.api.response.WalletDeleteResponse;
import in.solralio.dortavel.user_module.profile.api.response.WalletGetResponse;
import in.solralio.dortavel.util.UiUtils;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.api.client.error.ApiError;

/**
 * Serves as the click listener for the add button, the listener for the add-account flow and the
 * listener for adapter row actions.
 */
public class AccountBankFragment extends BaseFragment implements View.OnClickListener, ChildFragmentBase.AccountFlowListener, AccountBankAdapter.OnAccountActionListener {

    private RecyclerView recyclerView;
    private AccountBankAdapter accountsAdapter;
    /**
     * Account mode read from the MODE_ID argument; it is sent with the wallet GET request and
     * passed to BankAccountFragment.
     */
    private int modeId;

    /**
     * The pending fields carry an activation change across the OTPActivity round trip; only
     * requestOtpVerification sets them, and onActivityResult reads them.
     */
    private AccountActDeactResponse pendingResponse;
    private AddedAccount pendingAccount;
    private int pendingStatus;

    public AccountBankFragment() {
        // Required empty public constructor
    }


    /**
     * The id goes under MODE_ID and becomes modeId, and the title fills the header text;
     * accountType is stored under account_type but nothing in this class reads it.
     */
    public static AccountBankFragment newInstance(int id, int accountType, String title) {
        AccountBankFragment instance = new AccountBankFragment();

        Bundle arg = new Bundle();
        arg.putInt("MODE_ID", id);
        arg.putString("title", title);
        arg.putInt("account_type", accountType);

        instance.setArguments(arg);
        return instance;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_bank_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the arguments from newInstance; if the fragment has no arguments, getArguments()
        // returns null and this line throws.
        modeId = getArguments().getInt("MODE_ID");
        ((TypefaceTextView) view.findViewById(R.id.tv_accounttype_title)).setText(getArguments().getString("title"));
        updateTitle();
        view.findViewById(R.id.ABLAddnewButton).setOnClickListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.ABLRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter must exist before loadAccounts runs, because the response callback writes
        // into it.
        accountsAdapter = new AccountBankAdapter(getContext());
        accountsAdapter.setListener(this);
        recyclerView.setAdapter(accountsAdapter);
        loadAccounts();
    }

    /********************************************
     * Load the Wallet Information
     */

    private void loadAccounts() {
        // The progress indicator stays on until onComplete hides it, whatever the request outcome.
        listener.setProgressVisible(true);
        WalletRequest request = new WalletRequest();
        request.setAccountType(modeId);
        request.setType(WalletRequest.RequestType.GET);
        // Casts the host activity to ActionCallback, so a host that does not implement it fails
        // here with a ClassCastException.
        new WalletGetEndpoint<>().sendRequest(request, new ApiCallback(getActivity(), (ActionCallback) getActivity()) {
            // Both onSuccess overloads cast the response to WalletGetResponse and pass it to
            // onWalletLoaded.
            @Override
            public void onSuccess(ResponseSpec spec) {
                onWalletLoaded((WalletGetResponse) spec);
            }

            @Override
            public void onSuccess(BaseResponse responseSpec) {
                onWalletLoaded((WalletGetResponse) responseSpec);
            }

            public void onWalletLoaded(WalletGetResponse walletResponse) {
                accountsAdapter.addAccounts(walletResponse.getAddedAccounts());
            }

            // Errors reported through onError are dropped without any message; only onFailure
            // defers to the base callback.
            @Override
            public void onError(ApiError error) {
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
            }

            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ABLAddnewButton:
                openAddAccount();
                break;

            default:
                break;

        }
    }

    /**
     * Pushes the add-account form into R.id.accountBankLayout through the child fragment manager,
     * so onBackPressed2 can later pop it; nothing happens when the arguments are null.
     */
    private void openAddAccount() {
        Bundle param = getArguments();
        if (param != null) {
            BankAccountFragment fragment = BankAccountFragment.newInstance(modeId);
            listener.onFragmentAction(fragment, R.id.accountBankLayout, getChildFragmentManager(), true);
        }
    }

    @Override
    public void onRemoveClicked(int pos) {
        // The adapter is null until onViewCreated runs, so an early tap is ignored.
        if (accountsAdapter == null) {
            return;
        }

        final AddedAccount account = accountsAdapter.getAccount(pos);
        // A position that gives no account is ignored; otherwise handleError asks for
        // confirmation, and the account is deleted only if the user confirms.
        if (account != null) {
            handleError(account);
            // confirm.
        }


    }

    @Override
    public void onActivateClicked(int pos) {
        if (accountsAdapter == null) {
            return;
        }

        listener.setProgressVisible(true);
        final AddedAccount account = accountsAdapter.getAccount(pos);
        // The requested status is the inverse of the current one: an activated account sends 0 and
        // an inactive one sends 1.
        final int status = account.isActivated() ? 0 : 1;
        AccountActDeactRequest request = new AccountActDeactRequest(account.getAccountId(), status);
        // Uses the common ApiCallback, which takes only the activity, unlike the user-module
        // callback used in loadAccounts.
        new AccountActDeactEndpoint().sendRequest(request, new in.solralio.dortavel.common.api.ApiCallback(getActivity()) {
            @Override
            public void onSuccess(ResponseSpec spec) {
                handleStatusResponse((AccountActDeactResponse) spec);
            }

            @Override
            public void onSuccess(in.solralio.dortavel.common.api.BaseResponse responseSpec) {
                handleStatusResponse((AccountActDeactResponse) responseSpec);
            }

            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
                // Prefers the server's error message when an error body exists and otherwise uses
                // the exception message; showMessage drops it if it is empty.
                String show = error.getMessage();
                if (error.errorResponse != null) {
                    show = error.errorResponse.getMessage();
                }

                showMessage(show, MessageStyle.ERROR);
            }

            // A statusCode of 1 means the request went through, and a verificationRequired of 1
            // sends the user to OTP entry before the local change is made; any other statusCode
            // shows statusMsg as an error.
            public void handleStatusResponse(AccountActDeactResponse r) {
                super.onSuccess(r);
                if (r.getStatusCode() == 1) {
                    if (r.getVerificationRequired() == 1) { // OTP verification needed.
                        requestOtpVerification(r, account, status);
                    } else { // No otp verification needed.
                        applyStatusChange(r, account, status);
                    }
                } else {
                    showMessage(r.getStatusMsg(), MessageStyle.ERROR);
                }
            }

        });

    }

    /**
     * Updates the in-memory account and refreshes the whole list instead of reloading from the
     * server, then shows the server's status message as a success.
     */
    private void applyStatusChange(AccountActDeactResponse r, AddedAccount account, int status) {
        account.setActivated(status);
        accountsAdapter.notifyDataSetChanged();
        showMessage(r.getStatusMsg(), MessageStyle.SUCCESS);
    }

    /**
     * Request code used to match the OTP result in onActivityResult.
     */
    private static final int OTP_REQ_CODE = 1001;

    /**
     * The OTP result comes back in a separate callback, so the response, account and target status
     * are stored in fields that onActivityResult reads later.
     */
    private void requestOtpVerification(AccountActDeactResponse r, AddedAccount account, int status) {
        pendingResponse = r;
        pendingStatus = status;
        pendingAccount = account;

        OTPActivity.startForResult(this, OTP_REQ_CODE, account.getAccountId(), r.getMobileNumber(), r.getRequestId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OTP_REQ_CODE) {
            // On success, applies the stored change and shows the message of the stored response;
            // a cancel with data shows its error_msg extra, and any other result is ignored.
            if (resultCode == Activity.RESULT_OK && pendingAccount != null) {
                applyStatusChange(pendingResponse, pendingAccount, pendingStatus);
            } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                showMessage(data.getStringExtra("error_msg"), MessageStyle.ERROR);
            }
        }
    }

    /**
     * Does nothing if the fragment has no view or activity (for example, after it is detached) or
     * if the message is null or empty; otherwise shows the message inside the fragment's root view
     * in the given Crouton style.
     */
    private void showMessage(final String message, final de.keyboardsurfer.android.widget.crouton.Style style) {
        View content = getView();

        FragmentActivity activity = getActivity();
        if (activity == null || content == null) {
            return;
        }

        if (!TextUtils.isEmpty(message)) {
            UiUtils.showLoader(activity, message, style, (ViewGroup) content);
        }
    }

    /**
     * Shows a Yes/No confirmation; confirming calls deleteAccount and returns true, and cancelling
     * leaves the account unchanged.
     */
    private void handleError(final AddedAccount acc1) {
        final ConfirmDialog dialog = ConfirmDialog.newInstance("Are you sure?", "Yes", "No");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                deleteAccount(acc1);
                return true;
            }

            @Override
            public void onCancel() {

            }
        });
        // Shown through getFragmentManager rather than the child fragment manager.
        dialog.show(getFragmentManager(), "TAG");
    }

    /********************************************
     * Delete the Wallet Information
     */
    private void deleteAccount(final AddedAccount account) {
        listener.setProgressVisible(true);
        WalletDeleteRequest walletRequest = new WalletDeleteRequest();
        walletRequest.setAccountId(account.getAccountId());
        new WalletDeleteEndpoint().sendRequest(walletRequest, new in.solralio.dortavel.common.api.ApiCallback(getActivity()) {
            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                handleDeleteResponse((WalletDeleteResponse) responseSpec);
            }

            @Override
            public void onSuccess(in.solralio.dortavel.common.api.BaseResponse responseSpec) {
                handleDeleteResponse((WalletDeleteResponse) responseSpec);
            }

            public void handleDeleteResponse(WalletDeleteResponse status) {
                // A status of 1 removes the account from the adapter without reloading; any other
                // status leaves the list unchanged and shows no message.
                if (status.getStatus() == 1) {
                    Toast.makeText(getContext(), "Deleted successfully...", Toast.LENGTH_SHORT).show();
                    accountsAdapter.removeAccount(account);
                }
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
                // Request failures show a generic "Failed" toast after the base callback's
                // handling.
                Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }
        });
    }


    @Override
    public void onAccountFlowClosed() {

    }

    /**
     * Uses addOrUpdateAccount so an account the list already holds is updated, not duplicated, and
     * resets the screen name to "Accounts".
     */
    @Override
    public void onAccountAdded(int modeId, AddedAccount account) {
        updateTitle();
        accountsAdapter.addOrUpdateAccount(account);
    }

    public void updateTitle() {
        listener.onScreenNamed("Accounts");
    }

    /**
     * If a child fragment such as the add-account form was popped, the back press is consumed and
     * the screen name is restored; otherwise the base class handles it.
     */
    @Override
    public boolean onBackPressed2() {
        if (popChildFragment()) {
            updateTitle();
            return true;
        }
        return super.onBackPressed2();
    }
}
