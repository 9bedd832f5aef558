/*
 * Shows the payment options for a product or for an existing order as tabs, one page per payment
 * mode group returned by the server. createView inflates the layout, reads price, order id and
 * product line from the hosting activity's intent, then checkLogin either opens login for result
 * (code 101) or fetches the payment details; onActivityResult resumes that flow after login. A
 * successful response builds a PaymentGroupPagerAdapter that feeds the ViewPager and TabLayout. A
 * selected card either runs an app action built from the account's action data or switches to its
 * group's tab, and added or cancelled account results are passed to the current page when it is a
 * PaymentModeListFragment.
 */
package in.solralio.dortavel.payment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.common.api.AuthAwareCallback;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.payment.PaymentActivityV2;
import in.solralio.dortavel.payment.adapter.CardSelectedListener;
import in.solralio.dortavel.payment.adapter.PaymentGroupPagerAdapter;
import in.solralio.dortavel.payment.api.service.OrderPaymentDetailV2Api;
import in.solralio.dortavel.payment.api.service.PaymentDetailV2Api;
import in.solralio.dortavel.payment.api.request.OrderPaymentDetailRequest;
import in.solralio.dortavel.payment.api.request.PaymentDetailRequest;
import in.solralio.dortavel.payment.api.response.AddedAccount;
import in.solralio.dortavel.payment.api.response.PaymentAddAccountResponse2;
import in.solralio.dortavel.payment.api.response.PaymentDetailResponseV2;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.PriceFormatter;

import java.util.HashMap;
import java.util.Map;

