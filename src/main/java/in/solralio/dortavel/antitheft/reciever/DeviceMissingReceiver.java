/*
 * Receives a broadcast carrying a serialized decrypted command and passes its target, command,
 * options and nested actions to CommandRouter. A broadcast whose extra is missing or null is
 * ignored. Each accepted broadcast starts its own thread, and onReceive returns without waiting,
 * so routing runs off the thread that delivered the broadcast.
 */
package in.solralio.dortavel.antitheft.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.constants.AntiTheftConstants;
import in.solralio.dortavel.antitheft.util.CommandRouter;
import in.solralio.dortavel.antitheft.util.AntiTheftLog;

import java.util.HashMap;

public class DeviceMissingReceiver extends BroadcastReceiver implements AntiTheftConstants {

    @Override
    public void onReceive(Context context, Intent intent) {
        DecryptedResponse decryptedActions = (DecryptedResponse) intent.getSerializableExtra(IntentKey.MISSING_ACTIONS_INTENT.getValue());
        if (decryptedActions == null) {
            return;
        }
        new Thread(() -> handleMissingAction(decryptedActions, context)).start();
    }

    private static void handleMissingAction(DecryptedResponse actions, Context context) {
        String nameAction = actions.getTarget();
        String methodaction = actions.getCommand();
        HashMap<String, String> options = actions.getOptions();
        // The nested actions object is forwarded as the payload, leaving its handling to the
        // router.
        DecryptedResponse payload = actions.getActions();
        AntiTheftLog.debug("nameAction:" + nameAction + " methodAction:" + methodaction);
        CommandRouter.dispatch(context, nameAction, methodaction, options, payload);
    }

}
