/*
 * Opens an order's detail screen for a result and refreshes user state. parse reads the order id
 * and service request type from the action data. execute puts them in a Bundle for
 * showOrderDetail, which starts OrderDetailActivity from the host activity with request code 1001.
 * The detail screen opens only when the common settings object is an OnResultListener, while
 * clearing and the profile sync run either way.
 */
package in.solralio.dortavel.appmodule.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.user_module.activity.OrderDetailActivity;
import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;
import in.solralio.dortavel.user_module.activity.listener.OnResultListener;
import in.solralio.dortavel.util.AppUtils;

import java.util.Map;

public class CodAction extends AppModule {
    private String orderId;
    private int serviceRequestType;

    public CodAction(final Map<String, String> data, Host context) {
        super(data, context);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void execute() {
        final OnItemActionListener settings = getCommonSettings();
        if (settings != null && settings instanceof OnResultListener) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id_key", orderId);
            bundle.putInt("setvice_request_type", serviceRequestType);
            showOrderDetail(bundle);
        }

        // These steps run whether or not the detail screen was opened.
        SchedulePickUpActivity.onCleared();

        EventTracker.setUpdateUserInfoPending(true);
        EventTracker.syncUserProfile(getActivity());
    }
    private void showOrderDetail(final Bundle data) {
        if (data == null) {
            AppUtils.logVerbose("Data should not be null");
        } else {
            final Activity activity = getActivity();
            final Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("order_id_key", data.getString("order_id_key"));
            intent.putExtra("setvice_request_type", data.getInt("setvice_request_type"));
            // Request code 1001 is what the activity's onActivityResult receives when the detail
            // screen returns.
            activity.startActivityForResult(intent, 1001);
        }
    }
    @Override
    public void parse(Map<String, String> data) {
        orderId = data.get("order_id_key");
        // A missing type leaves serviceRequestType at its default of 0; a non-numeric one makes
        // parseInt throw NumberFormatException.
        final String temp = data.get("setvice_request_type");
        if (temp != null) {
            serviceRequestType =  Integer.parseInt(temp);
        }
    }
}
