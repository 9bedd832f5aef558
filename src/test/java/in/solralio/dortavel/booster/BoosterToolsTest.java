package in.solralio.dortavel.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.solralio.dortavel.R;

import in.solralio.dortavel.analytics.tracker.Analytics;
import in.solralio.dortavel.appmodule.activity.fragment.StickyHomeActivity;
import in.solralio.dortavel.stickyfeature.StickyFeatureActivity;
import in.solralio.dortavel.stickyfeature.f.AppUtils;
import in.solralio.dortavel.stickyfeature.fragment.antivirus.AntivirusProgressFragment;
import in.solralio.dortavel.stickyfeature.fragment.batteryboost.AppBatteryStore;
import in.solralio.dortavel.stickyfeature.fragment.junk.JunkCleanFragment;
import in.solralio.dortavel.stickyfeature.sortcut.ShortcutActivity;
import in.solralio.dortavel.util.DeviceStorage;
import in.solralio.dortavel.util.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Phone booster: the home with its usage arcs and four tools, each run on the apps and files of
 * the phone the test sets up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoosterToolsTest.ShadowDevice.class, instrumentedPackages = "in.solralio.dortavel.stickyfeature.f")
public class BoosterToolsTest {

    /** The phone's process table and process memory, which the host can't give. */
    @Implements(AppUtils.class)
    public static class ShadowDevice {
        static final HashMap<String, Integer> running = new HashMap<>();

        @Implementation
        public static HashMap<String, Integer> listRunningProcesses() {
            return new HashMap<>(running);
        }

        @Implementation
        public static long getPrivateDirtyBytes(ActivityManager manager, int pid) {
            return pid * 1024L * 1024L;
        }
    }

    /** The system refuses to measure one app's cache. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class SizeRefused extends ShadowApplicationPackageManager {
        @Override
        @Implementation
        protected void getPackageSizeInfoAsUser(String packageName, int userId, Object observer) {
            if (packageName.equals("com.example.locked")) {
                throw new SecurityException("no size for " + packageName);
            }
            super.getPackageSizeInfoAsUser(packageName, userId, observer);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** The trackers the hub (MainActivity) sets up before its booster tile is reached. */
    @Before
    public void hubStarted() {
        Analytics.initialize(app, new Analytics.Provider[]{Analytics.Provider.FIRE_BASE, Analytics.Provider.TUNE});
    }

    /** Lets the app's background tasks, animations and delayed steps run for about ms. */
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

