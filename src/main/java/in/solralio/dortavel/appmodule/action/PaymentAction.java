/*
 * Starts the payment screen for an order id and amount taken from the parameters. The screen is
 * started from a fragment if one was set with setFragment, and from the host activity otherwise.
 */
package in.solralio.dortavel.appmodule.action;

import android.text.TextUtils;

import in.solralio.dortavel.payment.PaymentActivityV2;

import java.util.Map;

public class PaymentAction extends Action {
    private String orderId;
    private int amount;
    private android.support.v4.app.Fragment fragment;

    public PaymentAction(Map<String, String> params, ActionListener listener) {
        super(params, listener);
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
            // The fragment path passes an extra fixed argument that the activity path does not.
            PaymentActivityV2.startFromFragment(fragment, orderId, amount, 1211);
        } else {
            PaymentActivityV2.start(getActivity(), orderId, amount);
        }
    }

    @Override
    public void parseParams(Map<String, String> params) {
        orderId = params.get(ActionKey.ORDER_ID.getKey());
        // The amount stays 0 when the parameter is missing, empty or not an integer; for example
        // "abc" is ignored, while "250" gives 250.
        String amountStr = params.get(ActionKey.ORDER_AMOUNT.getKey());
        if (!TextUtils.isEmpty(amountStr)) {
            try {
                amount = Integer.parseInt(amountStr);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Override
    public boolean isValid() {
        // Only the order id is checked, so an amount of 0 still counts as valid.
        return !TextUtils.isEmpty(orderId);
    }
}
