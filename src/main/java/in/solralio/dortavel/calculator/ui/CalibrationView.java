package in.solralio.dortavel.calculator.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch test surface: a grid of cells, each marked once a finger passes over it. The idle timer
 * stops while a finger is down and starts again when it lifts; with every cell marked the test
 * is done.
 */
public class CalibrationView extends View {

    private static final int COLUMNS = 6;
    private static final int ROWS = 10;

    /** Told when every cell has been touched. */
    public interface OnCalibrationDoneListener {
        void finishWithFullResult();
    }

    /** Told when touching starts and stops, to run the idle timer. */
    public interface CalibrationStateListener {
        void setTimerRunning(boolean isRunning);

        void hideSubTitle();
    }

    private final boolean[] touched = new boolean[COLUMNS * ROWS];
    private final Paint paint = new Paint();
    private int touchedCount;
    private OnCalibrationDoneListener doneListener;
    private CalibrationStateListener stateListener;

    public CalibrationView(Context context) {
        super(context);
    }

    public CalibrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A listener that also implements CalibrationStateListener gets the touch states too. */
    public void setOnCalibrationDoneListener(OnCalibrationDoneListener listener) {
        doneListener = listener;
        stateListener = listener instanceof CalibrationStateListener ? (CalibrationStateListener) listener : null;
    }

    public int getCompletionPercent() {
        return touchedCount * 100 / touched.length;
    }

    public void reset() {
        for (int i = 0; i < touched.length; i++) {
            touched[i] = false;
        }
        touchedCount = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (stateListener != null) {
                    stateListener.hideSubTitle();
                    stateListener.setTimerRunning(false);
                }
                mark(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    mark(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                mark(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedCount < touched.length && stateListener != null) {
                    stateListener.setTimerRunning(true);
                }
                break;
        }
        return true;
    }

    private void mark(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0 || touchedCount == touched.length) {
            return;
        }
        int column = Math.min(COLUMNS - 1, Math.max(0, (int) (x * COLUMNS / getWidth())));
        int row = Math.min(ROWS - 1, Math.max(0, (int) (y * ROWS / getHeight())));
        int cell = row * COLUMNS + column;
        if (!touched[cell]) {
            touched[cell] = true;
            touchedCount++;
            invalidate();
            if (touchedCount == touched.length && doneListener != null) {
                doneListener.finishWithFullResult();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        for (int cell = 0; cell < touched.length; cell++) {
            paint.setColor(touched[cell] ? Color.GREEN : Color.LTGRAY);
            float left = (cell % COLUMNS) * cellWidth;
            float top = (cell / COLUMNS) * cellHeight;
            canvas.drawRect(left + 1, top + 1, left + cellWidth - 1, top + cellHeight - 1, paint);
        }
    }
}
