/*
 * Builds one system notification from a PushNotification payload and posts it. The constructor
 * registers the channel and fills a builder with the payload's text, time, tap intent and high
 * priority. It switches to a big-picture style when the payload already holds a bitmap, then
 * builds the notification at once. When the payload names an icon URL, an asynchronous load starts
 * on the same builder. On success that load rebuilds the notification with the large icon and
 * posts it right away under the payload's id. Callers post with show or showWithId.
 */
package in.solralio.dortavel.common.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.solralio.dortavel.R;

import in.solralio.dortavel.util.ImageUtils;
import in.solralio.dortavel.util.UiUtils;

public class AppNotification {

    /**
     * The icon-load callback replaces this, so what showWithId posts depends on whether that load
     * has finished.
     */
    private Notification notification;
    private int notificationId;
    /**
     * PushNotificationHandler.postNotification uses the same channel id and name, so both paths
     * post to one channel.
     */
    private String channelId = "Dortavel";
    private String channelName = "Tradewell channel";

    public AppNotification(final Context context, PushNotification notificationPayload, PendingIntent pendingIntent) {
        this.notificationId = notificationPayload.getNotificationId();
        createNotificationChannel(context);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
            .setContentTitle(notificationPayload.getTitle())
            .setContentText(notificationPayload.getContentText())
            .setTicker(notificationPayload.getTickerText())
            .setWhen(notificationPayload.getWhen())
            .setContentIntent(pendingIntent)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationPayload.getContentText()))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setColor(UiUtils.getColor(context, R.color.accent))
            .setSmallIcon(R.mipmap.app_icon_status_bar);
        String iconUrl = notificationPayload.getIconUrl();
        if (iconUrl != null && !iconUrl.isEmpty()) {
            // The load starts before the big-picture style and the first build below, and its
            // callback rebuilds from this same builder.
            loadImageAndShow(context, iconUrl, builder);
        }
        Bitmap bigImage = notificationPayload.getBigImage();
        if (bigImage != null) {
            applyBigPictureStyle(notificationPayload.getTitle(), notificationPayload.getContentText(), bigImage, notificationPayload.getBigViewTitle(), notificationPayload.getBigViewContentText(), builder);
        }

        notification = builder.build();
    }

    private void createNotificationChannel(Context context) {
        // Channels are only created on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance, so this
            // can run on every construction.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * A null or empty big-view text falls back to the normal text: with bigViewTitle "" and title
     * "Sale", the expanded view shows "Sale".
     */
    private void applyBigPictureStyle(String title, String contentText, Bitmap image, String bigViewTitle, String bigViewContentText, NotificationCompat.Builder builder) {
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.bigPicture(image);
        if (bigViewTitle == null || bigViewTitle.isEmpty()) {
            bigViewTitle = title;
        }
        style.setBigContentTitle(bigViewTitle);

        if (bigViewContentText == null || bigViewContentText.isEmpty()) {
            bigViewContentText = contentText;
        }
        style.setSummaryText(bigViewContentText);
        builder.setStyle(style);
    }


    private void loadImageAndShow(final Context context, final String iconUrl, final NotificationCompat.Builder builder) {
        ImageUtils.loadBitmap(iconUrl, new ImageUtils.ImageLoadCallback() {
            @Override
            public void onLoaded(Bitmap bmp) {
                builder.setLargeIcon(bmp);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                // The rebuilt notification, now at default priority, is posted at once under
                // notificationId, replacing anything already posted with that id.
                notification = builder.build();
                show(context);
            }
            @Override
            public void onFailed() {}
            @Override
            public void onStart() {}
            @Override
            public void onCancelled() {}
        });
    }

    public void showWithId(Context context, int id) {
        if (context == null) {
            UiUtils.logVerbose("Context == null");
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already showing replaces that notification.
        notificationManager.notify(id, notification);
    }

    public void show(Context context) {
        showWithId(context, notificationId);
    }


}
