/*
 * Turns a broadcast carrying promotion texts and a URL into a high-priority notification that
 * opens MainActivity when tapped. onReceive reads four string extras, createPromotionIntent wraps
 * the URL in a PendingIntent for MainActivity, and buildNotification assembles the notification
 * before it is posted under a fixed id.
 */
package in.solralio.dortavel.common.promotion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.MainActivity;

public class PromotionBroadcastReceiver extends BroadcastReceiver {

    @SuppressWarnings("MagicNumber")
    @Override
    public void onReceive(Context context, Intent intent) {

        String titleText = intent.getStringExtra("content_title_key");
        String contentText = intent.getStringExtra("content_text_key");
        String ticker = intent.getStringExtra("ticker_key");
        // The key "promotion_url_key" is put unchanged on the activity intent in
        // createPromotionIntent, so MainActivity reads the URL under the same key.
        String url = intent.getStringExtra("promotion_url_key");

        PendingIntent promotionIntent = createPromotionIntent(context, url);
        Notification notification = buildNotification(context, titleText, contentText, ticker, promotionIntent);

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Because the id is always 1001, a newer promotion replaces the one still shown instead of
        // adding a second notification.
        notificationManager.notify(1001, notification);

    }

    private PendingIntent createPromotionIntent(Context context, String url) {
        Intent promotionIntent = new Intent(context, MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it are closed and the intent goes to that instance.
        promotionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        promotionIntent.putExtra("promotion_url_key", url);

        // FLAG_CANCEL_CURRENT cancels any existing pending intent that matches this one before
        // creating a new one, so a tap delivers the latest URL rather than an older extra.
        return PendingIntent.getActivity(context, /* requestCode= */ 0, promotionIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private Notification buildNotification(Context context, String title, String contentText, String ticker,
                                           PendingIntent intent) {
        return new NotificationCompat.Builder(context)
                .setContentTitle(title == null || title.isEmpty() ? "" : title)
                .setContentText(contentText == null || contentText.isEmpty() ? "" : contentText)
                .setTicker(ticker == null || ticker.isEmpty() ? "" : ticker)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(intent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.app_icon)
                .build();
    }
}
