package in.solralio.dortavel.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;

import in.solralio.dortavel.calculator.activity.DeadPixelDetectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The questionnaire's dead pixel test: the screen first shows white for three seconds, then black,
 * then asks the question; a pause starts it again.
 */
@RunWith(RobolectricTestRunner.class)
public class DeadPixelTestTest {

    @Test
    public void firstColourIsWhite() {
        DeadPixelDetectActivity activity = Robolectric.buildActivity(DeadPixelDetectActivity.class).setup().visible().get();

        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("color_frag1");
        assertNotNull(shown);
        assertEquals(Color.WHITE, ((ColorDrawable) shown.getView().getBackground()).getColor());
    }

    @Test
    public void questionIsAskedAfterAPause() {
        ActivityController<DeadPixelDetectActivity> controller = Robolectric.buildActivity(DeadPixelDetectActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        controller.pause().resume();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("dialog_tag"));
    }
}
