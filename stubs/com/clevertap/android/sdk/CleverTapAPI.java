// Stand-in for the CleverTap SDK (analytics and push, not on Maven Central): one instance per process
// that keeps pushed events and profile values in memory; nothing leaves the device. A push handed to it
// is posted as a notification whose tap starts the app's launcher activity with the push's data.
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CleverTapAPI {
    private static CleverTapAPI instance;
    private static final String CHANNEL = "CleverTap";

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

    /** Shows the push (title "nt", text "nm"); its tap opens the app's launcher activity with the push's data. */
    public static synchronized void createNotification(Context context, Bundle extras) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.putExtras(extras);
        PendingIntent tap = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify((int) System.currentTimeMillis(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(extras.getString("nt"))
                .setContentText(extras.getString("nm"))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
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
