package in.solralio.dortavel.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import in.solralio.dortavel.stickyfeature.service.CleanerService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Phone booster, run on the apps and files of the phone the test sets up.
 */
@RunWith(RobolectricTestRunner.class)
public class BoosterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets the app's background tasks and delayed steps run for about ms. */
    private static void settle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static File appCache(String pkg) throws Exception {
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg + "/cache");
        assertTrue(cache.mkdirs() || cache.isDirectory());
        File file = new File(cache, "level.tmp");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        return file;
    }

    @Test
    public void cleanerServiceEmptiesAppCachesOnlyWithStorageAccess() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File junk = appCache("com.example.game");
        Intent clean = new Intent(app, CleanerService.class).setAction("CLEAN_AND_EXIT");

        Robolectric.buildService(CleanerService.class, clean).create().startCommand(0, 1);
        settle(500);
        assertTrue(junk.exists());
        assertEquals("Could not clean the cache: Storage permission needed", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildService(CleanerService.class, clean).create().startCommand(0, 2);
        settle(1000);
        assertFalse(junk.exists());
        assertEquals("Cache cleaned", ShadowToast.getTextOfLatestToast());
    }
}
