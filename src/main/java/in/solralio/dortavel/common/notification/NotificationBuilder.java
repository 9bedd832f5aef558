package in.solralio.dortavel.common.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.ak;

import com.solralio.dortavel.R;

import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ImageFileUtils;

/**
 * Wraps one built notification and its id, so a later rebuild can be posted again under the same
 * id.
 */
public class NotificationBuilder {
    private Notification notification;
    private int notificationId;

    public NotificationBuilder(Context context, NotificationData data, PendingIntent intent) {
        notificationId = data.getId();
        // build notification here
        ak.d builder = new ak.d(context)
                .a(data.getTitle())
                .b(data.getContentText())
                .c(data.getTickerText())
                .a(data.getWhen())
                .a(intent)
                .a(new ak.c_2()
                        .c(data.getContentText())
                )
                .b(Notification.PRIORITY_HIGH)
                .b(true)
                .c(AppUtils.getColorCompat(context, R.color.accent))
                .a(R.mipmap.app_icon_status_bar);

        // load large icon if exists
        String iconUrl = data.getIconUrl();
        // Null or empty icon URLs are skipped, leaving the notification without a large icon.
        if (iconUrl != null && ! iconUrl.isEmpty()) {
            loadLargeIcon(context, iconUrl, builder);
        }

        // big picture style if required
        Bitmap bitmap = data.getBitmap();
        if (bitmap != null) {
            applyBigPicture(data.getTitle(), data.getContentText(),
                    bitmap,
                    data.getBigViewTitle(), data.getBigViewContentText(),
                    builder);
        }

        // This first build can be shown at once. The icon callback below may rebuild it later.
        notification = builder.a();
    }

    private void applyBigPicture(String title, String contentText,
                                 Bitmap image,
                                 String bigViewTitle, String bigViewContentText,
                                 ak.d builder) {
        ak.b_2 style = new ak.b_2();
        style.a(image);
        // The big-view title and text fall back to the normal title and text when null or empty.
        style.a(bigViewTitle != null && ! bigViewTitle.isEmpty() ? bigViewTitle : title);
        style.b(bigViewContentText != null && ! bigViewContentText.isEmpty() ? bigViewContentText : contentText);
        builder.a(style);
    }

    /**
     * The icon loads asynchronously. On success the notification is rebuilt and posted again under
     * the same id, replacing the copy without the icon. On failure nothing changes.
     */
    private void loadLargeIcon(final Context context, String iconUrl, final ak.d builder) {
        ImageFileUtils.loadImage(iconUrl, new ImageFileUtils.ImageLoadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                builder.a(bitmap);
                builder.b(0);
                notification = builder.a();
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
        // With no context, nothing is posted; the call is only logged.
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
