/*
 * Opens a UPI account screen for a payment method id taken from the "id" parameter. It does this
 * by handing the fragment to the host's event listener.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.payment.fragment.UpiAccountFragment;

import java.util.Map;

public class AddUpiAction extends Action {
    private int paymentMethodId;

    public AddUpiAction(Map<String, String> params, ActionListener listener) {
        super(params, listener);
    }

    @Override
    public void execute() {
        UpiAccountFragment fragment = UpiAccountFragment.newInstance(paymentMethodId);
        if (listener != null) {
            // The fragment is routed through the host, using the listener's source type and child
            // fragment manager.
            listener.getEventListener().onFragmentAction(fragment, listener.getSourceType(), listener.getChildFragmentManager(), true);
        }
    }

    @Override
    public void parseParams(Map<String, String> params) {
        // A missing id leaves paymentMethodId at 0, and a non-numeric id makes Integer.parseInt
        // throw out of the constructor.
        String accountIdVal = params.get("id");
        if(accountIdVal != null) {
            this.paymentMethodId = Integer.parseInt(accountIdVal);
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
