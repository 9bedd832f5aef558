/*
 * Starts PaymentActivityV2 for the ORDER_ID and ORDER_AMOUNT parameters. If setFragment was called
 * before execute, the payment starts from that fragment with request code 1211. Otherwise it
 * starts from the host activity.
 */
package in.solralio.dortavel.appmodule.action;

import android.text.TextUtils;

import in.solralio.dortavel.payment.PaymentActivityV2;

import java.util.Map;

public class PaymentModule extends AppModule {
    private String    orderId;
    /**
     * Stays 0 when the amount is missing, empty or not an integer.
     */
    private int       amount;
    private android.support.v4.app.Fragment fragment;

    public PaymentModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    /**
     * Must be called before execute for the fragment path to be taken.
     */
    public void setFragment(android.support.v4.app.Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        if (fragment != null) {
            PaymentActivityV2.startFromFragment(this.fragment, this.orderId, this.amount, 1211);
        } else {
            // Without a host, getActivity() passes null here.
            PaymentActivityV2.start(getActivity(), this.orderId, this.amount);
        }
    }

    @Override
    public void parse(Map<String, String> params) {
        this.orderId = params.get(ParamKey.ORDER_ID.getValue());

        String amountString = params.get(ParamKey.ORDER_AMOUNT.getValue());
        if (!TextUtils.isEmpty(amountString)) {
            try {
                // "499" gives 499. "49.9" or "abc" throw NumberFormatException, which is
                // swallowed, leaving amount at 0.
                this.amount = Integer.parseInt(amountString);
            } catch (NumberFormatException e) {
            }
        }
    }

    @Override
    public boolean isValid() {
        // Only the order id is required; an amount of 0 still passes.
        return !TextUtils.isEmpty(this.orderId);
    }
}
