/*
 * Shows the saved payment accounts for one account type in a list and lets the user add, delete,
 * and turn each account on or off. On view creation it reads MODE_ID, fetches the accounts through
 * WalletApi and builds an AccountAdapter, which calls back into onRemoveClicked and
 * onActivateClicked. Deleting asks for confirmation and then calls WalletDeleteApi. Toggling calls
 * AccountActDeactApi; when the server asks for verification, the pending account, status and
 * response are kept in fields while the OTP screen runs, and are applied in onActivityResult. Each
 * request turns the shared progress indicator on and turns it off in its onComplete.
 */
package in.solralio.dortavel.user_module.profile.fragment;

import de.keyboardsurfer.android.widget.crouton.Style;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.otp.OTPActivity;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.fragment.AddWalletFragment;
import in.solralio.dortavel.payment.fragment.PaymentFragment;
import in.solralio.dortavel.user_module.profile.adapter.AccountAdapter;
import in.solralio.dortavel.user_module.profile.api.client.AccountActDeactApi;
import in.solralio.dortavel.user_module.profile.api.client.WalletApi;
import in.solralio.dortavel.user_module.profile.api.client.WalletDeleteApi;
import in.solralio.dortavel.user_module.profile.api.request.AccountActDeactRequest;
import in.solralio.dortavel.user_module.profile.api.request.WalletDeleteRequest;
import in.solralio.dortavel.user_module.profile.api.request.WalletRequest;
import in.solralio.dortavel.user_module.profile.api.response.AccountActDeactResponse;
import in.solralio.dortavel.user_module.profile.api.response.WalletDeleteResponse;
import in.solralio.dortavel.user_module.profile.api.response.WalletGetResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

public class WalletFragment extends BaseFragment implements View.OnClickListener, PaymentFragment.AccountResultListener, AccountAdapter.AccountActionListener {

    /**
     * Created only in showWallets, so it stays null until the first list load succeeds; the click
     * and OTP-result handlers check for null before using it.
     */
    private AccountAdapter adapter;
    /**
     * Account type taken from the MODE_ID argument; it is sent with the list request and passed on
     * to AddWalletFragment.
     */
    private int modeId;
    /**
     * The pending fields hold a toggle that waits for OTP verification; requestOtp writes them and
     * the request code 1001 branch of onActivityResult reads them.
     */
    private AccountActDeactResponse pendingResponse;
    private int pendingActivation;
    private AddedAccount pendingAccount;

    /**
     * MODE_ID is read in onViewCreated and title is read in openAddAccount.
     */
    public static WalletFragment newInstance(int modeId, String title,int paymentAccountType) {
        WalletFragment fragment = new WalletFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("MODE_ID", modeId);
        bundle.putString("title", title);
        bundle.putInt("account_type",paymentAccountType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_wallet_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Relies on arguments set by newInstance; Bundle.getInt returns 0 when the key is missing.
        modeId = arguments.getInt("MODE_ID");
        updateTitle();
        loadWallets();
    }

    private void loadWallets() {
        // Turned off in onComplete, which runs after either success or error.
        listener.setProgressVisible(true);
        WalletRequest request = new WalletRequest();
        request.setAccountType(modeId);
        request.setType(WalletRequest.RequestType.GET);
        new WalletApi<>().executeRequest(request, new BaseApiCallback<WalletGetResponse>() {
            @Override
            public void onSuccess(WalletGetResponse response) {
                showWallets(response);
            }

            @Override
            public void onError(ApiError error) {
                // On error no adapter is built, so the list stays empty and the add button gets no
                // click listener.
                super.onError(error);
                error.printStackTrace();
            }

            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }
        });
    }

