// Stand-in for the CleverTap SDK (analytics, not on Maven Central): one instance per process that
// keeps pushed events and profile values in memory; nothing leaves the device.
package com.clevertap.android.sdk;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CleverTapAPI {
    private static CleverTapAPI instance;
    private static final List<Bundle> RENDERED = new ArrayList<>();

    public final EventHandler event = new EventHandler();
    public final ProfileHandler profile = new ProfileHandler();
    public final DataHandler data = new DataHandler();
    private final String cleverTapId = UUID.randomUUID().toString();
    private boolean personalization;

    public static synchronized CleverTapAPI getDefaultInstance(Context context)
            throws CleverTapMetaDataNotFoundException, CleverTapPermissionsNotSatisfied {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    /**
     * The SDK would render a CleverTap push from its payload; the stand-in only keeps the payload.
     */
    public static synchronized void createNotification(Context context, Bundle extras) {
        RENDERED.add(extras);
    }

    public String getCleverTapID() {
        return cleverTapId;
    }

    public void enablePersonalization() {
        personalization = true;
    }

    public static class EventHandler {
        private final List<String> names = new ArrayList<>();

        public synchronized void push(String eventName) {
            names.add(eventName);
        }

        public synchronized void push(String eventName, Map<String, Object> actions) {
            names.add(eventName);
        }
    }

    public static class ProfileHandler {
        private final Map<String, Object> values = new HashMap<>();

        public synchronized void push(Map<String, Object> profile) {
            values.putAll(profile);
        }
    }

    public static class DataHandler {
        private String pushToken;
        private boolean pushEnabled;

        public synchronized void pushFcmRegistrationId(String token, boolean register) {
            pushToken = token;
            pushEnabled = register;
        }
    }
}
