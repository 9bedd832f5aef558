package in.solralio.dortavel.antitheft.json.actions;

import android.content.Context;

import in.solralio.dortavel.antitheft.admin.DeviceAdminManager;
import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.executor.ActionExecutor;
import in.solralio.dortavel.antitheft.json.JsonBuilder;

import java.util.HashMap;

/**
 * Remote command "Wipe": factory-resets the phone through its device admin. Without the admin
 * privilege nothing is wiped and FAILED is reported.
 */
public class Wipe implements ActionListener {

    public void start(Context context, HashMap<String, String> options, DecryptedResponse response) {
        DeviceAdminManager admin = DeviceAdminManager.getInstance(context);
        String state = admin.isAdminActive() ? ServiceState.STARTED.getValue() : ServiceState.FAILED.getValue();
        ActionExecutor.getInstance().updateActionStatus(context,
                JsonBuilder.createStatus(ActionType.START.getValue(), ServiceType.WIPE.getValue(), state));
        admin.wipeData();
    }
}
