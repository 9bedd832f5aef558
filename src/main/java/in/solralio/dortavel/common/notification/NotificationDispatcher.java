/*
 * Routes incoming push data messages to the right handler, and later turns stored or scheduled
 * notification data into posted notifications or in-app actions. dispatch picks one of three
 * paths. An anti-theft token is saved and started. A "dortavel" payload becomes a NotificationData
 * handled by its type: shown now, scheduled as an alarm, or stored in NotificationStore. A
 * "wzrk_pn" payload is either built here or passed to CleverTap. handleIntent first runs the
 * action carried by a tapped notification and then drains the store, while
 * ScheduledNotificationListener calls showWithImage when an alarm fires.
 */
package in.solralio.dortavel.common.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.solralio.dortavel.R;

import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.analytics.tracker.Analytics;
import in.solralio.dortavel.antitheft.activity.AntiTheftInitPage;
import in.solralio.dortavel.antitheft.beta.token.AntiTheftTokenManager;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;
import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.stickyfeature.StickyFeatureActivity;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.HelpActivity;
import in.solralio.dortavel.user_module.activity.OrderHistoryActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.util.ImageFileUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * Dispatcher for notification stuff
 */
public class NotificationDispatcher {
    /**
     * Intent extra holding the action JSON that handleActionIntent passes to
     * ActionType.dispatchJson.
     */
    public static final String NOTIFICATION_ACTION_KEY = "notification_action_key";
    /**
     * Intent extra that carries the parcelled NotificationData to ScheduledNotificationListener.
     */
    public static final String NOTIFICATION_PAYLOAD_KEY = "notification_payload_key";

    /**
     * Dispatch messages to required handler
     * @param message
     */

    public static void dispatch(Context appContext, Map<String, String> message) {
        // Routing order matters: a "token" key wins over "dortavel", which wins over "wzrk_pn". A
        // message with none of these keys is dropped.
        if (message == null) return;

        if (message.containsKey("token"))
            handleTokenPayload(appContext, message);
        else if (message.containsKey("dortavel")) {
            handleDortavelPayload(appContext, message);
        } else if (message.containsKey("wzrk_pn")) {

            // A "type" key selects a target screen built here; without it, the whole message is
            // left to CleverTap's own notification builder.
            if (message.containsKey(NOTIFICATION_TYPE_KEY)) {

                String key = message.get(NOTIFICATION_TYPE_KEY);

                // Analytics.toBundle turns the map into a Bundle, the form showNotification and
                // createIntentForType read from.
                showNotification(appContext, key, Analytics.toBundle(message));
            } else {
                com.clevertap.android.sdk.CleverTapAPI.createNotification(appContext, Analytics.toBundle(message));
            }
        }
    }


    /**
     * Bundle key naming the screen to open; createIntentForType matches it case-insensitively.
     */
    private static final String NOTIFICATION_TYPE_KEY = "type";

    private static void showNotification(Context context, String type, Bundle bundle) {

        String notificationTitle = bundle.getString("nt");
        System.out.print("title " + notificationTitle);
        // A missing "nt" title falls back to the app's label.
        if (notificationTitle == null)
            notificationTitle = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();

        String notificationMessage = bundle.getString("nm");
        // Without an "nm" message, no notification is posted at all.
        if (notificationMessage != null) {
            //noinspection deprecation
            Intent i = createIntentForType(context, bundle, type);
            i.putExtras(bundle);
            i.putExtra("wzrk_rts", System.currentTimeMillis());
            // CLEAR_TOP together with SINGLE_TOP reuses a running instance of the target activity
            // instead of stacking a new one.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The request code comes from the current time, so each posting gets its own
            // PendingIntent; with a shared code, FLAG_UPDATE_CURRENT would overwrite the extras of
            // an earlier equal intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), i, PendingIntent.FLAG_UPDATE_CURRENT);

            buildNotification(context, bundle, notificationTitle, notificationMessage, pendingIntent);
        }
    }

