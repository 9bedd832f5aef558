/*
 * Opens an email composer addressed to the MAIL_TO_ID parameter.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.net.Uri;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;

import java.util.Map;

public class EmailModule extends AppModule {
    private String mailId;

    public EmailModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    @Override
    public void execute() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("plain/text");
        // The mailto: scheme limits ACTION_SENDTO to email apps. The address goes in EXTRA_EMAIL
        // as a one-element array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.mailId});
        launchIntent(intent);
    }

    @Override
    public void parse(Map<String, String> params) {
        this.mailId = params.get(ParamKey.MAIL_TO_ID.getValue());
    }

    @Override
    public boolean isValid() {
        try {
            // isValidEmail may throw ApiError; that case prints the trace and counts as invalid.
            return ValidationUtils.isValidEmail(this.mailId);
        } catch (ApiError error) {
            error.printStackTrace();
            return false;
        }
    }

}
