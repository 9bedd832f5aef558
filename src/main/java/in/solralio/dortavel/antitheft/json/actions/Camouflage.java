package in.solralio.dortavel.antitheft.json.actions;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.executor.ActionExecutor;
import in.solralio.dortavel.antitheft.json.JsonBuilder;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;
import in.solralio.dortavel.appmodule.activity.SplashActivity;

import java.util.HashMap;

/**
 * Remote command "Camouflage": start hides the app's launcher icon, so whoever holds the phone
 * does not see it; stop shows it again.
 */
public class Camouflage implements ActionListener {

    public void start(Context context, HashMap<String, String> options, DecryptedResponse response) {
        run(context, true, ActionType.START, ServiceState.STARTED);
    }

    public void stop(Context context, HashMap<String, String> options, DecryptedResponse response) {
        run(context, false, ActionType.STOP, ServiceState.STOPPED);
    }

    private void run(Context context, boolean hide, ActionType command, ServiceState done) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, SplashActivity.class),
                hide ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                PackageManager.DONT_KILL_APP);
        AntiTheftPrefs.getInstance(context).setCamouflageSet(hide);
        AntiTheftPrefs.getInstance(context).setLastEvent(ServiceType.CAMOUFLAGE.getValue() + " " + done.getValue());
        ActionExecutor.getInstance().updateActionStatus(context,
                JsonBuilder.createStatus(command.getValue(), ServiceType.CAMOUFLAGE.getValue(), done.getValue()));
    }
}
