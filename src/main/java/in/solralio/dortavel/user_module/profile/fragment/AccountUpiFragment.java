/*
 * Shows the user's saved accounts for one mode in a list and lets the user add, remove or activate
 * and deactivate them. onViewCreated reads the mode from the arguments and loads the list. The
 * result builds an AccountBankAdapter, which calls back into onRemoveClicked and
 * onActivateClicked. Removal goes through a confirm dialog and then the delete endpoint. A status
 * toggle may need OTP verification: the pending toggle is kept in fields until onActivityResult
 * receives request code 1001. A child add-account fragment reports back through onAccountAdded.
 * Every request shows the host's progress indicator, and its onComplete hides it.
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
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.otp.OTPActivity;
import in.solralio.dortavel.common.widget.TypefaceTextView;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.fragment.ChildFragmentBase.AccountFlowListener;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;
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
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.UiUtils;

/**
 * Serves as the click handler for the add button, as the listener for the adapter's row actions,
 * and as the account-flow listener for the add-account child fragment.
 */
public class AccountUpiFragment extends BaseFragment implements View.OnClickListener, AccountBankAdapter.OnAccountActionListener, AccountFlowListener {

    /**
     * Stays null until the first wallet load renders. Every adapter action below returns early
     * while it is null.
     */
    private AccountBankAdapter accountAdapter;
    /**
     * Taken from the "MODE_ID" argument. It is sent as the account type in the wallet request and
     * passed to the add-account child.
     */
    private int modeId;

