package in.solralio.dortavel.common.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * Receives the alarm set by PushNotificationHandler.scheduleAlarm (a PushNotification) or
 * NotificationDispatcher.scheduleNotification (a NotificationData) and shows the parcelled
 * payload when it fires.
 */
public class ScheduledNotificationListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Parcelable payload = intent.getParcelableExtra(NotificationDispatcher.NOTIFICATION_PAYLOAD_KEY);
        if (payload instanceof PushNotification) {
            PushNotificationHandler.showNotification(context, (PushNotification) payload);
            return;
        }
        NotificationData data = intent.getParcelableExtra(NotificationDispatcher.NOTIFICATION_PAYLOAD_KEY);
        NotificationDispatcher.showWithImage(context, data);
    }
}
