package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.net.Uri;

import in.solralio.api.client.util.ValidationUtils;

import java.util.Map;

/**
 * Opens the store page of the app named by the apn parameter.
 */
public class PlayStoreAction extends AppModule {
    private String appPackageName;

    public PlayStoreAction(Map<String, String> data, Host context) {
        super(data, context);
    }

    @Override
    public void execute() {
        launchIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    @Override
    public void parse(Map<String, String> data) {
        // AppUpdateAction is built without data (it names this app itself).
        appPackageName = data == null ? null : data.get(ParamKey.APP_PACKAGE_NAME.getValue());
    }

    protected String getPackageName() {
        return appPackageName;
    }

    @Override
    public boolean isValid() {
        return !ValidationUtils.isEmpty(getPackageName());
    }
}