public class PaymentTabFragment extends UMBaseFragment implements AppModule.Host, CardSelectedListener ,PaymentFragment.AccountResultListener{
    /**
     * Found in createView; adapter stays null until a details response reaches setupTabs, which is
     * why onCardSelected and the account callbacks check both for null.
     */
    protected ViewPager pager;
    protected PaymentGroupPagerAdapter adapter;
    private View rootView;
    /**
     * Read from the "product_quote_id" extra only when there is no order id; -1 when the extra is
     * missing.
     */
    private int productLineId;
    /**
     * From the "PRODUCT_PRICE" extra, 0 when missing; shown formatted and sent in the
     * PaymentDetailRequest.
     */
    private int productPrice;
    private boolean loggedIn;
    /**
     * When non-empty, details are fetched by order instead of by price and product line.
     */
    private String orderId;
    /**
     * Shown again through activityCallback.onMessage whenever a child fragment is popped.
     */
    private String productName;


    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Request code 101 is the one onActivityResult waits for to continue after login.
     */
    private void checkLogin() {
        loggedIn = SignInManager.isSignedIn();
        if (!loggedIn) {
            startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 101);
        } else {
            loadPaymentDetails();
        }
    }

    /**
     * The host activity must be both a PaymentActivityV2 and a SessionBaseActivity, since it is
     * cast to each; progress is shown here and hidden in onComplete.
     */
    private void loadPaymentDetails() {
        final FragmentActivity activity = getActivity();
        ((PaymentActivityV2) activity).setProgressVisible(true);
        OnRefreshListener listener = ((SessionBaseActivity) activity).getSessionListener();
        AuthAwareCallback<PaymentDetailResponseV2> callback = new AuthAwareCallback<PaymentDetailResponseV2>(activity, listener) {
            @Override
            protected void handleApiError(ApiError apiError) {
                apiError.printStackTrace();
                // The callback can arrive after the fragment is detached, so the activity is
                // checked before it is finished.
                if (PaymentTabFragment.this.getActivity()!=null){
                    PaymentTabFragment.this.getActivity().finish();
                }

            }

            @Override
            public void onComplete() {
                ((PaymentActivityV2) activity).setProgressVisible(false);
            }

            @Override
            public void onSuccess(PaymentDetailResponseV2 response) {
                super.onSuccess(response);
                // nothing to pay with: close the screen
                if (PaymentTabFragment.this.getActivity()!=null&&response.getPaymentModeGroup()!=null&&response.getPaymentModeGroup().isEmpty()){
                    PaymentTabFragment.this.getActivity().finish();
                }
                setupTabs(response);
            }
        };
        // Null or "" order id selects the price-based request; any other value selects the
        // order-based request.
        if (TextUtils.isEmpty(orderId)) {
            PaymentDetailRequest request = new PaymentDetailRequest(productPrice);
            Bundle bundle=getArguments();
            // The pin code comes from the fragment arguments when present, otherwise from
            // PreferenceStore; both use "postal_code_key" and the same default value.
            if (bundle==null){
                request.setPinCode(PreferenceStore.getStringOrDefault("postal_code_key", "122001"));
            }else {
                request.setPinCode(bundle.getString("postal_code_key","122001"));
            }
            request.setProductLineId(productLineId);
            new PaymentDetailV2Api().executeRequest(request, callback);
        } else {
            OrderPaymentDetailRequest request = new OrderPaymentDetailRequest(orderId);
            new OrderPaymentDetailV2Api().executeRequest(request, callback);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 101 is handled: RESULT_OK with "user_login_key" true runs checkLogin again,
        // which re-reads SignInManager and loads details; RESULT_OK with false does nothing; any
        // other result closes the host activity.
        switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    loggedIn = data.getBooleanExtra("user_login_key", false);
                    if (loggedIn) {
                        checkLogin();
                    }
                } else {
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void showFragment(DialogFragment fragment, String tag) {
    }

    /**
     * A new adapter on the child fragment manager replaces any earlier one; the page-change
     * listener moves the selected tab on swipes and the tab listener moves the pager on taps.
     * setupWithViewPager builds the tabs from the adapter's page titles.
     */
    private void setupTabs(PaymentDetailResponseV2 response) {
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        adapter = new PaymentGroupPagerAdapter(getChildFragmentManager(), response,PaymentTabFragment.this);
        pager.setAdapter(adapter);

        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps every page's fragment alive when off-screen, so each group page keeps its state
        // while the user switches tabs.
        pager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }

    @Override
    public void setProgressVisible(boolean visible) {
    }

    @Override
    public void forwardResult(String key, String message) {

    }

    /**
     * Valid only after setupTabs has created the adapter.
     */
    public void selectPage(int index) {
        adapter.setSelectedItem(index);
    }

    /**
     * Order matters: pager must be found before setupTabs uses it, and readIntentExtras must run
     * before checkLogin so the request gets the price and order id.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab_payment, container, false);
        pager = (ViewPager) rootView.findViewById(R.id.vp_pages);
        readIntentExtras(rootView);
        checkLogin();
        return rootView;
    }



    @Override
    public OnItemActionListener getCommonSettings() {
        return activityCallback;
    }


    /**
     * The price is shown even when it is 0; product line and name are read only for the
     * price-based flow.
     */
    private void readIntentExtras(View rootView) {
        final TextView textView = (TextView) rootView.findViewById(R.id.PFAmountTextView);
        Intent intent = getActivity().getIntent();
        if (intent != null) {

            productPrice = intent.getIntExtra("PRODUCT_PRICE", 0);
            textView.setText(PriceFormatter.formatPrice(productPrice));

            orderId = getActivity().getIntent().getStringExtra("order_id_key");
            if (TextUtils.isEmpty(orderId)) {
                productLineId = getActivity().getIntent().getIntExtra("product_quote_id", -1);
                productName=getActivity().getIntent().getStringExtra("PRODUCT_NAME");
                if (productLineId == -1) {
                }
            }
        }

    }

    @Override
    public int getRequestCode() {
        return R.id.paymentTabFragment;
    }

    @Override
    public boolean onBackPressed2() {
        // Back first pops a child fragment; only when none is on the stack does the base class
        // handle it.
        return popChildFragment() || super.onBackPressed2();
    }

    @Override
    public boolean popChildFragment() {
        // pop a child fragment from the back stack, if any, and show the product name again
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            activityCallback.onMessage(productName);
            // Returning true marks the back press as consumed.
            return true;
        }
        return false;
    }

    /**
     * Does nothing without an action. An action whose type is not SHOW_ACCOUNT_LIST, or any action
     * while pager or adapter is still null, runs as an app module; otherwise the pager moves to
     * the account's group tab.
     */
    @Override
    public void onCardSelected(PaymentAddAccountResponse2 accountResponse) {

        ActionResponse actionResponse = accountResponse.getAction();
        if (actionResponse != null) {
            if(ValidationUtils.isEmpty(actionResponse.getActionType())||
                    !actionResponse.getActionType().equalsIgnoreCase(ActionType.SHOW_ACCOUNT_LIST.getValue())||
                    pager==null||
                    adapter==null) {
                Map<String, String> actionData = actionResponse.getActionData();
                if (actionData == null) {
                    // A fresh map is made so "id" and "title" can always be added.
                    actionData = new HashMap<>();
                }
                // E.g. account id 42 becomes "id" = "42" and the first line becomes "title";
                // createAction then builds the module with this fragment as host, and a null
                // module is skipped.
                actionData.put("id", accountResponse.getAccountId() + "");
                actionData.put("title", accountResponse.getFirstLine());
                actionResponse.setActionData(actionData);
                AppModule appModule = ActionType.createAction(actionResponse, PaymentTabFragment.this);
                if (appModule != null) {
                    appModule.execute();
                }
            }else {
            // switch to the tab of the selected account's group
            int selectedIndex =adapter.findGroupIndexById(accountResponse.getSmsGroupId());
                // A negative index means no group matched, so the current tab stays.
                if(selectedIndex >=0){
                    pager.setCurrentItem(selectedIndex);
                }
            }

        }
    }

    @Override
    public void onAccountAdded(int requestCode, AddedAccount response) {
        // Before tabs are set up, or when the current page is another fragment type, the result is
        // dropped.
        if (pager != null && adapter != null) {
            Fragment fragment = adapter.getItem(pager.getCurrentItem());
            if (fragment != null && fragment instanceof PaymentModeListFragment) {
                ((PaymentModeListFragment) fragment).onAccountAdded(requestCode, response);
            }
        }
    }

    @Override
    public void onAccountCancelled() {
        // Same routing as onAccountAdded, for a cancelled add.
        if (pager != null && adapter != null) {
            Fragment fragment = adapter.getItem(pager.getCurrentItem());
            if (fragment != null && fragment instanceof PaymentModeListFragment) {
                ((PaymentModeListFragment) fragment).onAccountCancelled();
            }
        }
    }
}
