/*
 * Opens the phone dialer pre-filled with the number from the CALL_TO parameter, without placing
 * the call.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.net.Uri;

import in.solralio.api.client.util.InputValidator;

import java.util.Map;

public class CallToAction extends Action {
    private String phoneNumber;

    public CallToAction(Map<String, String> action, ActionListener listener) {
        super(action, listener);
    }

    @Override
    public void execute() {
        // Dashes are removed first, so "080-1234" becomes "tel:0801234". A null number would throw
        // here, which is why isValid must pass first.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replace("-", "")));
        launchIntent(intent);
    }

    @Override
    public void parseParams(Map<String, String> params) {
        phoneNumber = params.get(ActionKey.CALL_TO.getKey());
    }

    @Override
    public boolean isValid() {
        // Fails for a missing number as well as a blank one.
        return !InputValidator.isBlank(phoneNumber);
    }
}
