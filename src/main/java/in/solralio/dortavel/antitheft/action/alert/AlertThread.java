/*
 * Launches a pop-up alert activity that carries a description, then reports the outcome to
 * ActionExecutor. start does everything in order on the caller's thread. When the launch succeeds,
 * it records a started status and stores the last event in prefs. Any exception instead records a
 * failed status that carries the exception message, and the stored last event stays unchanged.
 */
package in.solralio.dortavel.antitheft.action.alert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.solralio.dortavel.antitheft.activity.PopUpAlertActivity;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.executor.ActionExecutor;
import in.solralio.dortavel.antitheft.json.JsonBuilder;
import in.solralio.dortavel.antitheft.util.AntiTheftLog;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;

public class AlertThread implements ActionListener {

    private String description;
    private Context ctx;

    public AlertThread(Context context, String description) {
        this.ctx = context;
        this.description = description;
    }

    public void start() {
        try {
            AntiTheftLog.debug("started alert");
            Bundle bundle = new Bundle();
            // The description travels in the intent extras under the ALERT_MESSAGE key; a null
            // description is stored as null.
            bundle.putString(OptionKey.ALERT_MESSAGE.getValue(), description);
            Intent intent = new Intent(ctx, PopUpAlertActivity.class);
            // setFlags replaces all existing flags, so it has to come before addFlags. NEW_TASK is
            // needed when ctx is not an Activity, and combined with MULTIPLE_TASK it lets each
            // alert open in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            ctx.startActivity(intent);
            // This runs only after startActivity returns without throwing; a throw skips it and
            // the catch reports FAILED instead.
            ActionExecutor.getInstance().updateActionStatus(
                    ctx,
                    JsonBuilder.createStatus(ActionType.START.getValue(),
                            ServiceType.ALERT.getValue(), ServiceState.STARTED.getValue()));
            // The stored event is the service value and the state value joined by one space.
            AntiTheftPrefs.getInstance(ctx).setLastEvent(ServiceType.ALERT.getValue() + " " + ServiceState.STARTED.getValue());
        } catch (Exception e) {
            AntiTheftLog.error("failed alert: " + e.getMessage(), e);

            ActionExecutor.getInstance().updateActionStatus(
                    ctx,
                    JsonBuilder.createErrorStatus(ActionType.START.getValue(),
                            ServiceType.ALERT.getValue(), ServiceState.FAILED.getValue(), e.getMessage()));
        }
    }
}
