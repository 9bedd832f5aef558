/*
 * Opens OrderDetailActivity for the ORDER_ID parameter, passing the id as an intent extra.
 */
package in.solralio.dortavel.appmodule.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import in.solralio.dortavel.user_module.activity.OrderDetailActivity;

import java.util.Map;

public class OrderDetailModule extends AppModule {
    private String orderId;

    public OrderDetailModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    @Override
    public void execute() {
        Activity activity = getActivity();
        // The id is checked again here and a host activity is required, so with no host or an
        // empty id nothing opens.
        if (activity != null && !TextUtils.isEmpty(this.orderId)) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("order_id_key", this.orderId);
            // Started on the activity directly, not through launchIntent.
            activity.startActivity(intent);
        }
    }

    @Override
    public void parse(Map<String, String> params) {
        this.orderId = params.get(ParamKey.ORDER_ID.getValue());
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(this.orderId);
    }
}
