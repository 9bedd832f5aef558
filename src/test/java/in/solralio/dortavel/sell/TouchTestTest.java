package in.solralio.dortavel.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.activity.TouchCalibrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The questionnaire's touch test: the part of the surface touched is counted, and a finger run
 * over all of it closes the test with 100 (percent).
 */
@RunWith(RobolectricTestRunner.class)
public class TouchTestTest {

    private static void swipe(View view, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        for (float y = 1; y < toY; y += 5) {
            for (float x = 1; x < view.getWidth(); x += 5) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void touchingEveryBoxAnswersFull() {
        TouchCalibrationActivity activity = Robolectric.buildActivity(TouchCalibrationActivity.class).setup().visible().get();
        View surface = activity.findViewById(R.id.touchCalibrationView);
        assertTrue(surface.getHeight() > 0);

        swipe(surface, surface.getHeight() / 2f);
        assertEquals(50, activity.getCompletionResult());
        assertEquals(View.GONE, activity.findViewById(R.id.test_touch_sub_title).getVisibility());

        swipe(surface, surface.getHeight());
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(100, shadow.getResultIntent().getIntExtra("result", 0));
    }
}
