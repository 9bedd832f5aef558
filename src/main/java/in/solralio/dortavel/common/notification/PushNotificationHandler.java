/*
 * Turns incoming push data maps into notifications, scheduled alarms, stored records or SDK calls,
 * and handles taps on them. handleMessage passes anti-theft and CleverTap payloads to
 * NotificationDispatcher and app-server payloads to routeMessage. WebEngage payloads become a
 * notification built here from their "custom" type, or else go back to the WebEngage SDK.
 * routeMessage shows, schedules or saves a PushNotification by its type; handleIntentWithContext
 * later replays the saved ones and deletes them. Taps reach MainActivity carrying
 * "notification_action_key", which handleActionIntent dispatches, or open the screen chosen by
 * createIntentForType. storeUtmDetails keeps campaign data and starts referral checks.
 */
package in.solralio.dortavel.common.notification;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solralio.dortavel.R;
import com.webengage.sdk.android.WebEngage;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.appmodule.activity.CampaignParams;
import in.solralio.dortavel.appmodule.activity.DeviceReportActivity;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.appmodule.action.Action;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.resource.ReferralValidationRequest;
import in.solralio.dortavel.common.resource.ReferralValidationResponse;
import in.solralio.dortavel.common.resource.ReferralValidationService;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.HelpActivity;
import in.solralio.dortavel.user_module.activity.OrderHistoryActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ImageUtils;
import in.solralio.dortavel.util.Preferences;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationHandler {

    public static void handleMessage(Context context, Map<String, String> data) {
        boolean isFromAppServer = false;
        boolean isFromWebengage = false;

        if (data != null) {
            // A payload carrying a "token" key is an anti-theft command: NotificationDispatcher
            // hands it on to the anti-theft token manager; it is not shown. A CleverTap push
            // ("wzrk_pn") goes to NotificationDispatcher too, which shows it or hands it to the SDK.
            if (data.containsKey("token") || data.containsKey("wzrk_pn")) {
                NotificationDispatcher.dispatch(context, data);
                return;
            }


            // equalsIgnoreCase returns false for a null value, so a "source" key mapped to null
            // matches neither check.
            if (data.containsKey("source") && "dortavel".equalsIgnoreCase(data.get("source"))) {
                isFromAppServer = true;
            }

            // "webengage" must match exactly, while "dortavel" matches in any case; a missing or
            // different source produces nothing.
            if (data.containsKey("source") && "webengage".equals(data.get("source"))) {
                isFromWebengage = true;
            }

            if (isFromAppServer) {
                routeMessage(context, data);
            } else if (isFromWebengage) {

                // Only "message_data" holding JSON with a "custom" array of key/value objects can
                // be shown by this class. For example, [{"key":"type","value":"Push-help"}] posts
                // a notification that opens HelpActivity.
                if (data.containsKey("message_data")) {
                    JSONObject json_data = null;
                    try {
                        json_data = new JSONObject(data.get("message_data"));
                        JSONArray json_array = json_data.optJSONArray("custom");

                        if(json_array != null && json_array.length()>0)
                        {
                            // The first entry keyed "type" (in any case) with a non-empty value
                            // wins and ends the method. WebEngage.receive is then skipped even
                            // when showBundleNotification posts nothing.
                            for(int i=0;i<json_array.length();i++) {
                                JSONObject dataObj = (JSONObject) json_array.get(i);
                                if(dataObj!=null && !TextUtils.isEmpty(dataObj.optString("key"))
                                        && dataObj.optString("key").equalsIgnoreCase("type")){

                                    // A "type" entry with no "value" throws here; the catch below
                                    // then lets the payload fall through to WebEngage.
                                    String type = dataObj.getString("value");

                                    if (!TextUtils.isEmpty(type)) {
                                        // The whole message_data object, not just the custom
                                        // array, becomes the extras, so top-level fields such as
                                        // "title" and "message" are read from it.
                                        showBundleNotification(context, type, jsonToBundle(json_data));
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Reached when no usable type entry exists, so WebEngage renders the payload
                // itself.
                WebEngage.get().receive(data);
            }

        }
    }

    /**
     * Reads the "custom" array of key/value pairs. The utm keys and "gclid" (in any case) fill
     * CampaignParams, and a later duplicate key overwrites an earlier one. A "__utmrg" entry
     * starts referral validation at once.
     */
    public static void storeUtmDetails(JSONObject dataObject, Context mAppContext) {
        // A missing "custom" gives an empty string, which leaves the stored "utm_detail"
        // untouched.
        String jsonArray = dataObject.optString("custom");
        try {
            if (jsonArray != null && !jsonArray.isEmpty()) {
                JSONArray  json_array = new JSONArray(jsonArray);
                CampaignParams params = new CampaignParams();
                for (int i = 0; i < json_array.length(); i++) {
                    JSONObject dataObj = (JSONObject) json_array.get(i);

                    String key = dataObj.optString("key");
                    if (TextUtils.isEmpty(key)) continue;

                    if (key.equalsIgnoreCase("utm_campaign")) {
                        params.setCampaign(dataObj.getString("value"));
                    } else if (key.equalsIgnoreCase("utm_source")) {
                        params.setSource(dataObj.getString("value"));
                    } else if (key.equalsIgnoreCase("utm_content")) {
                        params.setContent(dataObj.getString("value"));
                    } else if (key.equalsIgnoreCase("utm_term")) {
                        params.setTerm(dataObj.getString("value"));
                    } else if (key.equalsIgnoreCase("utm_medium")) {
                        params.setMedium(dataObj.getString("value"));
                    } else if (key.equalsIgnoreCase("gclid")) {
                        params.setGclid(dataObj.getString("value"));
                    } else if (key.equalsIgnoreCase("__utmrg")) {
                        String referral = dataObj.getString("value");
                        if (!TextUtils.isEmpty(referral))
                            applyReferral(mAppContext, referral);
                    }
                }
                // This is written only after the whole array parses. An exception midway leaves
                // "utm_detail" as it was, though a referral found before it has already been sent.
                if (params.hasCampaignData()) {
                    Gson gson = new GsonBuilder().create();
                    Preferences.getInstance().putString("utm_detail", gson.toJson(params));
                }
                else
                    Preferences.getInstance().putString("utm_detail", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies each top-level key as a string. getString coerces other JSON values, so a nested
     * "custom" array arrives as its JSON text, which createIntentForType parses again.
     */
    private static Bundle jsonToBundle(JSONObject customData){
        Iterator<String> keys = customData.keys();
        Bundle bundle = new Bundle();
        while(keys.hasNext()){
            String key = keys.next();
            try {
                bundle.putString(key,customData.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return bundle;
    }
        /**
         * Posts a notification that opens the screen for this type. A missing "message" means
         * nothing is shown. A missing title falls back to the app's label.
         */
        private static void showBundleNotification(final Context context, final String type,final  Bundle bundle) {
        if (TextUtils.isEmpty(type))
            return;


            String title = bundle.getString("title");
            System.out.print("title "+title);
            if (title == null)
                title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();

            final String message = bundle.getString("message");
            if (message == null)
                return;

            // The bundle's values are added to the screen's intent, and "wzrk_rts" records when
            // the notification was built.
            final Intent launchIntent = createIntentForType(context, bundle, type);
            launchIntent.putExtras(bundle);
            launchIntent.putExtra("wzrk_rts", System.currentTimeMillis());
            // CLEAR_TOP with SINGLE_TOP reuses a running instance of the target screen instead of
            // stacking a second one.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);

            final Intent mainIntent = new Intent(context, MainActivity.class);

        // MainActivity and its declared parents sit under the target screen, so Back from the
        // target returns into the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The request code is the current time cut to an int. Notifications built in different
        // milliseconds therefore keep separate pending intents instead of FLAG_UPDATE_CURRENT
        // overwriting one.
        PendingIntent resultPendingIntent = stackBuilder.addNextIntentWithParentStack(mainIntent).addNextIntent(launchIntent).getPendingIntent(
                (int)System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT, null);

        postNotification(context, bundle, title, message, resultPendingIntent);
    }

    private static void postNotification(Context context, Bundle extras, String title,final String message,
                                        PendingIntent resultPendingIntent) {
        // A "wzrk_bp" value starting with "http" is fetched before the notification is built. A
        // null bitmap or any throwable falls back to the big-text style.
        String bigPictureURL = extras.getString("wzrk_bp");
        NotificationCompat.Style inboxStyle = new NotificationCompat.BigTextStyle().bigText(message);
        if (bigPictureURL != null && bigPictureURL.startsWith("http")) {
            try {
                Bitmap bpMap = ImageDownloader.getBitmap(bigPictureURL,false,context);
                if (bpMap != null) {
                    inboxStyle = new NotificationCompat.BigPictureStyle().setSummaryText(message).bigPicture(bpMap);
                } else {
                    // Thrown so that a null bitmap takes the same fallback as a failed download.
                    throw new Exception("Failed to fetch big picture!");
                }
            } catch (Throwable t) {
                inboxStyle = new NotificationCompat.BigTextStyle().bigText(message);
                t.printStackTrace();
            }
        }
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Same channel id, name and importance as AppNotification, so both paths share one
        // channel.
        String channelId = "Dortavel";
        // Channels are only created on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = "Tradewell channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, description, importance);

            if(notificationManager!=null)
                notificationManager.createNotificationChannel(channel);

        }
        Bitmap largeIconImage = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setLargeIcon(largeIconImage)
                .setColor(android.support.v4.content.ContextCompat.getColor(context, R.color.primary))
                .setContentText(message)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .setStyle(inboxStyle)
                .setSmallIcon(R.mipmap.app_icon_status_bar);
        try {

            // Values copied by jsonToBundle are strings, so only the exact text "true" enables
            // sound here; a Boolean true also does. On API 26+ the channel's sound applies
            // instead.
            if (extras.containsKey("wzrk_sound")) {
                Object sound = extras.get("wzrk_sound");
                if ((sound instanceof String && sound.equals("true")) || (sound instanceof Boolean && (Boolean) sound)) {
                    Uri soundPath = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    builder.setSound(soundPath);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        Notification notification = builder.build();
        // Math.random gives an id from 0 to 99, so a repeated id replaces whichever notification
        // is showing under it.
        int notificationId = (int) (Math.random() * 100);
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }


    }



    /**
     * PushNotification parses the map, and a type other than 101 to 104 is dropped without effect.
     */
    private static void routeMessage(Context context, Map<String, String> data) {

        if (data == null || data.isEmpty())
            return;

        PushNotification notif = new PushNotification(data);
        // 101: show now, 102: show at its time, 103/104: keep for later
        switch (notif.getType()) {
            case 101:
                showNotification(context, notif);
                break;

            case 102:
                scheduleAlarm(context, notif);
                break;

            case 103:
            case 104:
                saveForLater(context, notif);
                break;
        }
    }

    /**
     * Closing the helper right after the insert releases the database connection that this call
     * opened.
     */
    private static void saveForLater(Context context, PushNotification notification) {
        NotificationDbHelper dbHelper = new NotificationDbHelper(context);
        dbHelper.insertNotification(notification);
        dbHelper.close();
    }

    private static void scheduleAlarm(Context context, PushNotification notif) {
        if (context == null)
            return;

        // When the alarm fires, ScheduledNotificationListener receives the payload under
        // "notification_payload_key".
        Intent intent = new Intent(context, ScheduledNotificationListener.class);
        intent = intent.putExtra("notification_payload_key", notif);
        // The notification id is the request code, and FLAG_ONE_SHOT lets this broadcast be sent
        // only once.
        PendingIntent broadcast = PendingIntent.getBroadcast(context,
                notif.getNotificationId(),
                intent,
                PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP reads getWhen as wall-clock milliseconds and wakes the device. A time already
        // past fires at once, and since API 19 set may deliver late.
        alarm.set(AlarmManager.RTC_WAKEUP, notif.getWhen(), broadcast);
    }

    /**
     * Fetches the payload's big image URL first. A successful load shows the notification with the
     * bitmap, a failed one shows it without, and a cancelled one shows nothing.
     */
    static void showNotification(final Context context, final PushNotification notif) {
        String iconUrl = notif.getBigImageUrl();
        if (iconUrl != null && !iconUrl.isEmpty()) {
            ImageUtils.loadBitmap(iconUrl, new ImageUtils.ImageLoadCallback() {

                @Override
                public void onStart() {
                    // nothing to do
                }

                @Override
                public void onLoaded(Bitmap bmp) {
                    notif.setBigImage(bmp);
                    displayNotification(context, notif);
                }

                @Override
                public void onFailed() {
                    // load notification without big picture
                    displayNotification(context, notif);
                }

                @Override
                public void onCancelled() {
                    // do nothing
                }
            });

        } else {
            displayNotification(context, notif);
        }
    }

    private static void displayNotification(Context context, PushNotification notif) {
        // Posted under the payload's own id, which is also the tap intent's request code.
        buildNotification(context, notif).showWithId(context, notif.getNotificationId());
    }

    /**
     * The request code is the notification's id, so each shown notification keeps its own tap
     * intent; FLAG_CANCEL_CURRENT replaces only the intent of a notification shown again under
     * the same id.
     */
    private static PendingIntent createActionIntent(Context context, String action, int requestCode) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent = intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // handleActionIntent reads this action back when MainActivity receives the intent.
        intent.putExtra("notification_action_key", action);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private static AppNotification buildNotification(Context context, PushNotification notif) {
        PendingIntent contentIntent = createActionIntent(context, notif.getAction(), notif.getNotificationId());
        return new AppNotification(context, notif, contentIntent);
    }

    private static void processStoredNotifications(Context context, Action.ActionListener actionListener) {
        NotificationDbHelper dbHelper = new NotificationDbHelper(context);
        // This check keeps the null that getAllNotifications returns for an empty table away from
        // the loop below.
        if (dbHelper.hasNotifications()) {
            dispatchStoredNotifications(context, actionListener, dbHelper);
        }
    }

    private static void dispatchStoredNotifications(Context context, Action.ActionListener actionListener, NotificationDbHelper dbHelper) {
        List<PushNotification> notifications = dbHelper.getAllNotifications();
        // routeMessage only ever saves types 103 and 104. A 103 is shown now, and a 104 runs its
        // action through the listener without showing anything.
        for (PushNotification notification : notifications) {
            int type = notification.getType();
            if (type == 103) {
                showNotification(context, notification);
            } else if (type == 104) {
                ActionType.dispatchJson(notification.getAction(), actionListener);
            }
        }

        // Rows are deleted only after the loop, so an exception while dispatching leaves them to
        // be replayed on the next call.
        dbHelper.deleteAll();
    }

    public static void handleIntentWithContext(Context context, Action.ActionListener actionListener, Intent intent) {
        // Replays and clears everything that saveForLater stored.
        processStoredNotifications(context, actionListener);
    }

    public static void handleActionIntent(Action.ActionListener actionListener, Intent intent) {
        // createActionIntent sets this extra; an intent from elsewhere has none, so nothing is
        // dispatched.
        String action = intent.getStringExtra("notification_action_key");
        if (action != null) {
            ActionType.dispatchJson(action, actionListener);
        }
    }

    public static void openNotificationActivity(Context context,Bundle extras){
        if(extras==null)
            return;

        // Uses the same screen mapping as showBundleNotification but starts the activity
        // immediately; a missing or null "type" does nothing.
        if (extras.containsKey("type")) {
            String type = extras.getString("type");
            if (type == null)
                return;

            Intent intent = createIntentForType(context, extras, type);
            intent.putExtras(extras);
            intent.putExtra("wzrk_rts", System.currentTimeMillis());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);

        }
    }

    private static Intent createIntentForType(Context context, Bundle extras, String type) {

        Intent intent;
        // A "wzrk_dl" deep link takes precedence over the type and skips the analytics event
        // below.
        if (extras != null && extras.containsKey("wzrk_dl")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("wzrk_dl")));
        }
        else {

            // Types match in any case: "push-order" opens OrderHistoryActivity, and any unlisted
            // type falls back to MainActivity.
            if (type.equalsIgnoreCase("Push-profile")) {
                intent = new Intent(context, AccountActivity.class);
            } else if (type.equalsIgnoreCase("Push-help")) {
                intent = new Intent(context, HelpActivity.class);
            } else if (type.equalsIgnoreCase("Push-about")) {
                intent = new Intent(context, AboutActivity.class);
            } else if (type.equalsIgnoreCase("Push-quote-detail")) {
                intent = new Intent(context, DeviceReportActivity.class);

                if (extras != null) {
                    // The "custom" JSON text is searched for "qid" entries. Each non-empty value
                    // is put under "key_qid", so the last one wins, and a parse error leaves the
                    // intent without it.
                    String jsonArray = extras.getString("custom");
                    try {
                        JSONArray json_array = new JSONArray(jsonArray);
                        if (json_array.length() > 0) {
                            for (int i = 0; i < json_array.length(); i++) {
                                JSONObject dataObj = (JSONObject) json_array.get(i);
                                String key = dataObj.optString("key");
                                if (!TextUtils.isEmpty(key))
                                    if (key.equalsIgnoreCase("qid")) {
                                        String qid = dataObj.getString("value");
                                        if (!TextUtils.isEmpty(qid))
                                            intent.putExtra("key_qid", qid);
                                    }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            } else if (type.equalsIgnoreCase("Push-order")) {
                intent = new Intent(context, OrderHistoryActivity.class);
            } else {
                intent = new Intent(context, MainActivity.class);
            }
            AnalyticsEventHelper.fireNotificationViewEvent(context, type);
        }
        return intent;
    }

    private static void applyReferral(final Context context, String referral) {

        if (context == null) return;
        // The device's own referral code is sent along with the received one for the server to
        // check.
        String deviceReferralCode = AppUtils.getReferralCode();
        ReferralValidationRequest request = new ReferralValidationRequest(deviceReferralCode, referral);
        new ReferralValidationService().executeRequest(request, new ApiCallback(context) {
            @Override
            public void onSuccess(ResponseSpec response) {
                handleReferral((ReferralValidationResponse) response);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                handleReferral((ReferralValidationResponse) response);
            }

            // Both onSuccess overloads end here. A valid result stores the expiry as network time
            // plus the returned span, for example 1,000,000 + 86,400,000 gives 87,400,000, and
            // also stores the referral code.
            public void handleReferral(ReferralValidationResponse response) {
                if (response.isValid()) {
                    Preferences.getInstance().putLong("key_referral_expiry", AppUtils.getNetworkTime() + response.getExpiryDateInMilli());
                    Preferences.getInstance().putString("__utmrg", referral);
                }
            }

            // Failures are ignored, so a rejected or unreachable check stores nothing.
            @Override
            @SuppressLint("MissingSuperCall")
            public void onFailure(ApiError error) {

            }

            @Override
            public void onComplete() {

            }
        });

    }
}
