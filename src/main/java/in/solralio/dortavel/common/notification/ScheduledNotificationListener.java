package in.solralio.dortavel.common.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarm set by NotificationDispatcher.scheduleNotification and shows the parcelled
 * payload when it fires.
 */
public class ScheduledNotificationListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationData data = intent.getParcelableExtra(NotificationDispatcher.NOTIFICATION_PAYLOAD_KEY);
        NotificationDispatcher.showWithImage(context, data);
    }
}
