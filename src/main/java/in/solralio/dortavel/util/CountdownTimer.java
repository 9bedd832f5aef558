/*
 * Counts down from a set number of seconds on a java.util.Timer, ticking once a second, writing
 * the seconds left into an optional TextView on the UI thread and calling the listener when the
 * count reaches the total. Call setTotalSeconds, and optionally setTextView and setListener,
 * before start. pause and resume stop and recreate the Timer without clearing the count; reset
 * clears it and hides the text.
 */
package in.solralio.dortavel.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {
    private final Activity activity;
    /**
     * elapsedSeconds is increased on the Timer's thread and cleared in reset, both under this
     * object's lock.
     */
    private int totalSeconds = 0, elapsedSeconds = 0;
    private Timer timer;
    /**
     * Set by pause and cleared by resume and reset; while it is true, start does nothing and
     * resume restarts the Timer.
     */
    private boolean running = false;

    //Ui
    private TextView textView;
    private OnCountdownListener listener;

    public CountdownTimer(Activity activity) {
        this.activity = activity;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setListener(OnCountdownListener listener) {
        this.listener = listener;
    }

    /**
     * Each call creates a new Timer, so callers cancel the old one first: start through
     * cancelTimer, and resume after pause has cancelled it.
     */
    private void startTimer(long delay, long period) {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                final int elapsed;
                synchronized (CountdownTimer.this) {
                    elapsedSeconds += 1;
                    elapsed = elapsedSeconds;
                }
                // With totalSeconds 30, the first tick comes after one second and shows "29"; the
                // 30th tick cancels the Timer, calls onFinished, then shows "0". onFinished runs
                // on the Timer's thread, not the UI thread.
                if (elapsed >= totalSeconds) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (listener != null) {
                        listener.onFinished();
                    }
                }
                final String text = String.valueOf(totalSeconds - elapsed);
                updateText(text);
            }
        };
        timer.scheduleAtFixedRate(timerTask, delay, period);
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    /**
     * The TimerTask runs on a background thread, so the text is posted to the UI thread.
     */
    private void updateText(final String text) {
        if (textView != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textView.setText(text);
                }
            });
        }
    }

    /**
     * elapsedSeconds is not cleared here, only in reset.
     */
    public void start() {
        if (!running) {
            cancelTimer();
            startTimer(1000, 1000);
            setTextVisibility(View.VISIBLE);
        }
    }

    public void pause() {
        running = true;
        cancelTimer();
    }

    public void resume() {
        if (running) {
            startTimer(1000, 1000);
            running = false;
        }
    }

    public synchronized void reset() {
        running = false;
        elapsedSeconds = 0;
        cancelTimer();
        setTextVisibility(View.GONE);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void setTextVisibility(final int visibility) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (textView != null) {
                        textView.setText("");
                        textView.setVisibility(visibility);
                    }
                }
            });
        }
    }

    /*
    Countdown Listener
     */
    public interface OnCountdownListener {
        void onFinished();
    }
}
