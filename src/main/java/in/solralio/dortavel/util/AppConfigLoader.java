/*
 * Requests the app configuration for the saved postal code and caches the raw JSON reply in
 * preferences under key_app_config. fetchAppConfig returns at once and the result comes back
 * through the callback, so code that reads the key before onSuccess runs sees the previously
 * cached value. Errors are only logged and leave the cache as it was. Also offers a helper that
 * strips a string down to printable ASCII.
 */
package in.solralio.dortavel.util;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.resource.app_config.api.AppConfigApi;
import in.solralio.dortavel.appmodule.resource.app_config.request.AppConfigRequest;
import in.solralio.dortavel.appmodule.resource.app_config.response.AppConfigResponse;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;

public class AppConfigLoader {

    public static void fetchAppConfig() {

        // Uses 122001 when no postal code has been saved yet.
        String postal_code_key = PreferenceStore.getStringOrDefault("postal_code_key", "122001");
        AppConfigRequest request = new AppConfigRequest(postal_code_key, null, null);
        new AppConfigApi().executeRequest(request, new BaseApiCallback<AppConfigResponse>() {
            @Override
            public void onSuccess(AppConfigResponse mResponse) {

                super.onSuccess(mResponse);


                String json = mResponse.getJson();


                System.out.print("CONFIG_API " + json);

                // Each success overwrites the earlier cached config with the new JSON text.
                PreferenceStore.putString("key_app_config", json);
            }

            // Left empty with no super call, so the base callback's onComplete does not run here.
            @Override
            public void onComplete() {

            }


            @Override
            public void onError(ApiError e) {
                super.onError(e);

                Logger.logInfo("Error Message", e.getMessage());

                // The nested error's message is logged only when hasError reports that there is
                // one.
                if (e.hasError()) {
                    Logger.logInfo("e.error Message", e.error.getMessage());

                }

            }
        });
    }

    /**
     * The text without characters outside printable ASCII, so it can go in an HTTP header
     * (a release name "9" followed by a no-break space gives "9").
     */
    public static String stripNonPrintable(String text) {
        // Null gives an empty string. Tabs and newlines are removed as well, since the range ends
        // at space and tilde.
        return text == null ? "" : text.replaceAll("[^\\x20-\\x7E]", "");
    }
}
