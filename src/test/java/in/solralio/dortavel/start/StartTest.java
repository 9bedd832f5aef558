package in.solralio.dortavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.appmodule.activity.SplashActivity;
import in.solralio.dortavel.appmodule.activity.fragment.home2.HomeFragment;
import in.solralio.dortavel.common.tutorial.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the splash screen hands over to the tutorial; hub A opens on its home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchShowsTutorial() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void hubAOpensOnHome() {
        // Hub A is keyed by no subcomponent: it and its fragments are injected as unmapped screens.
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(hub.getSupportFragmentManager().findFragmentById(com.solralio.dortavel.R.id.container) instanceof HomeFragment);
    }
}
