/*
 * Starts a mail app addressed to the recipient taken from the action parameters. isValid checks
 * that address with InputValidator before execute is meant to run.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.net.Uri;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.InputValidator;

import java.util.Map;

public class MailAction extends Action {

    private String mailToId;

    public MailAction(Map<String, String> params, ActionListener listener) {
        super(params, listener);
    }

    @Override
    public void execute() {
        // ACTION_SENDTO with a bare mailto: URI asks for a mail handler; the recipient goes in the
        // EXTRA_EMAIL array, not in the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("plain/text");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailToId});
        launchIntent(intent);
    }

    @Override
    public void parseParams(Map<String, String> params) {
        mailToId = params.get(ActionKey.MAIL_TO_ID.getKey());
    }

    @Override
    public boolean isValid() {
        try {
            // isValidEmail can throw ApiError; the stack trace is printed and the address counts
            // as invalid.
            return InputValidator.isValidEmail(mailToId);
        } catch (ApiError apiError) {
            apiError.printStackTrace();
            return false;
        }
    }
}
