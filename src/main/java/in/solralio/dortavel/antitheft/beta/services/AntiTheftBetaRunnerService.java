/*
 * Runs a decrypted remote command on a background worker thread. The intent's extras carry a
 * serialized DecryptedResponse under the token-response key. When it can be read, the service
 * starts the helper and passes the target, command, options and nested actions to
 * CommandRouter.dispatch.
 */
package in.solralio.dortavel.antitheft.beta.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.util.AntiTheftLog;
import in.solralio.dortavel.antitheft.util.CommandRouter;
import in.solralio.dortavel.antitheft.util.ServiceHelper;

import java.util.HashMap;

public class AntiTheftBetaRunnerService extends IntentService {

    public AntiTheftBetaRunnerService() {
        super(AntiTheftBetaRunnerService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Stays null when the extras are missing, the key is absent or the value has another type,
        // so the dispatch below is skipped instead of failing the worker.
        DecryptedResponse decryptedResponse = null;
        try {
            Bundle extras = intent.getExtras();
            decryptedResponse = (DecryptedResponse) extras.getSerializable(ActionListener.ExtraKey.TOKEN_RESPONSE_INTENT.getValue());
        } catch (Exception e) {
            AntiTheftLog.debug(e.getMessage());
        }
        if (decryptedResponse != null) {
            new ServiceHelper(this).start();
            //gets values from the decrypted response
            String target = decryptedResponse.getTarget();
            String command = decryptedResponse.getCommand();
            HashMap<String, String> options = decryptedResponse.getOptions();
            // Nested actions come as another DecryptedResponse and go to the router unchanged.
            DecryptedResponse action = decryptedResponse.getActions();
            //String for debugging
            String debugTargetMethodValue = "nameAction:" + target + " methodAction:" + command;
            AntiTheftLog.debug(debugTargetMethodValue);
            //calls method of command router to process intent received.
            CommandRouter.dispatch(this, target, command, options, action);
        }
    }
}
