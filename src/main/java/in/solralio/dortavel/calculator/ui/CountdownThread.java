package in.solralio.dortavel.calculator.ui;

import in.solralio.dortavel.common.widget.round_progress.CircleRoadProgress;

/**
 * Fills a round progress from 0 to 100 percent over a time (2 seconds unless given), one step
 * each interval, while it is running. getDelay tells how long it still has to go.
 */
public class CountdownThread extends Thread {

    private static final int DEFAULT_TIME_SEC = 2;
    private static final int DEFAULT_INTERVAL_MS = 20;

    private final CircleRoadProgress progress;
    private final long totalMs;
    private final long intervalMs;
    private volatile boolean running;
    private volatile long endAt;

    public CountdownThread(CircleRoadProgress progress) {
        this(progress, DEFAULT_TIME_SEC, DEFAULT_INTERVAL_MS);
    }

    public CountdownThread(CircleRoadProgress progress, int timeSec, int intervalMs) {
        this.progress = progress;
        this.totalMs = timeSec * 1000L;
        this.intervalMs = Math.max(1, intervalMs);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /** Milliseconds left until the progress is full; 0 once it is, or when stopped. */
    public long getDelay() {
        return running ? Math.max(0, endAt - System.currentTimeMillis()) : 0L;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        endAt = start + totalMs;
        while (running) {
            long elapsed = System.currentTimeMillis() - start;
            float percent = totalMs == 0 ? 100f : Math.min(100f, elapsed * 100f / totalMs);
            if (progress != null) {
                progress.setProgress(percent);
            }
            if (percent >= 100f) {
                break;
            }
            try {
                Thread.sleep(intervalMs);
            } catch (InterruptedException e) {
                break;
            }
        }
        running = false;
    }
}
