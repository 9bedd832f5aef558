// Stand-in for the WebEngage SDK (engagement analytics and push, not served): engage() keeps the
// configuration; pushes received go to the app's push callbacks and renderer; get() gives the one instance with its event log and push registration id.
package com.webengage.sdk.android;

import android.content.Context;
import android.os.Bundle;

import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.CustomPushRender;
import com.webengage.sdk.android.callbacks.CustomPushRerender;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();

    private final Analytics analytics = new Analytics();
    private final User user = new User();
    private final List<Map<String, String>> received = new ArrayList<>();
    private WebEngageConfig config;
    private String registrationId;
    private Context context;
    private CustomPushRender pushRender;
    private CustomPushRerender pushRerender;
    private PushNotificationCallbacks pushCallbacks;

    public static void engage(Context context, WebEngageConfig config) {
        INSTANCE.config = config;
        INSTANCE.context = context;
    }

    public static void registerCustomPushRenderCallback(CustomPushRender callback) {
        INSTANCE.pushRender = callback;
    }

    public static void registerCustomPushRerenderCallback(CustomPushRerender callback) {
        INSTANCE.pushRerender = callback;
    }

    public static void registerPushNotificationCallback(PushNotificationCallbacks callbacks) {
        INSTANCE.pushCallbacks = callbacks;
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
        Bundle customData = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            customData.putString(entry.getKey(), entry.getValue());
        }
        PushNotificationData push = new PushNotificationData(customData, new HashMap<>());
        if (pushCallbacks != null) push = pushCallbacks.onPushNotificationReceived(context, push);
        if (pushRender != null) pushRender.onRender(context, push);
    }
}