    /**
     * Does nothing if the view is already gone when the response arrives; each call replaces the
     * adapter with one built from the new response.
     */
    private void showWallets(WalletGetResponse response) {
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.awlAddnewButton).setOnClickListener(this);
            RecyclerView recyclerView = view.findViewById(R.id.awlRecyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new AccountAdapter(getContext(), response.getAddedAccounts());
            recyclerView.setAdapter(adapter);
            // From here on, row actions reach this fragment through onRemoveClicked and
            // onActivateClicked.
            adapter.setListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.awlAddnewButton:
                openAddAccount();
                break;
        }
    }

    /**
     * Opens the add-account screen as a child fragment inside accountWalletLayout; onBackPressed2
     * later pops it through popChildFragment.
     */
    private void openAddAccount() {
        if (getArguments() != null) {
            String title = getArguments().getString("title");
            AddWalletFragment fragment = AddWalletFragment.newInstance(modeId, title);
            listener.onFragmentAction(fragment, R.id.accountWalletLayout, getChildFragmentManager(), true);
        }
    }

    /**
     * Deletion always goes through confirmDelete first; an empty position lookup does nothing.
     */
    @Override
    public void onRemoveClicked(int position) {
        if (adapter != null) {
            AddedAccount account = adapter.getAccount(position);
            if (account != null) {
                confirmDelete(account);
            }
        }
    }

    @Override
    public void onActivateClicked(final int position) {
        if (adapter != null && adapter.getAccount(position) != null) {
            listener.setProgressVisible(true);
            final AddedAccount account = adapter.getAccount(position);
            // Flips the current state: an activated account is sent 0 and an inactive one is sent
            // 1.
            int newStatus = (account.isActivated()) ? 0 : 1;
            AccountActDeactRequest request = new AccountActDeactRequest(account.getAccountId(), newStatus);

            // Copy captured by the callback below, so the same status is later applied locally or
            // handed to the OTP flow.
            final int finalNewStatus = newStatus;
            new AccountActDeactApi().executeRequest(request, new BaseApiCallback<AccountActDeactResponse>() {

                @Override
                public void onComplete() {
                    listener.setProgressVisible(false);
                }

                @Override
                public void onError(ApiError error) {
                    super.onError(error);
                    String errorMessage = error.getMessage();
                    // Uses the server's error text when an error body is present, otherwise the
                    // message from the exception.
                    if (error.errorResponse != null) {
                        errorMessage = error.errorResponse.getErrorMessage();
                    }
                    showMessage(errorMessage, ThemeColors.lightColor);
                }

                @Override
                public void onSuccess(AccountActDeactResponse response) {
                    super.onSuccess(response);
                    // A statusCode of 1 means the request was accepted. verificationRequired 1
                    // sends the user to OTP, and any other value applies the change right away.
                    // Any other statusCode only shows statusMsg.
                    if (response.getStatusCode() == 1) {
                        int verificationRequired = response.getVerificationRequired();
                        if (verificationRequired == 1) {
                            requestOtp(response, account, finalNewStatus);
                        } else {
                            applyActivation(response, account, finalNewStatus);
                        }
                    } else {
                        showMessage(response.getStatusMsg(), ThemeColors.lightColor);
                    }
                }
            });
        }
    }

    /**
     * Changes only the local model and redraws the whole list; no new fetch is made.
     */
    private void applyActivation(AccountActDeactResponse response, AddedAccount account, int newStatus) {
        account.setActivated(newStatus);
        adapter.notifyDataSetChanged();
        showMessage(response.getStatusMsg(), ThemeColors.darkColor);
    }

    private void requestOtp(AccountActDeactResponse response, AddedAccount account, int activation) {
        pendingResponse = response;
        pendingActivation = activation;
        pendingAccount = account;
        // The 1001 request code must match the case in onActivityResult, or the pending toggle is
        // never applied.
        OTPActivity.startForResult(this, 1001, account.getAccountId(), response.getMobileNumber(), response.getRequestId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // Success applies the stored toggle. A cancel that carries data shows its
                // error_msg extra, and every other result is ignored. The pending fields are not
                // cleared afterwards.
                if (resultCode == Activity.RESULT_OK && pendingAccount != null && adapter != null) {
                    applyActivation(pendingResponse, pendingAccount, pendingActivation);
                } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                    String errorMessage = data.getStringExtra("error_msg");
                    showMessage(errorMessage, ThemeColors.lightColor);
                }
                break;
        }
    }

    /**
     * Shows nothing when the fragment is detached, has no view, or the message is blank; the root
     * view serves as the host ViewGroup for the dialog.
     */
    private void showMessage(String message, Style colors) {
        View view = getView();
        FragmentActivity activity = getActivity();
        if (activity != null && view != null && !AppUtils.isBlank(message)) {
            AppUtils.showDialog(activity, message, colors, (ViewGroup) view);
        }
    }

    private void confirmDelete(final AddedAccount account) {
        // Cancel does nothing; only confirm starts the delete request.
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Are you sure?", "Yes", "No");
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                deleteWallet(account);
                return true;
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show(getFragmentManager(), "TAG");
    }

    private void deleteWallet(final AddedAccount account) {
        listener.setProgressVisible(true);
        WalletDeleteRequest request = new WalletDeleteRequest();
        request.setAccountId(account.getAccountId());
        new WalletDeleteApi().executeRequest(request, new BaseApiCallback<WalletDeleteResponse>() {

            @Override
            public void onSuccess(WalletDeleteResponse response) {
                // The row is removed only when status is 1; any other status ends quietly apart
                // from hiding progress.
                if (response.getStatus() == 1) {
                    Toast.makeText(getContext(), "Deleted successfully...", Toast.LENGTH_SHORT).show();
                    adapter.removeAccount(account);
                }
            }

            @Override
            public void onError(ApiError error) {
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }
        });
    }

    @Override
    public void onAccountAdded(int paymentMode, AddedAccount account) {
        updateTitle();
        adapter.addAccount(account);
    }

    @Override
    public void onAccountCancelled() {

    }

    @Override
    public boolean onBackPressed2() {
        boolean backPressed;
        // A shown add-account child is popped first and the title restored; only when there is
        // none does the base class handle back.
        if (popChildFragment()) {
            updateTitle();
            backPressed = true;
        } else {
            backPressed = super.onBackPressed2();
        }
        return backPressed;
    }

    /**
     * The host activity must implement OnItemActionListener, or the cast throws
     * ClassCastException.
     */
    private void updateTitle() {
        ((OnItemActionListener) getActivity()).onMessage("Wallets");
    }
}
