/*
 * Singleton that runs RestoreTask callables on the TaskExecutor pool and passes their status to
 * the MessageListener as Messages. Tasks call sendStatus while working and onRestoreDone when they
 * end, whether or not they succeeded. Once completions match the submitted futures, what 15 is
 * sent. reset then clears the pool queue, cancels unfinished futures, zeroes the count and drops
 * the singleton.
 */
package in.solralio.dortavel.databackup.common.tasks;

import android.os.Message;

import in.solralio.dortavel.databackup.common.restore.BaseRestorer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class RestoreManager extends TaskExecutor {

    private List<Future<BaseRestorer>> futures = new ArrayList<>();
    private int doneCount;
    private static RestoreManager instance;

    public static RestoreManager getInstance() {
        if (instance == null) {
            instance = new RestoreManager();
        }
        return instance;
    }

    private RestoreManager() {
    }

    /**
     * Synchronized with onRestoreDone so the list size compared against doneCount is stable.
     */
    public synchronized void submitTask(RestoreTask task) {
        Future future = executor.submit(task);
        futures.add(future);
    }

    public void reset() {
        synchronized (this) {
            queue.clear();
            for (Future future : futures) {
                if (!future.isDone()) {
                    future.cancel(true);
                }
            }
            futures.clear();
            doneCount = 0;
            instance = null;
        }
    }

    public void sendMessage(Message message) {
        if (listener != null && listener.get() != null) {
            listener.get().handleMessage(message);
        }
    }

    /**
     * type becomes what, so the RestoreTask type codes 12, 14 and 15 arrive directly as message
     * kinds. progress goes in arg1, the reported id in arg2 and the restorer's name in obj.
     */
    public void sendStatus(int position, String restoreTaskName, int type, int progress) {
        Message message = Message.obtain();
        message.what = type;
        message.arg1 = progress;
        message.arg2 = position;
        message.obj = restoreTaskName;
        sendMessage(message);
    }

    public synchronized void onRestoreDone(BaseRestorer item) {
        // count the calling task as done for the current batch
        doneCount++;
        if (doneCount == futures.size()) {
            // With 3 submitted tasks, the last to finish counts 3 done and sends what 15. reset
            // then clears the singleton so the next getInstance builds a new manager.
            Message message = obtainMessage(15);
            sendMessage(message);
            reset();
        }
    }

    private Message obtainMessage(int what) {
        Message message = Message.obtain();
        message.what = what;
        return message;
    }
}
