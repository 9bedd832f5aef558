/*
 * Turns a NotificationData and a tap PendingIntent into a posted Android notification. The
 * constructor builds the notification at once with big-text style. It switches to big-picture
 * style when the data already holds a bitmap, and starts an asynchronous large-icon load when an
 * icon URL is present. show or showWithId then posts the built notification. If the icon arrives
 * later, the callback rebuilds the notification and posts it again under the same id, so the
 * system replaces the first version.
 */
package in.solralio.dortavel.common.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.solralio.dortavel.R;

import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ImageFileUtils;

public class NotificationBuilder {
    private Notification notification;
    private int notificationId;

    public NotificationBuilder(Context context, NotificationData data, PendingIntent intent) {
        notificationId = data.getId();
        // build notification here
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(data.getTitle())
                .setContentText(data.getContentText())
                .setTicker(data.getTickerText())
                .setWhen(data.getWhen())
                .setContentIntent(intent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(data.getContentText())
                )
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setColor(AppUtils.getColorCompat(context, R.color.accent))
                .setSmallIcon(R.mipmap.app_icon_status_bar);

        // load large icon if exists
        String iconUrl = data.getIconUrl();
        // A null or empty icon URL skips the load, so the notification keeps only the small icon.
        if (iconUrl != null && ! iconUrl.isEmpty()) {
            loadLargeIcon(context, iconUrl, builder);
        }

        // big picture style if required
        Bitmap bitmap = data.getBitmap();
        if (bitmap != null) {
            // Big-picture style replaces the big-text style set above, because a builder holds
            // only one style.
            applyBigPicture(data.getTitle(), data.getContentText(),
                    bitmap,
                    data.getBigViewTitle(), data.getBigViewContentText(),
                    builder);
        }

        notification = builder.build();
    }

    private void applyBigPicture(String title, String contentText,
                                 Bitmap image,
                                 String bigViewTitle, String bigViewContentText,
                                 NotificationCompat.Builder builder) {
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.bigPicture(image);
        // A null or empty big-view title or summary falls back to the collapsed title or text; for
        // example, bigViewTitle "" with title "Sale" shows "Sale".
        style.setBigContentTitle(bigViewTitle != null && ! bigViewTitle.isEmpty() ? bigViewTitle : title);
        style.setSummaryText(bigViewContentText != null && ! bigViewContentText.isEmpty() ? bigViewContentText : contentText);
        builder.setStyle(style);
    }

    private void loadLargeIcon(final Context context, String iconUrl, final NotificationCompat.Builder builder) {
        ImageFileUtils.loadImage(iconUrl, new ImageFileUtils.ImageLoadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // The same builder is reused, so every earlier setting stays; only the icon and
                // priority change before the rebuilt notification is posted under notificationId.
                builder.setLargeIcon(bitmap);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                notification = builder.build();
                show(context);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void showWithId(Context context, int id) {
        // With a null context nothing is posted; only a verbose log line is written.
        if (context == null) AppUtils.logVerbose("Context == null");
        else {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(id, notification);
        }
    }

    public void show(Context context) {
        showWithId(context, notificationId);
    }
}
