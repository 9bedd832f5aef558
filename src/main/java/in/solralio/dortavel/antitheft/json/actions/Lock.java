package in.solralio.dortavel.antitheft.json.actions;

import android.content.Context;

import in.solralio.dortavel.antitheft.admin.DeviceAdminManager;
import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.executor.ActionExecutor;
import in.solralio.dortavel.antitheft.json.JsonBuilder;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;

import java.util.HashMap;

/**
 * Remote command "Lock": start sets the unlock_pass option as the screen password and locks the
 * phone; stop clears the password.
 */
public class Lock implements ActionListener {

    public void start(Context context, HashMap<String, String> options, DecryptedResponse response) {
        run(context, options.get(OptionKey.UNLOCK_PASS.getValue()), true, ActionType.START, ServiceState.STARTED);
    }

    public void stop(Context context, HashMap<String, String> options, DecryptedResponse response) {
        run(context, "", false, ActionType.STOP, ServiceState.STOPPED);
    }

    private void run(Context context, String password, boolean lock, ActionType command, ServiceState done) {
        DeviceAdminManager admin = DeviceAdminManager.getInstance(context);
        if (admin.isAdminActive()) {
            admin.lockWithPassword(password, lock);
            AntiTheftPrefs.getInstance(context).setLockSet(lock);
            AntiTheftPrefs.getInstance(context).setLastEvent(ServiceType.LOCK.getValue() + " " + done.getValue());
        } else {
            done = ServiceState.FAILED;
        }
        ActionExecutor.getInstance().updateActionStatus(context,
                JsonBuilder.createStatus(command.getValue(), ServiceType.LOCK.getValue(), done.getValue()));
    }
}
