package dortavel.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import in.solralio.dortavel.appmodule.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own web links open hub A (through the alias DeepLinkMainActivity); others, as the store page of app_update, leave the app. */
@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {
    @Test
    public void appLinksOpenTheHubAndOtherSitesLeaveTheApp() {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        for (String link : new String[]{"https://www.dortavel.example/orders", "http://localhost:8089/product/1001"}) {
            assertEquals(MainActivity.class.getName(),
                    packages.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0).activityInfo.targetActivity);
        }
        assertNull(packages.resolveActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.solralio.dortavel")), 0));
    }
}