    /**
     * Stores the arguments under the keys that onViewCreated reads back: "MODE_ID" and "title".
     */
    public static AccountUpiFragment newInstance(int modeId, int type, String title) {
        AccountUpiFragment fragment = new AccountUpiFragment();
        Bundle argument = new Bundle();
        argument.putInt("MODE_ID", modeId);
        argument.putString("title", title);
        argument.putInt("account_type", type);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_upi_layout, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.awlAddnewButton).setOnClickListener(this);
        TypefaceTextView title = (TypefaceTextView) view.findViewById(R.id.tv_accounttype_title);
        // getArguments() must be non-null here, which holds when the fragment is built through
        // newInstance.
        String titleText = getArguments().getString("title");
        title.setText(titleText);
        modeId = getArguments().getInt("MODE_ID");
        // Sets the screen title before the list loads. The same call restores it whenever a child
        // fragment closes.
        showUpiTitle();
        loadWallets();
    }

    private void loadWallets() {
        // The callback's onComplete hides this indicator again.
        listener.setProgressVisible(true);

        WalletRequest request = new WalletRequest();
        request.setAccountType(modeId);
        request.setType(WalletRequest.RequestType.GET);

        WalletGetEndpoint<WalletGetResponse> endPoint = new WalletGetEndpoint<>();

        // The host activity is cast to ActionCallback, so it must implement that interface or this
        // line throws ClassCastException.
        endPoint.sendRequest(request, new ApiCallback(getActivity(), (ActionCallback) getActivity()) {
            @Override
            public void onError(ApiError error) {
                error.printStackTrace();
            }

            @Override
            public void onSuccess(ResponseSpec result) {
                handleWallets((WalletGetResponse) result);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                handleWallets((WalletGetResponse) response);
            }

            public void handleWallets(WalletGetResponse response){
                showWallets(response);
            }

            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
            }
        });
    }

    private void showWallets(WalletGetResponse response) {
        View view = getView();
        // The response can arrive after the view is destroyed. In that case nothing is rendered
        // and the old adapter, if any, is kept.
        if (view == null) return;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.awlRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each load replaces the adapter entirely. The listener is attached afterwards so that row
        // actions reach this fragment.
        accountAdapter = new AccountBankAdapter(getContext(), response.getAddedAccounts());
        recyclerView.setAdapter(accountAdapter);
        accountAdapter.setListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.awlAddnewButton:
                openAddAccount();
                break;
        }
    }

    private void openAddAccount() {
        if (getArguments() == null) {
            return;
        }
        UpiAccountFragment fragment = UpiAccountFragment.newInstance(modeId);
        // The child is shown in R.id.accountWalletLayout through the child fragment manager.
        // onBackPressed2 pops it again through popChildFragment.
        listener.onFragmentAction(fragment, R.id.accountWalletLayout, getChildFragmentManager(), true);
    }

    @Override
    public void onRemoveClicked(int position) {
        if (accountAdapter == null) {
            return;
        }

        final AddedAccount account = accountAdapter.getAccount(position);
        // The adapter may return null for a position, and in that case no dialog is shown.
        if (account != null) {
            showDeleteConfirm(account);
        }
    }

    @Override
    public void onActivateClicked(int position) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (accountAdapter == null) {
            return;
        }
        listener.setProgressVisible(true);
        final AddedAccount account = accountAdapter.getAccount(position);
        // Toggles the current state. For example, an activated account sends status 0 (deactivate)
        // and an inactive one sends 1. The same value is applied locally once the change succeeds.
        final int status = account.isActivated() ? 0 : 1;

        AccountActDeactRequest request = new AccountActDeactRequest(account.getAccountId(), status);
        AccountActDeactEndpoint endPoint = new AccountActDeactEndpoint();
        endPoint.sendRequest(request, new BaseApiCallback(getActivity()) {
            @Override
            public void onSuccess(ResponseSpec result) {
                handleStatusChange((AccountActDeactResponse) result);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                handleStatusChange((AccountActDeactResponse) response);
            }

            public void handleStatusChange(AccountActDeactResponse response){
                // Runs the base callback's success handling before this screen's own branching.
                super.onSuccess(response);
                // A status code of 1 means the server accepted the change. A verification flag of
                // 1 defers the local update until OTP succeeds. Any other status code shows the
                // server's message as an error.
                if (response.getStatusCode() == 1) {
                    if (response.getVerificationRequired() == 1) {
                        requestOtpVerification(response, account, status);
                    } else {
                        applyStatusChange(response, account, status);
                    }
                } else {
                    showMessage(response.getStatusMsg(), MessageStyle.ERROR);
                }
            }

            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
                // Prefers the detail message when the error carries one, and otherwise uses the
                // top-level message.
                String msg = error.getMessage();
                if (error.detail != null) {
                    msg = error.detail.getMessage();
                }

                showMessage(msg, MessageStyle.ERROR);
            }
        });
    }

    /**
     * Updates the adapter's own account object in place and refreshes the whole list, then shows
     * the server message as a success note.
     */
    private void applyStatusChange(AccountActDeactResponse response, AddedAccount account, int status) {
        account.setActivated(status);
        accountAdapter.notifyDataSetChanged();
        showMessage(response.getStatusMsg(), MessageStyle.SUCCESS);
    }

    /**
     * The pending fields hold the toggle between requestOtpVerification and the OTP result. Only
     * requestOtpVerification writes them, and only onActivityResult reads them.
     */
    private AccountActDeactResponse pendingResponse;
    private AddedAccount pendingAccount;
    private int pendingStatus;

    private void requestOtpVerification(AccountActDeactResponse response, AddedAccount account, int status) {
        pendingResponse = response;
        pendingAccount = account;
        pendingStatus = status;
        String pmRequestId = response.getRequestId();
        // Request code 1001 must match the check in onActivityResult. The fragment itself is
        // passed, so the result comes back to this fragment's onActivityResult.
        OTPActivity.startForResult(AccountUpiFragment.this, 1001, account.getAccountId(), response.getMobileNumber(), pmRequestId);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // After a process restart nothing is held; the list reload shows the new state.
                if (pendingAccount != null && accountAdapter != null) {
                    applyStatusChange(pendingResponse, pendingAccount, pendingStatus);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel without data ends silently. A cancel with data shows its "error_msg"
                // extra, if that is non-empty.
                if (data != null) {
                    String errorMsg = data.getStringExtra("error_msg");
                    showMessage(errorMsg, MessageStyle.ERROR);
                }
            }
        }
    }

    /**
     * Does nothing when the fragment is detached, has no view, or the message is null or empty.
     * The Style type comes from the Crouton library.
     */
    private void showMessage(String msg, de.keyboardsurfer.android.widget.crouton.Style style) {
        View view = getView();
        FragmentActivity activity = getActivity();
        if (activity != null && view != null) {
            if (!TextUtils.isEmpty(msg)) {
                UiUtils.showLoader(activity, msg, style, (ViewGroup) view);
            }
        }
    }

    private void showDeleteConfirm(final AddedAccount account) {
        // Only a confirm starts the deletion. Cancel leaves the list untouched.
        ConfirmDialog dialog = ConfirmDialog.newInstance("Are you sure?", "Yes", "No");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                deleteAccount(account);
                return true;
            }

            @Override
            public void onCancel() {

            }
        });
        // The fragment manager is null when the fragment is not attached, and then the dialog is
        // not shown.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            dialog.show(fm, "TAG");
        }
    }

    private void deleteAccount(final AddedAccount account) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        listener.setProgressVisible(true);

        WalletDeleteRequest request = new WalletDeleteRequest();
        request.setAccountId(account.getAccountId());

        WalletDeleteEndpoint endPoint = new WalletDeleteEndpoint();
        // The activity captured above is reused for the callback and the failure toast, instead of
        // calling getActivity() again later.
        endPoint.sendRequest(request, new BaseApiCallback(activity) {
            @Override
            public void onSuccess(ResponseSpec result) {
                handleDeleteResponse((WalletDeleteResponse) result);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                handleDeleteResponse((WalletDeleteResponse) response);
            }

            public void handleDeleteResponse(WalletDeleteResponse data){
                // Only status 1 removes the row locally. Any other status leaves the list
                // unchanged and shows nothing.
                if (data.getStatus() == 1) {
                    accountAdapter.removeAccount(account);
                }
            }
            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onAccountAdded(int mode, AddedAccount account) {
        showUpiTitle();

        if (accountAdapter == null) return;
        accountAdapter.addOrUpdateAccount(account);
    }

    @Override
    public boolean onBackPressed2() {
        // A visible child fragment is closed first and the title is reset. Otherwise the base
        // class decides.
        if (popChildFragment()) {
            showUpiTitle();
            return true;
        }
        return super.onBackPressed2();
    }

    private void showUpiTitle() {
        listener.onScreenNamed("UPI");
    }

    @Override
    public void onAccountFlowClosed() {
    }

}
