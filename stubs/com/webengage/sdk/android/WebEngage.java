// Stand-in for the WebEngage SDK (engagement analytics and push, not served): engage() keeps the
// configuration; get() gives the one instance with its event log and push registration id.
package com.webengage.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();

    private final Analytics analytics = new Analytics();
    private final User user = new User();
    private final List<Map<String, String>> received = new ArrayList<>();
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

    public User user() {
        return user;
    }

    /**
     * A push meant for WebEngage; the stand-in keeps its data.
     */
    public synchronized void receive(Map<String, String> data) {
        received.add(data);
    }
}
