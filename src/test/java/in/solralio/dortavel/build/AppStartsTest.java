package in.solralio.dortavel.build;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.activity.SelectorCalculatorHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The manifest's activity starts with its own layout, and the help overlay closes on the first touch. */
@RunWith(RobolectricTestRunner.class)
public class AppStartsTest {
    @Test
    public void helpOverlayClosesOnTouch() {
        SelectorCalculatorHelp activity = Robolectric.buildActivity(SelectorCalculatorHelp.class).setup().get();
        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.selectorHelpView)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(activity.isFinishing());
    }
}
