/*
 * Base for the task managers: each instance builds its own thread pool sized from the processor
 * count and fed by an unbounded queue, and holds the MessageListener that receives results.
 */
package in.solralio.dortavel.databackup.common.tasks;

import java.lang.ref.WeakReference;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    private static int cpuCount = Runtime.getRuntime().availableProcessors();
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    protected final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    protected final ThreadPoolExecutor executor;
    /**
     * Weak so a manager does not keep its listener alive; senders check get() before each use.
     */
    protected WeakReference<MessageListener> listener;

    public void setListener(MessageListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    protected TaskExecutor() {
        // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor adds threads beyond the core
        // size only when the queue rejects a task, so at most cpuCount threads run at once.
        executor = new ThreadPoolExecutor(cpuCount, cpuCount * 2, 1, keepAliveUnit, queue, new PriorityThreadFactory());
    }

    private static class PriorityThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            t.setPriority(Thread.MAX_PRIORITY);
            // uncaught exceptions in worker threads are ignored
            t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {

                }
            });
            return t;
        }
    }
}