    /** An installed app the user can launch, with external cache of the given size. */
    private void install(String pkg, long externalCache) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.processName = pkg;
        PackageStats stats = new PackageStats(pkg);
        stats.externalCacheSize = externalCache;
        shadowOf(app.getPackageManager()).addPackage(info, stats);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new android.graphics.drawable.ColorDrawable());
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    /** A tool as the home's tile opens it. */
    private AppCompatActivity openTool(StickyHomeActivity.StickyType type) {
        return Robolectric.buildActivity(StickyHomeActivity.class,
                new Intent(app, StickyHomeActivity.class).putExtra("type", type.getLabel())).setup().get();
    }

    private static Fragment shown(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsUsageAndOpensTools() {
        StickyFeatureActivity home = Robolectric.buildActivity(StickyFeatureActivity.class,
                new Intent(app, StickyFeatureActivity.class)).setup().get();
        settle(1500);
        assertEquals(DeviceStorage.getStorageUsagePercent(),
                ((ArcProgress) home.findViewById(R.id.sfFragmentMainArcStorage)).getProgress());
        assertEquals(DeviceStorage.getMemoryUsagePercent(home),
                ((ArcProgress) home.findViewById(R.id.sfFragmentMainArcRam)).getProgress());
        assertEquals(DeviceStorage.formatUsableStorage(home) + "/" + DeviceStorage.formatTotalStorage(home),
                text(home, R.id.sfFragmentMainArcStorageCapacity));

        int[] tiles = {R.id.sfFragmentMainJunkLayout, R.id.sfFragmentMainPhoneboostLayout,
                R.id.sfFragmentMainAntivirusLayout, R.id.sfFragmentMainBatteryboostLayout};
        String[] types = {"StickyJunk", "PhoneBoost", "AntiVirus", "BatteryBooster"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(StickyHomeActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
        }
    }

    @Test
    public void junkCleanEmptiesAppCaches() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.game/cache");
        assertTrue(cache.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "level.tmp"))) {
            out.write(new byte[4096]);
        }
        install("com.example.game", 3L * 1024 * 1024);
        install("com.example.news", 2L * 1024 * 1024);

        AppCompatActivity tool = openTool(StickyHomeActivity.StickyType.StickyJunk);
        settle(2000);
        assertEquals("5", text(tool, R.id.fsFragmentBoostLargeTextView));
        tool.findViewById(R.id.sfFragmentBoostBottomButton).performClick();
        settle(200);
        assertTrue(shown(tool) instanceof JunkCleanFragment);
        settle(4000);
        assertFalse(new File(cache, "level.tmp").exists());
        assertEquals("5", text(tool, R.id.fsDoneViewLargeTextView));
    }

    /** Three apps with 6 MB of cache in all; SizeRefused can't measure com.example.locked (1 MB). */
    private void installThreeOneUnmeasurable() {
        // no cache size recorded yet, as on a new install (the store outlives a test)
        PreferenceStore.putLong("min_reserved_app_space", 0L);
        install("com.example.game", 3L * 1024 * 1024);
        install("com.example.locked", 1L * 1024 * 1024);
        install("com.example.news", 2L * 1024 * 1024);
    }

    @Test
    @Config(shadows = SizeRefused.class)
    public void junkScanGoesOnPastAnAppItCannotMeasure() {
        installThreeOneUnmeasurable();
        AppCompatActivity tool = openTool(StickyHomeActivity.StickyType.StickyJunk);
        settle(2000);
        assertEquals("5", text(tool, R.id.fsFragmentBoostLargeTextView));
    }

    /** Taps the home-screen shortcut, with shared storage mounted and writable; what it toasts. */
    private String cleanFromTheShortcut() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(ShortcutActivity.class,
                new Intent(app, ShortcutActivity.class).setAction(Intent.ACTION_MAIN)).setup();
        settle(4000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void homeScreenShortcutCleansAppCaches() {
        // no cache size recorded yet, as on a new install (the store outlives a test)
        PreferenceStore.putLong("min_reserved_app_space", 0L);
        install("com.example.game", 3L * 1024 * 1024);
        assertEquals("3.0MB Cleaned", cleanFromTheShortcut());
    }

    @Test
    @Config(shadows = SizeRefused.class)
    public void homeScreenShortcutGoesOnPastAnAppItCannotMeasure() {
        installThreeOneUnmeasurable();
        assertEquals("5.0MB Cleaned", cleanFromTheShortcut());
    }

    @Test
    public void phoneBoostEndsBackgroundApps() {
        install("com.example.chat", 0);
        ShadowDevice.running.put("com.example.chat", 40);
        AppCompatActivity tool = openTool(StickyHomeActivity.StickyType.PhoneBoost);
        settle(2000);
        assertEquals("40.0", text(tool, R.id.fsFragmentBoostLargeTextView));
        tool.findViewById(R.id.sfFragmentBoostBottomButton).performClick();
        settle(5000);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());
        assertEquals("40", text(tool, R.id.fsDoneViewLargeTextView));
    }

    @Test
    public void batteryBoostEndsTheAppsThatDrainMost() {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/in.solralio.dortavel.stickyfeature.fragment.batteryboost.BatteryAccessibilityService");
        install("com.example.video", 0);
        AppBatteryStore.getInstance(app).addUsage("com.example.video", 60 * 60 * 1000L, 1);
        AppCompatActivity tool = openTool(StickyHomeActivity.StickyType.BatteryBooster);
        settle(3000);
        tool.findViewById(R.id.sfFragmentBoostBottomButton).performClick();
        settle(5000);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.video", shadowOf(am).getBackgroundPackage());
    }

    /** Ok on the accessibility prompt opens the system's accessibility page and keeps the tool open. */
    @Test
    public void batteryBoostAsksForTheAccessibilityService() {
        AppCompatActivity tool = openTool(StickyHomeActivity.StickyType.BatteryBooster);
        settle(500);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle(500);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(tool).getNextStartedActivity().getAction());
        assertFalse(tool.isFinishing());
    }

    @Test
    public void antivirusScansTheApps() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        install("com.example.tool", 0);
        AppCompatActivity tool = openTool(StickyHomeActivity.StickyType.AntiVirus);
        tool.findViewById(R.id.sfFragmentBoostBottomButton).performClick();
        settle(200);
        assertTrue(shown(tool) instanceof AntivirusProgressFragment);
        settle(6000);
        assertEquals("0", text(tool, R.id.fsDoneViewLargeTextView));
        assertEquals(tool.getString(R.string.risks), text(tool, R.id.fsDoneViewExtTv));
    }
}
