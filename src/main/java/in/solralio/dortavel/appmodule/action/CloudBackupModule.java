/*
 * Opens CloudBackupTabActivity; it reads no parameters and always reports itself valid.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;

import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;

import java.util.Map;

public class CloudBackupModule extends AppModule {

    public CloudBackupModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    @Override
    public void execute() {
        // Without a host the intent is built on the application context, but launchIntent then
        // drops it.
        launchIntent(new Intent(getContext(), CloudBackupTabActivity.class));
    }

    @Override
    public void parse(Map<String, String> data) {

    }

    @Override
    public boolean isValid() {
        return true;
    }
}
