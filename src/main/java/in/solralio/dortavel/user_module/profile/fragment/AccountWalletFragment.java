/*
 * Shows the added accounts of one account type in a list and lets the user add, remove, activate
 * or deactivate them. onViewCreated reads the mode id and title from the arguments and fetches the
 * list, and showWallets builds a new adapter from the response. The adapter reports remove and
 * activate taps by position. An activate tap sends the toggled status to the server. If the server
 * asks for verification, the request is stored in the pending fields and an OTP activity is
 * started; onActivityResult then applies the change. A remove asks for confirmation, then deletes
 * on the server and drops the row. Adding opens AddWalletFragment as a child fragment, and
 * onAccountAdded merges the new account into the list.
 */
package in.solralio.dortavel.user_module.profile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.otp.OTPActivity;
import in.solralio.dortavel.common.widget.TypefaceTextView;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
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
import in.solralio.dortavel.util.MessageStyle;

public class AccountWalletFragment extends BaseFragment implements View.OnClickListener,
        in.solralio.dortavel.payment.fragment.ChildFragmentBase.AccountFlowListener, AccountBankAdapter.OnAccountActionListener {

    /**
     * Account type sent with each wallet request and passed to AddWalletFragment. It is read from
     * the MODE_ID argument in onViewCreated, so it stays 0 until the view has been created.
     */
    private int modeId;
    /**
     * Null until the first wallet list arrives, so callbacks that can run before then check it and
     * return early.
     */
    private AccountBankAdapter accountAdapter;

    public AccountWalletFragment() {
    }

    /**
     * The argument keys written here must match the ones read back in onViewCreated and
     * openAddWallet.
     */
    public static AccountWalletFragment newInstance(int modeId, int position, String title) {
        Bundle arguments = new Bundle();
        AccountWalletFragment fragment = new AccountWalletFragment();
        arguments.putInt("MODE_ID", modeId);
        arguments.putString("title", title);
        arguments.putInt("account_type", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_wallet_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is its own click listener, and onClick picks the action by view id.
        view.findViewById(R.id.awlAddnewButton).setOnClickListener(this);
        TypefaceTextView titletv = (TypefaceTextView) view.findViewById(R.id.tv_accounttype_title);
        titletv.setText(getArguments().getString("title"));
        // Must be set before loadWallets, because the request built there uses modeId as the
        // account type.
        modeId = getArguments().getInt("MODE_ID");
        showWalletTitle();
        loadWallets();
    }


    /**
     * Shows progress and fetches the accounts for modeId. Both onSuccess overloads lead to
     * showWallets, and onComplete hides the progress again.
     */
    private void loadWallets() {
        listener.setProgressVisible(true);

        final WalletRequest request = new WalletRequest();
        request.setAccountType(modeId);
        request.setType(WalletRequest.RequestType.GET);

        // This callback takes the host activity cast to ActionCallback, so a host that does not
        // implement that interface causes a ClassCastException here.
        new WalletGetEndpoint<>().sendRequest(request, new in.solralio.dortavel.user_module.common.ApiCallback(getActivity(), (ActionCallback) getActivity()) {
            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                WalletGetResponse responseBase = (WalletGetResponse) responseSpec;
                handleWalletResponse(responseBase);
            }

            @Override
            public void onSuccess(BaseResponse base) {
                WalletGetResponse responseBase = (WalletGetResponse) base;
                handleWalletResponse(responseBase);
            }

            public void handleWalletResponse(WalletGetResponse response) {
                showWallets(response);
            }

            @Override
            public void onFailure(ApiError apiError) {
                super.onFailure(apiError);
            }

            // Errors are only printed to the log, and any list already shown is left as it was.
            @Override
            public void onError(ApiError apiError) {
                apiError.printStackTrace();

            }

            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }
        });
    }

    /**
     * The response can arrive after the view is destroyed, hence the null check. Each call builds
     * a new adapter that replaces the earlier one together with its listener.
     */
    private void showWallets(WalletGetResponse response) {
        View view = getView();
        if (view == null) return;

        RecyclerView itemRecyclerView = (RecyclerView) view.findViewById(R.id.awlRecyclerView);
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        accountAdapter = new AccountBankAdapter(getContext(), response.getAddedAccounts());
        itemRecyclerView.setAdapter(accountAdapter);
        // With the listener set, row taps reach onRemoveClicked and onActivateClicked.
        accountAdapter.setListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.awlAddnewButton) {
            openAddWallet();
        }
    }

    /**
     * Does nothing without arguments. The child fragment manager hosts AddWalletFragment inside
     * accountWalletLayout, so onBackPressed2 can pop it.
     */
    private void openAddWallet() {
        if (getArguments() != null) {
            in.solralio.dortavel.payment.fragment.AddWalletFragment fragment = in.solralio.dortavel.payment.fragment.AddWalletFragment.newInstance(modeId, getArguments().getString("title"));
            listener.onFragmentAction(fragment, R.id.accountWalletLayout, getChildFragmentManager(), true);
        }
    }


    /**
     * Taps that arrive before the list loads, or whose position yields no account, are ignored.
     */
    @Override
    public void onRemoveClicked(int position) {
        if (accountAdapter == null) return;
        final AddedAccount account = accountAdapter.getAccount(position);
        if (account == null) return;
        showRemoveConfirm(account);
    }

    @Override
    public void onAccountFlowClosed() {

    }

    @Override
    public void onActivateClicked(int position) {
        if (getActivity() == null) return;
        if (accountAdapter == null) return;

        final AddedAccount account = accountAdapter.getAccount(position);
        if (account == null) return;
        listener.setProgressVisible(true);
        // Toggles the state: an activated account is sent 0 and an inactive one is sent 1. For
        // example, isActivated() true gives targetStatus 0.
        final int targetStatus = (account.isActivated()) ? 0 : 1;
        final AccountActDeactRequest request = new AccountActDeactRequest(account.getAccountId(), targetStatus);
        // account and targetStatus are final so the callback can pass them to startOtpVerification
        // or updateAccountStatus.
        new AccountActDeactEndpoint().sendRequest(request, new ApiCallback(getActivity()) {
            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                AccountActDeactResponse base = (AccountActDeactResponse) responseSpec;
                handleAccountResponse(base);
            }

            @Override
            public void onSuccess(BaseResponse base) {
                AccountActDeactResponse base1 = (AccountActDeactResponse) base;
                handleAccountResponse(base1);

            }

            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }

            // The more specific details message is used when present; otherwise the ApiError
            // message is shown.
            @Override
            public void onFailure(ApiError apiError) {
                super.onFailure(apiError);
                String message = apiError.getMessage();
                if (apiError.details != null) {
                    message = apiError.details.getErrorMessage();
                }
                showMessage(message, MessageStyle.ERROR);
            }

            // A statusCode of 1 means the server accepted the request. A verification flag of 1
            // then delays the local change until the OTP succeeds; otherwise the change is applied
            // at once. Any other statusCode shows the server's statusMsg as an error.
            public void handleAccountResponse(AccountActDeactResponse base) {
                super.onSuccess(base);
                if (base.getStatusCode() == 1) {
                    if (base.getVerificationRequired() == 1) {
                        startOtpVerification(base, account, targetStatus);
                    } else {
                        updateAccountStatus(base, account, targetStatus);
                    }
                } else {
                    showMessage(base.getStatusMsg(), MessageStyle.ERROR);
                }
            }
        });
    }

    /**
     * Changes only the local model, after the server has accepted the change. notifyDataSetChanged
     * redraws every row rather than only the changed one.
     */
    private void updateAccountStatus(AccountActDeactResponse base, AddedAccount account, int targetStatus) {
        account.setActivated(targetStatus);
        accountAdapter.notifyDataSetChanged();
        showMessage(base.getStatusMsg(), MessageStyle.SUCCESS);
    }

    /**
     * These three fields carry one OTP-pending toggle from startOtpVerification to
     * onActivityResult. A second toggle started before the result arrives overwrites the first.
     */
    private AddedAccount pendingAccount;
    /**
     * Holds the target status (0 or 1) passed in, not a list position.
     */
    private int pendingPosition;
    private AccountActDeactResponse pendingResponse;

    private void startOtpVerification(AccountActDeactResponse base,
                                      AddedAccount account, int targetStatus) {
        pendingResponse = base;
        pendingPosition = targetStatus;
        pendingAccount = account;
        // The request code 1001 must match the check in onActivityResult.
        OTPActivity.startForResult(this, 1001, pendingAccount.getAccountId(), base.getMobileNumber(), base.getRequestId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // If a pending field or the adapter is null, the OTP success is ignored and the
                // row keeps its old state.
                if (pendingAccount != null && pendingResponse != null && accountAdapter != null) {
                    updateAccountStatus(pendingResponse, pendingAccount, pendingPosition);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    final String errorMessage = data.getStringExtra("error_msg");
                    showMessage(errorMessage, MessageStyle.ERROR);
                }
            }
        }
    }

    /**
     * Skipped when the fragment is detached, the view is gone, or the message is null or empty.
     * The message is drawn inside the fragment's root view.
     */
    private void showMessage(String message, de.keyboardsurfer.android.widget.crouton.Style aStyle) {
        View view = getView();
        FragmentActivity activity = getActivity();
        if (activity == null || view == null || TextUtils.isEmpty(message))
            return;
        in.solralio.dortavel.util.UiUtils.showLoader(activity, message, aStyle, (ViewGroup) view);
    }

    /**
     * Cancelling does nothing. Confirming starts the delete. If there is no fragment manager, the
     * dialog is not shown at all.
     */
    private void showRemoveConfirm(final AddedAccount account) {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Are you sure?", "Yes", "No");
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public boolean onConfirm() {
                deleteAccount(account);
                return true;
            }

            @Override
            public void onCancel() {

            }
        });
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            confirmDialog.show(manager, "TAG");
        }
    }

    /**
     * Returns before showing progress if the fragment is detached. The captured activity is reused
     * for the failure toast.
     */
    private void deleteAccount(final AddedAccount account) {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        listener.setProgressVisible(true);
        WalletDeleteRequest request = new WalletDeleteRequest();
        request.setAccountId(account.getAccountId());
        new WalletDeleteEndpoint().sendRequest(request, new ApiCallback(activity) {
            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                WalletDeleteResponse response = (WalletDeleteResponse) responseSpec;
                handleDeleteResponse(response);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                WalletDeleteResponse deleteResponse = (WalletDeleteResponse) response;
                handleDeleteResponse(deleteResponse);
            }

            public void handleDeleteResponse(WalletDeleteResponse response) {
                final int status = response.getStatus();
                // The row is removed only on status 1. Any other status leaves the list unchanged
                // and shows no message.
                if (status == 1) {
                    // accountAdapter is non-null here because the only path to deleteAccount
                    // passes the null check in onRemoveClicked, and the field is never reset to
                    // null.
                    accountAdapter.removeAccount(account);
                }
            }

            @Override
            public void onFailure(ApiError apiError) {
                super.onFailure(apiError);
                Toast.makeText(activity, apiError.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }
        });
    }


    /**
     * The title is reset even when the list has not loaded yet. In that case the added account is
     * dropped here, because there is no adapter to merge it into.
     */
    @Override
    public void onAccountAdded(int accType, AddedAccount account) {
        showWalletTitle();
        if (accountAdapter == null) {
            return;
        }
        accountAdapter.addOrUpdateAccount(account);
    }

    /**
     * If a child fragment such as AddWalletFragment was popped, the "Wallets" title is restored
     * and the back press is consumed; otherwise the base class handles it.
     */
    @Override
    public boolean onBackPressed2() {
        if (popChildFragment()) {
            showWalletTitle();
            return true;
        }
        return super.onBackPressed2();
    }

    /**
     * Screen name reported through the listener whenever this list is shown or shown again.
     */
    private void showWalletTitle() {
        listener.onScreenNamed("Wallets");
    }


}
