// Stand-in for the Intercom SDK (support chat, not served): initialize() keeps the keys; no messenger exists here.
package io.intercom.android.sdk;

import android.app.Application;

public class Intercom {
    private static Intercom instance;

    private final String apiKey;
    private final String appId;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static void initialize(Application application, String apiKey, String appId) {
        instance = new Intercom(apiKey, appId);
    }
}
