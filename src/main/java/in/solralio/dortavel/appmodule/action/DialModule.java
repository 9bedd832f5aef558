/*
 * Opens the phone dialer prefilled with the CALL_TO parameter; ACTION_DIAL does not place the call
 * itself.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.net.Uri;

import in.solralio.api.client.util.ValidationUtils;

import java.util.Map;

public class DialModule extends AppModule {
    private String phoneNumber;

    public DialModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    @Override
    public void execute() {
        // Hyphens are stripped, e.g. 98-765-4321 becomes tel:987654321. A null number throws on
        // replace, so isValid() must hold before execute.
        Uri uri = Uri.parse("tel:" + this.phoneNumber.replace("-",""));
        Intent dialIntent = new Intent(Intent.ACTION_DIAL,uri);
        launchIntent(dialIntent);
    }

    @Override
    public void parse(Map<String, String> params) {
        this.phoneNumber = params.get(ParamKey.CALL_TO.getValue());
    }

    @Override
    public boolean isValid() {
        return !ValidationUtils.isEmpty(this.phoneNumber);
    }
}
