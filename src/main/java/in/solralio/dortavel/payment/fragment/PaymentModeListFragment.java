/*
 * Lists the payment modes of one PaymentModeGroup as a page inside a PaymentTabFragment parent.
 * The group and image URIs arrive through arguments built by newInstance, and the order id comes
 * from the host activity's intent. setupModes wires the adapter so that picking a mode opens a
 * KnowMoreDialog whose OK submits, a selection change moves the parent to this group's page, and
 * add-new requests go to the CardSelectedListener given through setCallback. Submitting returns
 * the choice as an activity result when there is no order id, and otherwise sends a
 * change-payment-mode request for the order.
 */
package in.solralio.dortavel.payment.fragment;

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

import com.solralio.dortavel.R;

import de.keyboardsurfer.android.widget.crouton.Style;
import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.common.api.AuthAwareCallback;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.payment.PaymentActivityV2;
import in.solralio.dortavel.payment.adapter.CardSelectedListener;
import in.solralio.dortavel.payment.adapter.PaymentModeAdapter;
import in.solralio.dortavel.payment.api.service.ChangeOrderPaymentModeApi;
import in.solralio.dortavel.payment.api.request.ChangeOrderPaymentModeRequest;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.api.response.ChangeOrderPaymentModeResponse;
import in.solralio.dortavel.payment.api.response.PaymentAddAccountResponse2;
import in.solralio.dortavel.payment.api.response.PaymentModeGroup;
import in.solralio.dortavel.payment.dialog.KnowMoreDialog;
import in.solralio.dortavel.util.AppUtils;

import java.util.ArrayList;

public class PaymentModeListFragment extends BaseFragment implements View.OnClickListener, AppModule.Host, PaymentFragment.AccountResultListener {
    private PaymentModeAdapter paymentAdapter;
    private RecyclerView recyclerView;
    private String orderId;
    /**
     * Stays null until setCallback is called; until then, add-new requests are dropped.
     */
    private CardSelectedListener callback;
    /**
     * Set only when arguments are present; getGroupTitle returns null otherwise.
     */
    private String groupTitle;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * The bundle keys written here are the same ones bindViews reads back. A fragment built
     * without this factory has no arguments, and then no adapter is ever created.
     */
    public static PaymentModeListFragment newInstance(PaymentModeGroup group, String imageUri, String actionIconUri, String imageBaseUrl) {
        PaymentModeListFragment fragment = new PaymentModeListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_group", group);
        bundle.putString("data_cdn", imageUri);
        bundle.putString("image_uri", actionIconUri);
        bundle.putString("image_group_uri", imageBaseUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_mode_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(getView());
    }

    private void bindViews(View view) {
        if (getActivity().getIntent() != null) {
            orderId = getActivity().getIntent().getStringExtra("order_id_key");
        }
        view.findViewById(R.id.PFProceedButton).setOnClickListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.PFRecyclerView);
        Bundle args = getArguments();
        if (args != null) {
            // When arguments exist they must hold payment_group, because getTitle is called
            // without a null check.
            PaymentModeGroup group = args.getParcelable("payment_group");
            groupTitle = group.getTitle();
            String imageUri = args.getString("data_cdn");
            String actionIconUri = args.getString("image_uri");
            String cardIconBaseUrl = args.getString("image_group_uri");
            // setupModes receives "image_uri" as its third argument and "image_group_uri" as its
            // fourth.
            setupModes(group, imageUri, actionIconUri, cardIconBaseUrl);
        }
    }

