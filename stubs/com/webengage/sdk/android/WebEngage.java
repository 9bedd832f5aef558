// Stand-in for the WebEngage SDK (engagement analytics and push, not served): engage() keeps the
// configuration; get() gives the one instance with its event log and push registration id.
package com.webengage.sdk.android;

import android.content.Context;

public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();

    private final Analytics analytics = new Analytics();
    private WebEngageConfig config;
    private String registrationId;

    public static void engage(Context context, WebEngageConfig config) {
        INSTANCE.config = config;
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }

    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
    }
}
