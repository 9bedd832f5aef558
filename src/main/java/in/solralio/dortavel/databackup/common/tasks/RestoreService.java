/*
 * Started service that restores one backup file per start command. The file name's prefix picks a
 * restorer, a foreground notification is shown under the start id, and a RestoreTask is submitted
 * to the shared RestoreManager. The service is the manager's MessageListener: it stores arg1 of
 * each what 12 as the max for the id in arg2, uses it to draw notification progress for what 14,
 * and forwards every message to the Messenger from the latest start intent. Several starts can run
 * at once, each with its own notification keyed by startId.
 */
package in.solralio.dortavel.databackup.common.tasks;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.databackup.common.restore.BaseRestorer;
import in.solralio.dortavel.databackup.common.restore.CalendarRestorer;
import in.solralio.dortavel.databackup.common.restore.CallLogRestorer;
import in.solralio.dortavel.databackup.common.restore.ContactRestoreTask;
import in.solralio.dortavel.databackup.common.restore.MessageBackup;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class RestoreService extends Service implements MessageListener {

    private Messenger messenger;
    private RestoreManager restoreManager;

    private NotificationManager notificationManager;

    /**
     * Keyed by the id carried in arg2; written from worker threads through handleMessage, hence
     * the concurrent maps.
     */
    private Map<Integer, Integer> progressMax = new ConcurrentHashMap<>();
    private Map<Integer, Notification.Builder> notificationBuilders = new ConcurrentHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        restoreManager = RestoreManager.getInstance();
        restoreManager.setListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) return START_NOT_STICKY;
        // Replaced on every start, so replies go to the Messenger of the most recent start.
        messenger = (Messenger) intent.getExtras().get("restore_messenger");
        String fileName = intent.getStringExtra("restore_name");
        if (TextUtils.isEmpty(fileName)) return START_NOT_STICKY;
        BaseRestorer item = null;
        // Names must end in .xml and begin with one of four case-sensitive prefixes; any other
        // name gets no notification and no task. Example: Contacts_home.xml goes to
        // ContactRestoreTask, while contacts_home.xml matches nothing.
        if (fileName.endsWith(".xml")) {
            if (fileName.startsWith("Contacts_")) {
                showNotification(startId, "Contact");
                item = new ContactRestoreTask().setFileName(fileName);
            } else if (fileName.startsWith("messages_")) {
                showNotification(startId, "Message");
                item = new MessageBackup().setFileName(fileName);
            } else if (fileName.startsWith("calllogs_")) {
                showNotification(startId, "Call History");
                item = new CallLogRestorer().setFileName(fileName);
            } else if (fileName.startsWith("calendar_")) {
                showNotification(startId, "Calendar");
                item = new CalendarRestorer().setFileName(fileName);
            }
        }

        if (item != null) {
            // startId becomes the task id, tying the task to the notification posted above.
            RestoreTask restoreTask = new RestoreTask(item, startId);
            restoreTask.setManager(restoreManager);
            restoreManager.submitTask(restoreTask);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every notification this service posted, including progress left by unfinished
        // restores.
        notificationManager.cancelAll();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showNotification(int id, String title) {
        // Below API 16 no notification is built and startForeground is not called, because
        // Notification.Builder.build needs API 16.
        if (Build.VERSION.SDK_INT < 16) return;

        Intent notificationIntent = new Intent(this, MainActivity.class);

        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using the start id as the request code keeps each restore's PendingIntent distinct.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder = new Notification.Builder(this);
        notificationBuilders.put(id, builder);
        Notification notification = builder.setContentTitle(title)
                .setSmallIcon(R.mipmap.app_icon)
                .setWhen(System.currentTimeMillis())
                .setSubText("Importing")
                .setContentIntent(pendingIntent).build();
        // Each call promotes the service under a new id; the builder stays in the map for later
        // progress updates.
        startForeground(id, notification);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 12:
                progressMax.put(message.arg2, message.arg1);
                break;

            case 14:
                Integer max = progressMax.get(message.arg2);
                Notification.Builder builder = notificationBuilders.get(message.arg2);
                // Progress is drawn only when a builder exists for arg2 and a positive max is
                // known, which needs the reported id to equal a startId. Example: after what 12
                // with arg1 40 for id 3, a what 14 with arg1 10 shows 10/40.
                if (builder != null && max != null && max > 0) {
                    builder.setProgress(max, message.arg1, false);
                    builder.setContentText(message.arg1 + "/" + max);
                    if (Build.VERSION.SDK_INT >= 16)
                        notificationManager.notify(message.arg2, builder.build());
                }
                break;
        }
        // Every message is forwarded, including kinds not handled above; a RemoteException,
        // meaning the receiving side is gone, is only logged.
        if (messenger != null) {
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
