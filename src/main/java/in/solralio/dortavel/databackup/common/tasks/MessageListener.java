/*
 * Callback through which the task managers deliver progress and completion Messages.
 */
package in.solralio.dortavel.databackup.common.tasks;

import android.os.Message;

public interface MessageListener {
    void handleMessage(Message message);
}
