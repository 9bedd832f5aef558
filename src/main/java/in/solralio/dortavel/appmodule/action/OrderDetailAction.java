/*
 * Opens the order detail screen for the order id in the action parameters. The service request
 * type comes from the listener's event listener status when parseParams runs, and both values are
 * passed as intent extras.
 */
package in.solralio.dortavel.appmodule.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import in.solralio.dortavel.user_module.activity.OrderDetailActivity;

import java.util.Map;

public class OrderDetailAction extends Action {

    private String orderId;
    private int serviceRequestType;

    public OrderDetailAction(Map<String, String> params, ActionListener listener) {
        super(params, listener);
    }

    @Override
    public void execute() {
        Activity activity = getActivity();
        // Skips silently when there is no activity to start from or no order id.
        if (activity == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // These extra keys are what the detail screen is handed: the order id as a string and the
        // request type as an int.
        intent.putExtra("order_id_key", orderId);
        intent.putExtra("service_request_type", serviceRequestType);
        activity.startActivity(intent);
    }

    @Override
    public void parseParams(Map<String, String> params) {
        orderId = params.get(ActionKey.ORDER_ID.getKey());
        // When the listener or its event listener is null, serviceRequestType keeps its default of
        // 0.
        if (listener != null && listener.getEventListener() != null) {
            serviceRequestType = listener.getEventListener().getStatus();
        }
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(orderId);
    }
}
