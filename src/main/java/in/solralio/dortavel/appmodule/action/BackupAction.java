/*
 * Opens the cloud backup screen and passes along a backup URL read from the action arguments.
 * parse stores the URL, and execute builds the intent and launches it through the base class.
 * isValid always returns true, so a missing URL still opens the screen.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.util.Log;

import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;

import java.util.Map;

public class BackupAction extends AppModule {
    private String backupUrl;

    public BackupAction(Map<String, String> args, Host listener) {
        super(args, listener);
    }

    @Override
    public void execute() {
        // Without a context the intent cannot be built, so the action only logs a warning and
        // launches nothing.
        if (getContext() == null) {
            Log.w("DortavelAction", "Context found null!");
        } else {
            Intent intent = new Intent(getContext(), CloudBackupTabActivity.class);
            intent.putExtra("backup_url", getBackupUrl());
            launchIntent(intent);
        }
    }

    @Override
    public void parse(Map<String, String> args) {
        // An absent key leaves backupUrl null, and the extra is then put with a null value.
        backupUrl = args.get(ParamKey.BACKUP_URL.getValue());
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
