/*
 * Hosts the tabbed payment screen. Callers launch it through the static helpers, which put the
 * product name, price, quote id, order id or postal code into intent extras. onInit then registers
 * the container and, on first creation only, wraps the "postal_code_key" extra into a
 * PaymentTabFragment's arguments and shows it with onToggle. Each creation passes "Payment Mode"
 * to onMessage, and setProgressVisible routes to the base class progress calls.
 */
package in.solralio.dortavel.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.payment.fragment.PaymentTabFragment;

public class PaymentActivityV2 extends SessionBaseActivity {

    private static final String PRODUCT_NAME = "PRODUCT_NAME";
    private static final String PRODUCT_PRICE = "PRODUCT_PRICE";
    /**
     * The only public extra key; the other two can be named only inside this class.
     */
    public static final String PRODUCT_QUOTE_ID = "product_quote_id";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment_v2;
    }

    /**
     * Starting through the fragment routes the result to that fragment under requestCode. The
     * fragment must be attached, because its activity is the context of the intent.
     */
    public static void startFromFragmentForResult(Fragment fragment, String productName, int productPrice, int productQuoteId, int requestCode, String postalCode) {
        Intent intent = buildIntent(fragment.getActivity(), productName, productPrice, productQuoteId, postalCode);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Order-based entry that sets only the order id and price, so the fragment receives a null
     * postal code.
     */
    public static void start(Activity activity, String orderId, int productPrice) {
        Intent intent = new Intent(activity, PaymentActivityV2.class);
        intent.putExtra("order_id_key", orderId);
        intent.putExtra(PRODUCT_PRICE, productPrice);
        activity.startActivity(intent);
    }

    public static void startFromFragment(Fragment fragment, String orderId, int productPrice, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PaymentActivityV2.class);
        intent.putExtra("order_id_key", orderId);
        intent.putExtra(PRODUCT_PRICE, productPrice);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {

        addContainerId(R.id.container);
        if (savedInstanceState == null) {
            PaymentTabFragment fragment = new PaymentTabFragment();
            String postalCode = getIntent().getStringExtra("postal_code_key");

            Bundle args = new Bundle();
            args.putString("postal_code_key", postalCode);

            fragment.setArguments(args);
            onToggle(fragment, false);
        }

        onMessage("Payment Mode");
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible)
            showProgress();
        else
            hideProgress();
    }

    /**
     * The postal code goes under the same literal key that onInit reads back, even though the
     * parameter here is called pinCode.
     */
    private static Intent buildIntent(Activity activity, String productName, int productPrice, int productQuoteId, String pinCode) {
        Intent intent = new Intent(activity, PaymentActivityV2.class);
        intent.putExtra(PRODUCT_NAME, productName);
        intent.putExtra(PRODUCT_PRICE, productPrice);
        intent.putExtra(PRODUCT_QUOTE_ID, productQuoteId);
        intent.putExtra("postal_code_key", pinCode);
        return intent;
    }

}