    /**
     * Clears this page's selection when another group's page becomes active. For example, the page
     * for group 3 clears on groupId 5 but keeps its selection on 3. It does nothing before the
     * adapter exists.
     */
    public void clearSelectionIfChanged(int groupId) {
        if (getArguments() != null) {
            PaymentModeGroup group = getArguments().getParcelable("payment_group");
            if (group != null) {
                if (paymentAdapter != null && groupId != group.getId())
                    paymentAdapter.setSelectedPosition(-1);
            }
        }
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    private void setupModes(final PaymentModeGroup group,
                            String dataCdn,
                            String actionIconUri,
                            String imageBaseUrl) {
        // A null group or a null mode list leaves paymentAdapter null, so later submit and clear
        // calls do nothing.
        if (group != null && group.getPaymentModes() != null) {
            paymentAdapter = new PaymentModeAdapter(
                    getContext(),
                    group.getPaymentModes(),
                    dataCdn,
                    actionIconUri,
                    imageBaseUrl
            );

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(paymentAdapter);

            paymentAdapter.setListener(new PaymentModeAdapter.PaymentModeListener() {
                @Override
                public void onAddNewRequested(PaymentAddAccountResponse2 paymentOption) {
                    onPaymentModeAction(paymentOption);
                }

                @Override
                public void onPaymentSelected(PaymentAddAccountResponse2 paymentOption) {
                    KnowMoreDialog dialog = new KnowMoreDialog();
                    Bundle args = new Bundle();
                    // The dialog's "url" argument is filled from the option's getMobileNumber
                    // value.
                    args.putString("url", paymentOption.getMobileNumber());
                    dialog.setArguments(args);
                    dialog.setListener(new KnowMoreDialog.OnOkListener() {
                        @Override
                        public void onOk() {
                            // OK submits whatever the adapter currently has selected, so the
                            // tapped mode must already be selected there.
                            submitSelection();
                        }
                    });
                    dialog.show(getFragmentManager(), "");
                }

                @Override
                public void onSelectionChanged() {
                    ((PaymentTabFragment) getParentFragment()).selectPage(group.getId());
                }
            });
        }
    }

    private void onPaymentModeAction(PaymentAddAccountResponse2 paymentOption) {
        // Add-new requests are handed to the listener instead of starting an action from this
        // fragment.
        if (callback != null) {
            callback.onCardSelected(paymentOption);
        }
    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }

    @Override
    public void setProgressVisible(boolean progressVisible) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.PFProceedButton:
                submitSelection();
                break;
        }
    }

    private void submitSelection() {
        if (paymentAdapter != null) {
            int id = paymentAdapter.getSelectedCardId();
            String accountId = paymentAdapter.getSelectedId();
            PaymentAddAccountResponse2 paymentOption = paymentAdapter.getSelectedOption();
            // The checks match the direct payment screen: -1 means no mode is chosen, and a
            // missing account id is rejected only when the option has saved accounts or an add
            // action.
            if (id == -1) {
                AppUtils.showDialog(getActivity(), "Please select mode", Style.ALERT, (ViewGroup) getView());
            } else {
                if (TextUtils.isEmpty(accountId)) {
                    ArrayList<AddedAccount> options = paymentOption.getAccounts();
                    ActionResponse addAction = paymentOption.getAction();
                    if (options != null && options.size() != 0 || addAction != null) {
                        AppUtils.showDialog(getActivity(), "Please select account", Style.ALERT, (ViewGroup) getView());
                        return;
                    }
                }
                if (TextUtils.isEmpty(orderId)) {
                    // With no order id, the choice goes back on the activity's own launching
                    // intent as the RESULT_OK data, and the screen closes.
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("ACCOUNT_MODE_ID", id);
                    intent.putExtra("ACCOUNT_ID", accountId);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    changeOrderPaymentMode(accountId);
                }
            }
        }
    }

    private void changeOrderPaymentMode(String accountId) {
        final FragmentActivity activity = getActivity();
        ((PaymentActivityV2) activity).setProgressVisible(true);
        ChangeOrderPaymentModeRequest request = new ChangeOrderPaymentModeRequest(orderId, accountId);
        new ChangeOrderPaymentModeApi().executeRequest(request, new AuthAwareCallback<ChangeOrderPaymentModeResponse>(activity, ((SessionBaseActivity) activity).getSessionListener()) {
            @Override
            protected void handleApiError(ApiError error) {
                AppUtils.showDialog(PaymentModeListFragment.this.getActivity(), error.getMessage(), Style.ALERT, (ViewGroup) PaymentModeListFragment.this.getView());
            }

            @Override
            public void onComplete() {
                ((PaymentActivityV2) activity).setProgressVisible(false);
            }

            @Override
            public void onSuccess(ChangeOrderPaymentModeResponse response) {
                super.onSuccess(response);
                // Only a success value of 1 closes the screen. Other values show the server
                // message when it is not empty.
                if (response.getSuccess() == 1) {
                    if (PaymentModeListFragment.this.getActivity() != null)
                        PaymentModeListFragment.this.getActivity().finish();
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    AppUtils.showDialog(PaymentModeListFragment.this.getActivity(), response.getMessage(), Style.ALERT, (ViewGroup) PaymentModeListFragment.this.getView());
                }
            }
        });
    }

    @Override
    public void forwardResult(String action, String title) {

    }

    @Override
    public OnItemActionListener getCommonSettings() {
        // Returns the host activity when it implements OnItemActionListener, and null otherwise.
        return getActivity() instanceof OnItemActionListener ? (OnItemActionListener) getActivity() : null;
    }

    @Override
    public int getRequestCode() {
        return R.id.paymentTabFragment;
    }

    @Override
    public void showFragment(android.support.v4.app.DialogFragment fragment, String tag) {

    }

    @Override
    public void onAccountAdded(int accountMode, AddedAccount account) {
        // paymentAdapter must exist here. The new account's id is stored on the matching option
        // before the account is added to the adapter's list.
        PaymentAddAccountResponse2 option = paymentAdapter.findOptionById(accountMode);
        if (option != null) {
            option.setAccountCode(account.getAccountId());
        }
        paymentAdapter.addAccount(accountMode, account);
    }

    @Override
    public void onAccountCancelled() {
        // Resetting to position -1 and rebinding every row clears the selection that the cancelled
        // add was made from.
        paymentAdapter.setSelectedPosition(-1);
        paymentAdapter.notifyDataSetChanged();
    }

    public void setCallback(CardSelectedListener callback) {
        this.callback = callback;
    }
}
