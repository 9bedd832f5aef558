/*
 * Runs pickup scheduling for a device quote. Static starters pack quote data into intent extras,
 * and onInit hands those extras to SchedulePickupFragment and asks for a login when the user is
 * not signed in. A successful login makes the fragment rebuild its view. Fragment clicks arrive
 * through onResult: one opens a new-address form and another opens the order's detail screen, and
 * coming back from that detail screen clears the task to the main screen. Static helpers also read
 * and bump a stored count and read the stored pin code in Preferences.
 */
package in.solralio.dortavel.user_module.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.payment.api.response.ShortAccountInfo;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.activity.callback.ResultCallback2;
import in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment;
import in.solralio.dortavel.user_module.activity.fragment.SchedulePickupFragment;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.UiUtils;

public class SchedulePickUpActivity extends SessionBaseActivity implements ResultCallback2, ActionCallback {

    /**
     * signedIn is read at every creation and updated from the login result.
     */
    private boolean signedIn;
    /**
     * Keeps 2 only when the intent has no extras. With extras lacking the key, getInt gives 0, as
     * with startWithQuoteId, which never sets it.
     */
    private int serviceRequestType = 2;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(openHome());
        signedIn = SignInManager.isSignedIn();
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                serviceRequestType = bundle.getInt("service_request_type");
            }
            // The fragment is shown even before login, and the login screen opens over it; it is
            // refreshed once login succeeds.
            onToggle(SchedulePickupFragment.newInstance(bundle), false);
            if (!signedIn) {
                // 101 is the login request code, handled in onActivityResult.
                startActivityForResult(new Intent(this, UserLoginActivity.class), 101);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.um_activity_schedule_pick_up;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK that lacks the user_login_key flag leaves signedIn false and the
                    // fragment untouched.
                    signedIn = data.getBooleanExtra("user_login_key", false);
                    if (signedIn) {
                        showPickupFragment();
                    }
                } else {
                    // Backing out of login closes pickup scheduling.
                    finish();
                }
                break;
            // 1001 is the return from the order-detail screen opened in onResult; any result code
            // sends the user to the main screen.
            case 1001:
                goToMain();
                break;
        }
    }

    private void showPickupFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment schedulePickupFragment = fragmentManager.findFragmentById(openHome());
        // Detaching and re-attaching in one transaction destroys and recreates the fragment's view
        // without replacing the fragment, so it redraws with the signed-in state.
        fragmentTransaction.detach(schedulePickupFragment);
        fragmentTransaction.attach(schedulePickupFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onResult(int viewId, Bundle bundle) {
        switch (viewId) {
            case R.id.pickup_details_okay:
                // A non-null bundle here passes with no further action in this screen.
                if (bundle == null) {
                    UiUtils.logVerbose("Data should not be null");
                    return;
                }
                break;
            case R.id.add_new_address:
                onToggle(new NewAddressFragment(), true);
                break;
            case R.id.send_email:
                if (bundle == null) {
                    UiUtils.logVerbose("Data should not be null");
                    return;
                }
                // Opened for result so that its return (request 1001) leads to goToMain.
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("order_id_key",bundle.getString("order_id_key"));
                intent.putExtra("service_request_type",serviceRequestType);
                startActivityForResult(intent,1001);
                break;
        }
    }

    /**
     * Same as start, with no product id or brand name and a base price of -1.
     */
    public static void startWithDefaults(Activity activity, String quoteId, String queryId, int productLineId, int answerid, String optionId,
                                         String optionValue, byte os, int defaultPricing, int vendorId, int requestType,
                                         String imgId, String[] answersId, ShortAccountInfo shortAccountInfo) {
        if (activity == null) {
            UiUtils.logVerbose("Activity must not be null");
            return;
        }
        start(activity,quoteId,queryId,productLineId,answerid,optionId,optionValue, os,defaultPricing,vendorId,requestType,imgId,answersId,shortAccountInfo,null,null,-1);
    }

    /**
     * Opens pickup scheduling for a quote just made (the report screen): the quote travels whole,
     * so payment and the image bonus can use it. The last argument is the service request type:
     * 0 from the sell paths, 1 from a repair booking (RepairQuoteFragment), whose pickup offers
     * the quote's payment options.
     */
    public static void startWithQuote(Activity activity, QuoteResponse quoteResponse, int quoteAmount, byte currentDevice,
                                      String postalCode, int couponAmount, int vendorId, int requestCode, int serviceRequestType) {
        if (activity == null) {
            UiUtils.logVerbose("Activity must not be null");
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString("quote_id_key", quoteResponse.getQuoteId());
        arguments.putString("postal_code_key", postalCode);
        arguments.putString("query_id_key", quoteResponse.getQueryId());
        arguments.putInt("product_line_id_key", quoteResponse.getProductLineId());
        arguments.putString("product_name_key", quoteResponse.getProductName());
        arguments.putInt("quote_amount_key", quoteAmount);
        arguments.putByte("current_device", currentDevice);
        // Both the whole quote and its separate fields are sent, so readers of either form find
        // their data.
        arguments.putParcelable("quote_detail_key", quoteResponse);
        arguments.putInt("coupon_amount_key", couponAmount);
        arguments.putInt("key_vendor_id", vendorId);
        // The request type is put under two keys with the same value.
        arguments.putInt("setvice_request_type", serviceRequestType);
        arguments.putInt("service_request_type", serviceRequestType);
        arguments.putString("invoice_image_id", quoteResponse.getInvoiceImage());
        arguments.putStringArray("device_image_id", quoteResponse.getDeviceImageList());
        // The image bonus is taken from the quote's device bonus amount.
        arguments.putInt("key_image_bonus_amount", quoteResponse.getBonusAmountForDevice());

        Intent intent = new Intent(activity, SchedulePickUpActivity.class);
        intent.putExtras(arguments);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens pickup scheduling for a quote known by its ids only (a server action).
     */
    public static void startWithQuoteId(Activity activity, String quoteId, String postalCode, String queryId, int productLineId,
                                        String productName, int quoteAmount, int requestCode, byte currentDevice) {
        if (activity == null) {
            UiUtils.logVerbose("Activity must not be null");
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString("quote_id_key", quoteId);
        arguments.putString("postal_code_key", postalCode);
        arguments.putString("query_id_key", queryId);
        arguments.putInt("product_line_id_key", productLineId);
        arguments.putString("product_name_key", productName);
        arguments.putInt("quote_amount_key", quoteAmount);
        arguments.putByte("current_device", currentDevice);

        Intent intent = new Intent(activity, SchedulePickUpActivity.class);
        intent.putExtras(arguments);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Arguments go to keys by position, not by name: answerid fills quote_amount_key, optionId
     * fills postal_code_key, optionValue fills product_name_key, defaultPricing fills
     * coupon_amount_key and answersId fills device_image_id. Unlike the other starters, it uses
     * startActivity, so the caller gets no result.
     */
    public static void start(Activity activity, String quoteId, String queryId, int productLineId, int answerid, String optionId,
                             String optionValue, byte os, int defaultPricing, int vendorId, int requestType,
                             String imgId, String[] answersId, ShortAccountInfo shortAccountInfo, String idProduct, String brandName, int total_price) {
        if (activity == null) {
            UiUtils.logVerbose("Activity must not be null");
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString("quote_id_key", quoteId);
        arguments.putString("query_id_key", queryId);
        arguments.putInt("product_line_id_key", productLineId);
        arguments.putInt("quote_amount_key", answerid);
        arguments.putString("postal_code_key", optionId);
        arguments.putString("product_name_key", optionValue);
        arguments.putByte("current_device", os);
        arguments.putInt("coupon_amount_key", defaultPricing);
        arguments.putInt("key_vendor_id", vendorId);
        arguments.putInt("service_request_type", requestType);
        arguments.putString("invoice_image_id", imgId);
        arguments.putStringArray("device_image_id", answersId);
        arguments.putParcelable("opm_selection_data", shortAccountInfo);
        arguments.putString("id_product", idProduct);
        arguments.putString("brand_name_key", brandName);
        arguments.putInt("base_price_key", total_price);

        Intent intent = new Intent(activity, SchedulePickUpActivity.class);
        intent.putExtras(arguments);
        activity.startActivity(intent);
    }

    /**
     * The login screen is started before the sign-out runs; its result then arrives under 101 like
     * the first login.
     */
    @Override
    public void onAction() {
        startActivityForResult(new Intent(this, UserLoginActivity.class), 101);
        SignInManager.signOut(this);
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK starts the main screen in a fresh task, and finish closes this
        // one as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Adds one to the stored count: a stored 3 becomes 4, and a missing value, read as 0, becomes
     * 1.
     */
    public static void onCleared() {
        Preferences.getInstance().put("sell_query_count_key",getSourceType()+1);
    }

    /**
     * The pin code pickups are scheduled in: the one stored with the chosen city.
     */
    public static String getPickupPinCode() {
        // Returns null when no pin code is stored.
        return Preferences.getInstance().getString("postal_code_key", null);
    }

    public static int getSourceType() {
        // Boxed default selects the read accessor
        return Preferences.getInstance().get("sell_query_count_key",Integer.valueOf(0));
    }

    private int openHome() {
        return  R.id.schedule_pickup_container;
    }
}
