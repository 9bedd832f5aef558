package in.solralio.dortavel.antitheft.json.actions;

import android.content.Context;

import in.solralio.dortavel.antitheft.action.alert.AlertThread;
import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.constants.ActionListener;

import java.util.HashMap;

/**
 * Remote command "Alert": shows the message of the alert_message option in a pop-up.
 */
public class Alert implements ActionListener {

    public void start(Context context, HashMap<String, String> options, DecryptedResponse response) {
        new AlertThread(context, options.get(OptionKey.ALERT_MESSAGE.getValue())).start();
    }
}
