/*
 * Shows the payment modes for either an existing order or a product about to be bought, and then
 * returns or applies the user's choice. onViewCreated reads the price, order id, product line id
 * and name from the host activity's intent. It makes sure the user is signed in, launching the
 * login screen and resuming in onActivityResult, before fetching the modes. The details come from
 * one of two APIs, chosen by whether an order id is present, and the response fills a
 * PaymentModeAdapter. The proceed button checks the adapter's selection and either hands it back
 * as an activity result or asks the server to change the order's payment mode.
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
import android.widget.TextView;

import com.solralio.dortavel.R;

import a.b.a.a.a.f;
import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.common.api.AuthAwareCallback;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.payment.PaymentActivity;
import in.solralio.dortavel.payment.adapter.PaymentModeAdapter;
import in.solralio.dortavel.payment.api.service.ChangeOrderPaymentModeApi;
import in.solralio.dortavel.payment.api.service.OrderPaymentDetailApi;
import in.solralio.dortavel.payment.api.service.PaymentDetailApi;
import in.solralio.dortavel.payment.api.request.ChangeOrderPaymentModeRequest;
import in.solralio.dortavel.payment.api.request.OrderPaymentDetailRequest;
import in.solralio.dortavel.payment.api.request.PaymentDetailRequest;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.api.response.ChangeOrderPaymentModeResponse;
import in.solralio.dortavel.payment.api.response.PaymentAddAccountResponse2;
import in.solralio.dortavel.payment.api.response.PaymentDetailResponse;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;
import in.solralio.dortavel.user_module.activity.UserLoginActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PaymentFragment2 extends BaseFragment implements View.OnClickListener, AppModule.Host, PaymentFragment.AccountResultListener {
    private PaymentModeAdapter paymentAdapter;
    private RecyclerView recyclerView;
    /**
     * Read from PRODUCT_PRICE with a default of 0; it is used both for the amount label and for
     * PaymentDetailRequest.
     */
    private int productPrice;
    /**
     * An empty or null value puts the fragment in product mode; any other value puts it in order
     * mode, which changes both the detail request and what submitting does.
     */
    private String orderId;
    /**
     * Only read from the intent when orderId is empty, with -1 meaning the extra was absent;
     * otherwise it keeps Java's default of 0.
     */
    private int productLineId;
    private boolean loggedIn;
    private String productName;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    public static PaymentFragment2 newInstance() {
        return new PaymentFragment2();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(getView());
        if (TextUtils.isEmpty(orderId) && productLineId == -1) {
            return;
        }
        checkLoginAndLoad();
    }

    private void checkLoginAndLoad() {
        // This is re-read on every call, so the retry from onActivityResult checks SignInManager
        // again rather than trusting the login extra. If it still reports signed out, the login
        // screen opens again.
        loggedIn = SignInManager.isSignedIn();

        if (!loggedIn) {
            // Request code 101 pairs with the case handled in onActivityResult.
            startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 101);
        } else {
            loadPaymentDetails();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the login screen
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK, the user_login_key extra decides whether loading is retried.
                    // If it is false, nothing happens and the list stays empty.
                    loggedIn = data.getBooleanExtra("user_login_key", false);
                    if (loggedIn) {
                        checkLoginAndLoad();
                    }
                } else {
                    // Any other result, such as backing out of login, closes the whole payment
                    // screen.
                    getActivity().finish();
                }
                break;
        }
    }

    private void bindViews(View view) {
        TextView productAmountView = (TextView) view.findViewById(R.id.PFAmountTextView);
        recyclerView = (RecyclerView) view.findViewById(R.id.PFRecyclerView);
        if (getActivity().getIntent() != null) {
            productPrice = getActivity().getIntent().getIntExtra("PRODUCT_PRICE", 0);
            productAmountView.setText(PriceFormatter.formatPrice(productPrice));
            orderId = getActivity().getIntent().getStringExtra("order_id_key");
            if (TextUtils.isEmpty(orderId)) {
                productLineId = getActivity().getIntent().getIntExtra("product_quote_id", -1);
                productName = getActivity().getIntent().getStringExtra("PRODUCT_NAME");
                if (productLineId == -1) {
                    getActivity().finish();
                }
            }
        }
        view.findViewById(R.id.PFProceedButton).setOnClickListener(this);
    }

    private void loadPaymentDetails() {
        // The host must be both a PaymentActivity and a SessionBaseActivity, or these casts throw.
        // The activity is captured once so that onComplete hides the same progress indicator it
        // showed.
        final FragmentActivity activity = getActivity();
        ((PaymentActivity) activity).setProgressVisible(true);

        final OnRefreshListener refreshListener = ((SessionBaseActivity) activity).getSessionListener();
        AuthAwareCallback<PaymentDetailResponse> callback = new AuthAwareCallback<PaymentDetailResponse>(activity, refreshListener) {
            @Override
            protected void handleApiError(ApiError error) {
                error.printStackTrace();
                // The callback can arrive after the fragment is detached, so the activity is
                // checked before finishing.
                if (PaymentFragment2.this.getActivity() != null) {
                    PaymentFragment2.this.getActivity().finish();
                }
            }

            @Override
            public void onComplete() {
                ((PaymentActivity) activity).setProgressVisible(false);
            }

            @Override
            public void onSuccess(PaymentDetailResponse response) {
                super.onSuccess(response);
                // An empty mode list closes the screen, but a null list does not. In both cases
                // showPaymentModes still runs.
                if (PaymentFragment2.this.getActivity() != null && response.getPaymentModes() != null && response.getPaymentModes().size() == 0)
                    PaymentFragment2.this.getActivity().finish();

                showPaymentModes(response);
            }
        };
        // In product mode the pin code comes from the postal_code_key argument, or from
        // PreferenceStore when there are no arguments, with "122001" as the fallback in both.
        // newInstance sets no arguments, so the preference path applies to fragments built that
        // way.
        if (TextUtils.isEmpty(orderId)) {
            PaymentDetailRequest request = new PaymentDetailRequest(productPrice);
            Bundle arguments = getArguments();
            if (arguments == null)
                request.setPinCode(PreferenceStore.getStringOrDefault("postal_code_key", "122001"));
            else
                request.setPinCode(arguments.getString("postal_code_key", "122001"));
            request.setProductLineId(productLineId);
            new PaymentDetailApi().sendRequest(request, callback);
        } else {
            OrderPaymentDetailRequest request = new OrderPaymentDetailRequest(orderId);
            new OrderPaymentDetailApi().sendRequest(request, callback);
        }
    }

    private void showPaymentModes(PaymentDetailResponse response) {
        if (response != null) {
            // A new adapter is built for each response. The fourth constructor argument is an
            // empty string here, whereas PaymentModeListFragment passes an action icon URI in that
            // slot.
            paymentAdapter = new PaymentModeAdapter(getContext(),
                    response.getPaymentModes(),
                    response.getCdn(),
                    "",
                    response.getImageUrl());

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

                }

                @Override
                public void onSelectionChanged() {

                }
            });
        }
    }

    private void onPaymentModeAction(PaymentAddAccountResponse2 paymentOption) {
        // Pass the payment mode id and title on to the action being started
        ActionResponse action = paymentOption.getAction();
        // An existing action-data map is modified in place, and any earlier "id" or "title" entry
        // is overwritten. For example, account id 7 becomes the string "7".
        Map<String, String> params = action.getActionData();
        if (params == null)
            params = new HashMap<>();
        params.put("id", "" + paymentOption.getAccountId());
        params.put("title", paymentOption.getFirstLine());
        action.setActionData(params);

        // createAction may return null, in which case the tap has no effect.
        AppModule module = ActionType.createAction(action, this);
        if (module != null) {
            module.execute();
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
            // A selected card id of -1 means no mode is chosen.
            if (id == -1) {
                AppUtils.showDialog(getActivity(), "Please select mode", f.a_5, (ViewGroup) getView());
            } else {
                // With no account id, submission is blocked only when the option has saved
                // accounts or an add action. An option with neither goes ahead with an empty
                // account id.
                if (TextUtils.isEmpty(accountId)) {
                    ArrayList<AddedAccount> options = paymentOption.getAccounts();
                    ActionResponse addAction = paymentOption.getAction();
                    if (options != null && options.size() != 0 || addAction != null) {
                        AppUtils.showDialog(getActivity(), "Please select account", f.a_5, (ViewGroup) getView());
                        return;
                    }
                }
                if (TextUtils.isEmpty(orderId)) {
                    // The result is written onto the activity's own launching intent, which is
                    // then returned to the caller as the RESULT_OK data.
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
        ((PaymentActivity) activity).setProgressVisible(true);
        ChangeOrderPaymentModeRequest request = new ChangeOrderPaymentModeRequest(orderId, accountId);
        new ChangeOrderPaymentModeApi().sendRequest(request, new AuthAwareCallback<ChangeOrderPaymentModeResponse>(activity, ((SessionBaseActivity) activity).getSessionListener()) {
            @Override
            protected void handleApiError(ApiError error) {
                AppUtils.showDialog(PaymentFragment2.this.getActivity(), error.getMessage(), f.a_5, (ViewGroup) PaymentFragment2.this.getView());
            }

            @Override
            public void onComplete() {
                ((PaymentActivity) activity).setProgressVisible(false);
            }

            @Override
            public void onSuccess(ChangeOrderPaymentModeResponse response) {
                super.onSuccess(response);
                // Only a success value of 1 closes the screen. Other values show the server
                // message if there is one, and otherwise do nothing.
                if (response.getSuccess() == 1) {
                    if (PaymentFragment2.this.getActivity() != null)
                        PaymentFragment2.this.getActivity().finish();
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    AppUtils.showDialog(PaymentFragment2.this.getActivity(), response.getMessage(), f.a_5, (ViewGroup) PaymentFragment2.this.getView());
                }
            }
        });
    }

    @Override
    public void forwardResult(String action, String title) {

    }

    @Override
    public OnItemActionListener getCommonSettings() {
        // Returns the commonSettings field inherited from BaseFragment; the account callbacks
        // below also call onMessage on it.
        return commonSettings;
    }

    @Override
    public int getRequestCode() {
        return R.id.paymentFragment;
    }

    @Override
    public void showFragment(android.support.v4.app.DialogFragment fragment, String tag) {

    }

    @Override
    public void onAccountAdded(int accountMode, AddedAccount account) {
        // Re-sends productName to commonSettings, stamps the new account id on the matching
        // option, then adds the account to the adapter. paymentAdapter must already exist, which
        // means the modes have loaded.
        commonSettings.onMessage(productName);
        PaymentAddAccountResponse2 option = paymentAdapter.findOptionById(accountMode);
        if (option != null) {
            option.setAccountCode(account.getAccountId());
        }
        paymentAdapter.addAccount(accountMode, account);
    }

    @Override
    public void onAccountCancelled() {
        commonSettings.onMessage(productName);
        // Cancelling clears the selection so that a half-finished add does not stay selected.
        paymentAdapter.setSelectedPosition(-1);
        paymentAdapter.refresh();
    }

    @Override
    public boolean onBackPressed() {
        // The back press first goes to the child fragments; only when none is popped does the base
        // class handle it.
        return popChildFragment() || super.onBackPressed();
    }

    @Override
    public boolean popChildFragment() {
        // When the check on the child fragment manager passes, the manager is called, productName
        // is re-sent to commonSettings, and true is returned so the back press is consumed.
        if (getChildFragmentManager().d() > 0) {
            getChildFragmentManager().b();
            commonSettings.onMessage(productName);
            return true;
        }
        return false;
    }
}
