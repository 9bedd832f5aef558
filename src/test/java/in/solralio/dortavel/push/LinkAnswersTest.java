package in.solralio.dortavel.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import dortavel.server.BackendServer;

import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.util.PreferenceStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A later referral link: hub A takes its code only when the backend knows it as a user's code. */
@RunWith(RobolectricTestRunner.class)
public class LinkAnswersTest {
    static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Hub A opened by a referral link, as the platform opens it; the backend's check answered. */
    private static void open(String code) throws InterruptedException {
        PushJobsTest.start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dortavel.example/?__utmrg=" + code)));
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aLaterLinkReplacesTheCodeOnlyWithAUsersCode() throws Exception {
        PreferenceStore.putString("key_referral", null);
        open("FRIEND1"); // the first code is kept as it comes
        open("NOBODY9");
        assertEquals("FRIEND1", PreferenceStore.getString("key_referral"));
        open("RAVI2");
        assertEquals("RAVI2", PreferenceStore.getString("key_referral"));
    }
}
