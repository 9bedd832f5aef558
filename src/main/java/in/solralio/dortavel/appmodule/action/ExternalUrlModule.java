/*
 * Opens the EXTERNAL_URL parameter with ACTION_VIEW, so the system picks an outside app instead of
 * the in-app web view.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.net.Uri;

import in.solralio.dortavel.common.CommonUtils;

import java.util.Map;

public class ExternalUrlModule extends AppModule {
    private String externalUrl;

    public ExternalUrlModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    @Override
    public void execute() {
        // Uri.parse throws on a null string, so a missing URL fails here unless isValid() was
        // checked first.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getExternalUrl()));
        launchIntent(intent);
    }

    @Override
    public void parse(Map<String, String> params) {
        this.externalUrl = params.get(ParamKey.EXTERNAL_URL.getValue());
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    @Override
    public boolean isValid() {
        return CommonUtils.isValidUrl(externalUrl);
    }
}