    private static void buildNotification(Context context, Bundle extras, String notificationTitle, String notificationMessage, PendingIntent pendingIntent) {

        NotificationCompat.Style style;
        final String imageUrl = extras.getString("wzrk_bp");
        // Only URLs starting with "http" are downloaded. A null bitmap is turned into an exception
        // so that the catch below applies the same big-text fallback as any download failure.
        if (imageUrl != null && imageUrl.startsWith("http")) {
            try {
                Bitmap bpMap = ImageDownloader.getBitmap(imageUrl, false, context);
                if (bpMap != null) {
                    style = new NotificationCompat.BigPictureStyle()
                            .setSummaryText(notificationMessage)
                            .bigPicture(bpMap);
                } else {
                    throw new Exception("Failed to fetch big picture!");
                }
            } catch (Throwable t) {
                style = new NotificationCompat.BigTextStyle()
                        .bigText(notificationMessage);
                t.printStackTrace();
            }
        } else {
            style = new NotificationCompat.BigTextStyle()
                    .bigText(notificationMessage);
        }


        // On this path the large icon is always the bundled app icon.
        Bitmap notificationIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(notificationTitle)
                .setLargeIcon(notificationIcon)
                .setContentText(notificationMessage)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setStyle(style)
                .setSmallIcon(R.mipmap.app_icon_status_bar);

        try {
            if (extras.containsKey("wzrk_sound")) {
                Object soundVal = extras.get("wzrk_sound");
                // The sound flag may arrive as the string "true" or as a Boolean true; any other
                // value sets no sound.
                if ((soundVal instanceof String && soundVal.equals("true")) || (soundVal instanceof Boolean && (boolean) soundVal)) {
                    notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        Notification notification = notificationBuilder.build();

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Math.random() * 100 truncates to an id from 0 to 99, so a new posting replaces any
        // earlier one that drew the same id.
        int notificationId = (int) (Math.random() * 100);
        notificationManager.notify(notificationId, notification);
    }


    /**
     * Process anti-theft action token if data message contains a token action
     * @param context
     * @param payload
     */
    private static void handleTokenPayload(Context context, Map<String, String> payload) {
        if (payload != null) {
            String token = payload.get("token");
            // The token is saved before the manager starts; an empty token leads to neither step.
            if (! ValidationUtils.isEmpty(token)) {
                // save and start execute
                AntiTheftPrefs.getInstance(context).setActionToken(token);
                new AntiTheftTokenManager(context, token)
                        .checkAndStart();
            }
        }
    }

    /**
     * Dispatch data notifications
     * @param context
     * @param payload
     */
    private static void handleDortavelPayload(Context context, Map<String, String> payload) {
        if (payload != null && !payload.isEmpty()) {
            NotificationData data = new NotificationData(payload);
            // Types other than 101 to 104, including the -1 parse fallback, are dropped without
            // any notice.
            switch (data.getType()) {
                // shown right away
                case 101:
                    showWithImage(context, data);
                    break;

                // shown at the scheduled time
                case 102:
                    scheduleNotification(context, data);
                    break;

                // kept for later dispatch
                case 103:
                case 104:
                    storeNotification(context, data);
                    break;
            }
        }
    }

    /**
     * Store notification in local sqlite DB
     * @param context
     * @param data
     */
    private static void storeNotification(Context context, NotificationData data) {
        // The store is opened and closed for each insert, so each 103 or 104 message becomes one
        // row.
        NotificationStore store = new NotificationStore(context);
        store.insert(data);
        store.close();
    }

    private static void scheduleNotification(Context context, NotificationData data) {
        if (context != null) {

            // The time-based request code keeps separate alarms from replacing each other, and
            // FLAG_ONE_SHOT lets the PendingIntent fire only once.
            int requestCode = (int) System.currentTimeMillis();
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    new Intent(context, ScheduledNotificationListener.class)
                            .putExtra(NOTIFICATION_PAYLOAD_KEY, data),
                    PendingIntent.FLAG_ONE_SHOT);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // RTC_WAKEUP reads data.getWhen() as wall-clock epoch milliseconds and wakes the
            // device. The bitmap is still null here, so the image is loaded when the alarm fires.
            alarmManager.set(AlarmManager.RTC_WAKEUP, data.getWhen(), pendingIntent);
        }
    }

    /**
     * Show the notification from payload data
     * @param context
     * @param data
     */
    static void showWithImage(final Context context, final NotificationData data) {
        // Kept package-private so ScheduledNotificationListener can call it. With no big-image URL
        // the notification is posted at once. Otherwise posting waits for the image load and
        // happens either on success, with the bitmap, or on failure, without it.
        String bigImageUrl = data.getBigImageUrl();
        if (bigImageUrl == null || bigImageUrl.isEmpty()) {
            showPayload(context, data);
        } else {

            // load image if required
            ImageFileUtils.loadImage(bigImageUrl, new ImageFileUtils.ImageLoadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    // image load success
                    data.setBitmap(bitmap);
                    showPayload(context, data);
                }

                @Override
                public void onFailure() {
                    // on image load failed
                    showPayload(context, data);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    /**
     * Show from consolidate notification payload
     * @param context
     * @param data
     */
    private static void showPayload(Context context, NotificationData data) {
        // Posts under data.getId(), so a payload that reuses an id replaces the earlier
        // notification.
        NotificationBuilder builder = createBuilder(context, data);
        if (builder != null)
            builder.showWithId(context, data.getId());
    }

    private static PendingIntent createPendingIntent(Context context, String action) {
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.putExtra(NOTIFICATION_ACTION_KEY, action);

        // Every action notification shares request code 1000 and an equal MainActivity intent.
        // FLAG_CANCEL_CURRENT cancels the previous PendingIntent before creating this one, so only
        // the newest carries a live action.
        int REQUEST_CODE = 1000;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, REQUEST_CODE, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        return pendingIntent;
    }

    private static NotificationBuilder createBuilder(Context context, NotificationData data) {
        // create the pending intent first
        PendingIntent pendingIntent = createPendingIntent(context, data.getAction());

        return new NotificationBuilder(context, data, pendingIntent);
    }

    /**
     * Dispatch all background notifications saved in local DB
     * @param context
     * @param host
     */
    private static void showStoredNotifications(Context context, AppModule.Host host) {
        NotificationStore store = new NotificationStore(context);
        // loadAll returns null on an empty table, so this count check must come before
        // dispatchStored.
        if (store.hasNotifications())
            dispatchStored(context, host, store);
    }

    private static void dispatchStored(Context context, AppModule.Host host, NotificationStore store) {
        ArrayList<NotificationData> notificationList = store.loadAll();
        // Type 103 rows are posted as notifications and type 104 rows run their action JSON
        // against the host; other types are skipped.
        for (NotificationData data : notificationList) {
            int type = data.getType();
            if (type == 103) {
                showWithImage(context, data);
            } else if (type == 104) {
                ActionType.dispatchJson(data.getAction(), host);
            }
        }

        // The table is cleared only after the whole list has been handled, and every row is
        // removed, including the skipped ones.
        store.clear();
    }

    public static void handleIntent(Context context, AppModule.Host host, Intent intent) {
        // The tapped notification's action runs before the stored items are drained.
        handleActionIntent(host, intent);
        showStoredNotifications(context, host);
    }

    public static void handleActionIntent(AppModule.Host host, Intent intent) {
        String json = intent.getStringExtra(NOTIFICATION_ACTION_KEY);
        // Intents without the action extra, such as a plain launch, do nothing here.
        if (json != null)
            ActionType.dispatchJson(json, host);
    }

    public static void showActivityFromBundle(Context context, Bundle bundle) {
        // Bundles lacking a "type" value start no activity.
        if (bundle != null && bundle.containsKey(NOTIFICATION_TYPE_KEY)) {
            String type = bundle.getString(NOTIFICATION_TYPE_KEY);
            if (type != null) {
                //noinspection deprecation
                Intent i = createIntentForType(context, bundle, type);
                i.putExtras(bundle);
                i.putExtra("wzrk_rts", System.currentTimeMillis());
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(i);
            }
        }
    }

    private static Intent createIntentForType(Context context, Bundle bundle, String type) {
        Intent intent;
        // A "wzrk_dl" deep link wins over the type and opens with ACTION_VIEW. An unknown type
        // falls back to MainActivity; for example, "push-help" opens HelpActivity, but "Push-news"
        // opens MainActivity.
        if (bundle.containsKey("wzrk_dl")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("wzrk_dl")));
        } else if (type.equalsIgnoreCase("Push-booster")){
            intent = new Intent(context, StickyFeatureActivity.class);
        } else if (type.equalsIgnoreCase("Push-profile")){
            intent = new Intent(context, AccountActivity.class);
        } else if (type.equalsIgnoreCase("Push-help")){
            intent = new Intent(context, HelpActivity.class);
        } else if (type.equalsIgnoreCase("Push-about")){
            intent = new Intent(context, AboutActivity.class);
        } else if (type.equalsIgnoreCase("Push-anti_theft")){
            intent = new Intent(context, AntiTheftInitPage.class);
        } else if (type.equalsIgnoreCase("Push-cloud_restore")){
            intent = new Intent(context, CloudBackupTabActivity.class);
        } else if (type.equalsIgnoreCase("Push-Data-Backup")) {
            intent = new Intent(context, DataBackupActivity.class);
        } else if (type.equalsIgnoreCase("Push-order")) {
            intent = new Intent(context, OrderHistoryActivity.class);
        } else {
            intent = new Intent(context, MainActivity.class);
        }

        return intent;
    }
}
