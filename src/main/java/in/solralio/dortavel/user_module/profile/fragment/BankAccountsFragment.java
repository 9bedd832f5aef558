/*
 * Lists the user's saved bank accounts for one account type and lets the user add, remove, or
 * activate and deactivate each one. onViewCreated reads the type from the arguments and loads
 * accounts through WalletApi. The response builds the adapter, and only then are the row callbacks
 * and the add button wired. A toggle sends the target state to the server. When the server asks
 * for verification, the response, account and state are parked in the pending fields while
 * OTPActivity runs, and onActivityResult applies them. Deletes pass through a confirmation dialog
 * before the API call.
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
import in.solralio.dortavel.payment.fragment.PaymentFragment.AccountResultListener;
import in.solralio.dortavel.payment.fragment.AddBankAccountFragment;
import in.solralio.dortavel.user_module.profile.adapter.AccountAdapter;
import in.solralio.dortavel.user_module.profile.adapter.AccountAdapter.AccountActionListener;
import in.solralio.dortavel.user_module.profile.api.request.AccountActDeactRequest;
import in.solralio.dortavel.user_module.profile.api.request.WalletDeleteRequest;
import in.solralio.dortavel.user_module.profile.api.request.WalletRequest;
import in.solralio.dortavel.user_module.profile.api.response.AccountActDeactResponse;
import in.solralio.dortavel.user_module.profile.api.response.WalletDeleteResponse;
import in.solralio.dortavel.user_module.profile.api.response.WalletGetResponse;
import in.solralio.dortavel.user_module.profile.api.client.AccountActDeactApi;
import in.solralio.dortavel.user_module.profile.api.client.WalletApi;
import in.solralio.dortavel.user_module.profile.api.client.WalletDeleteApi;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

public class BankAccountsFragment extends BaseFragment
        implements View.OnClickListener, AccountResultListener, AccountActionListener
{
    /**
     * Stays null until the first successful load, so the row handlers that check it do nothing
     * before accounts arrive. Each load replaces it with a new adapter.
     */
    private AccountAdapter accountsAdapter;
    /**
     * Account type taken from the MODE_ID argument. It is sent with the wallet request and passed
     * on to the add-account screen.
     */
    private int modeId;
    /**
     * Holds a toggle that is waiting for the OTP screen to return under request code 1001.
     * pendingActive holds the target state: 1 to activate, 0 to deactivate.
     */
    private AccountActDeactResponse pendingResponse;
    private in.solralio.dortavel.payment.api.response.AddedAccount pendingAccount;
    private int pendingActive;

    /**
     * MODE_ID is read in onViewCreated and title in openAddAccount. account_type is stored with
     * them.
     */
    public static BankAccountsFragment newInstance(int modeId, String title, int accountType)
    {
        BankAccountsFragment fragment = new BankAccountsFragment();
        Bundle args = new Bundle();
        args.putInt("MODE_ID", modeId);
        args.putString("title", title);
        args.putInt("account_type", accountType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate( R.layout.account_bank_layout, container, false );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated( view, savedInstanceState );
        // Bundle.getInt yields 0 if MODE_ID was never put.
        modeId = getArguments().getInt("MODE_ID");
        setTitleAccounts();
        loadAccounts();
    }

    private void loadAccounts()
    {
        // The spinner shown here is hidden again in onComplete.
        listener.setProgressVisible(true);

        WalletRequest request = new WalletRequest();
        request.setAccountType(modeId);
        request.setType(WalletRequest.RequestType.GET);
        new WalletApi<>().executeRequest(request, new BaseApiCallback<WalletGetResponse>(){
            @Override
            public void onSuccess(WalletGetResponse walletGetResponse) {
                showAccounts(walletGetResponse);
            }

            @Override
            public void onError(ApiError e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }
        });
    }

    private void showAccounts(WalletGetResponse walletGetResponse)
    {
        // The response can arrive after the view is gone. getView is then null and nothing is
        // bound.
        View view = getView();
        if (view == null)
            return;
        RecyclerView recyclerView = (RecyclerView)view.findViewById( R.id.ABLRecyclerView );
        recyclerView.setLayoutManager( new LinearLayoutManager(getContext()) );
        accountsAdapter = new AccountAdapter(getContext(), walletGetResponse.getAddedAccounts());
        recyclerView.setAdapter(accountsAdapter);

        accountsAdapter.setListener(this);
        // The add button gets its listener only here, so it has no effect until a load succeeds.
        view.findViewById(R.id.ABLAddnewButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.ABLAddnewButton:
                openAddAccount();
                break;
        }
    }

    private void openAddAccount()
    {
        if (getArguments() == null)
            return;
        String title = getArguments().getString("title");
        AddBankAccountFragment fragment = AddBankAccountFragment.newInstance(modeId, title);
        // The add screen is hosted in the child fragment manager inside accountBankLayout.
        // onBackPressed2 pops it first.
        listener.onFragmentAction(fragment, R.id.accountBankLayout, getChildFragmentManager(), true );
    }

    @Override
    public void onRemoveClicked(int position)
    {
        if (accountsAdapter == null)
            return;

        final AddedAccount account = accountsAdapter.getAccount(position);
        // A null account means there is nothing to confirm, so no dialog appears.
        if (account == null)
            return;
        confirmDelete(account);
    }

    @Override
    public void onActivateClicked(int position)
    {
        if (accountsAdapter == null)
            return;
        listener.setProgressVisible(true);
        final AddedAccount account = accountsAdapter.getAccount( position );
        // The state sent is the opposite of the current one. An activated account sends 0 and an
        // inactive one sends 1.
        final int state = account.isActivated() ? 0 : 1;

        AccountActDeactRequest request = new AccountActDeactRequest( account.getAccountId(), state );
        new AccountActDeactApi().executeRequest( request, new BaseApiCallback<AccountActDeactResponse>(){
            @Override
            public void onComplete() {
                listener.setProgressVisible(false);
            }

            @Override
            public void onError(ApiError e) {
                super.onError(e);
                String errorMsg = e.getMessage();
                // The detail message from the server takes precedence over the generic error
                // message.
                if (e.detail != null)
                    errorMsg = e.detail.getMessage();
                showMessage( errorMsg, ThemeColors.lightColor );
            }

            @Override
            public void onSuccess(AccountActDeactResponse response) {
                super.onSuccess(response);
                // Only statusCode 1 moves on to verification or to applying the change. Any other
                // code just shows statusMsg in the light style.
                if (response.getStatusCode() == 1) {
                    // Some accounts need an OTP confirmation before the new state applies
                    if (response.getVerificationRequired() == 1)
                        requestOtp(response, account, state);
                    else
                        finishToggle( response, account, state );
                } else
                    showMessage( response.getStatusMsg(), ThemeColors.lightColor );
            }
        });
    }

    private void finishToggle(AccountActDeactResponse response, AddedAccount account, int state)
    {
        // The local model changes only after the server accepts, plus the OTP step when one is
        // required. notifyDataSetChanged then redraws every row.
        account.setActivated( state );
        accountsAdapter.notifyDataSetChanged();
        showMessage( response.getStatusMsg(), ThemeColors.darkColor );
    }

    private void requestOtp(AccountActDeactResponse response, AddedAccount account, int state)
    {
        pendingResponse = response;
        pendingActive = state;
        pendingAccount = account;
        // Request code 1001 is the one matched in onActivityResult.
        OTPActivity.startForResult( this, 1001,
                account.getAccountId(), response.getMobileNumber(), response.getRequestId() );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // RESULT_OK applies the parked toggle. The checks skip the toggle when nothing is
            // parked or no list has been built.
            if (resultCode == Activity.RESULT_OK && pendingAccount != null && accountsAdapter != null) {
                finishToggle( pendingResponse, pendingAccount, pendingActive );
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // The error_msg extra may be absent, giving null. showMessage returns early when
                // AppUtils.isBlank reports the message blank.
                String message = data == null ? null : data.getStringExtra( "error_msg" );
                showMessage( message, ThemeColors.lightColor );
            }
        }
    }

    /**
     * In this class, lightColor marks failures and darkColor marks success.
     */
    private void showMessage(String message, Style colorIds)
    {
        View rootView = getView();
        FragmentActivity activity = getActivity();
        // Nothing is shown once the fragment has lost its activity or view, or when there is no
        // text.
        if (activity == null || rootView == null || AppUtils.isBlank(message))
            return;
        AppUtils.showDialog( activity, message, colorIds, (ViewGroup) rootView );
    }

    private void confirmDelete(final AddedAccount account)
    {
        ConfirmDialog dialog = ConfirmDialog.newInstance("Are you sure?", "Yes", "No");
        dialog.setListener( new ConfirmDialog.ConfirmDialogListener () {
            @Override
            public boolean onConfirm() {
                deleteAccount( account );
                return true;
            }
            @Override
            public void onCancel() {
            }
        });
        // The dialog goes on the parent fragment manager. A confirm calls deleteAccount with the
        // captured account.
        dialog.show( getFragmentManager(), "TAG" );
    }

    private void deleteAccount(final AddedAccount account)
    {
        listener.setProgressVisible( true );
        WalletDeleteRequest request = new WalletDeleteRequest();
        request.setAccountId( account.getAccountId() );
        new WalletDeleteApi().executeRequest( request, new BaseApiCallback<WalletDeleteResponse>(){
            @Override
            public void onSuccess(WalletDeleteResponse response) {
                // Only status 1 removes the row and shows the toast. Any other status leaves the
                // list unchanged and says nothing.
                if (response.getStatus() == 1) {
                    Toast.makeText(getContext(), "Deleted successfully...", Toast.LENGTH_SHORT).show();
                    accountsAdapter.removeAccount( account );
                }
            }
            @Override
            public void onError(ApiError error){
                Toast.makeText(getActivity(),"Failed", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onComplete() {
                listener.setProgressVisible( false );
            }
        } );
    }

    @Override
    public void onAccountAdded(int mode, AddedAccount account)
    {
        setTitleAccounts();
        // The new account is appended to the existing adapter, and the title is reset to Accounts.
        accountsAdapter.addAccount( account );
    }

    @Override
    public void onAccountCancelled()
    {
    }

    /**
     * The host activity must implement OnItemActionListener, or this cast throws
     * ClassCastException.
     */
    public void setTitleAccounts()
    {
        ((OnItemActionListener) getActivity()).onMessage( "Accounts" );
    }

    @Override
    public boolean onBackPressed2()
    {
        // An open child screen such as add-account is popped first and the title is restored.
        // Otherwise the base class handles back.
        if (popChildFragment()) {
            setTitleAccounts();
            return true;
        }
        return super.onBackPressed2();
    }

}
