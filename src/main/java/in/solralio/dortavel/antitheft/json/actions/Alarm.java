package in.solralio.dortavel.antitheft.json.actions;

import android.content.Context;
import android.content.Intent;

import in.solralio.dortavel.antitheft.activity.TransParentActivity;
import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.constants.ActionListener;

import java.util.HashMap;

/**
 * Remote command "Alarm": sounds the alarm named by the sound option on a screen that holds the
 * phone's keys back until it ends.
 */
public class Alarm implements ActionListener {

    public void start(Context context, HashMap<String, String> options, DecryptedResponse response) {
        Intent intent = new Intent(context, TransParentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ExtraKey.SOUND_INTENT.getValue(), options.get(OptionKey.SOUND.getValue()));
        context.startActivity(intent);
    }
}
