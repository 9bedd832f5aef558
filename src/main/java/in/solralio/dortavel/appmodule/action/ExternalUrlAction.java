/*
 * Hands the external URL from the action parameters to another app through an ACTION_VIEW intent.
 * parseParams reads the URL and isValid checks it with DeviceUtils.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.net.Uri;

import in.solralio.dortavel.common.DeviceUtils;

import java.util.Map;

public class ExternalUrlAction extends Action {
    private String externalUrl;

    public ExternalUrlAction(Map<String, String> params, ActionListener listener) {
        super(params, listener);
    }

    @Override
    public void execute() {
        // Any exception, for example from a null activity or a null URL in Uri.parse, is caught
        // here, so execute does not throw exceptions.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getExternalUrl()));
            // The intent is launched only when some installed activity can handle it; otherwise
            // nothing happens.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                launchIntent(intent);
            }
        } catch (Exception e) {
            /*safe fail*/
        }
    }

    @Override
    public void parseParams(Map<String, String> params) {
        externalUrl = params.get(ActionKey.EXTERNAL_URL.getKey());
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    @Override
    public boolean isValid() {
        return DeviceUtils.isValidUrl(externalUrl);
    }
}
