package in.solralio.dortavel.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import dortavel.server.BackendServer;

import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.util.PreferenceStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A later referral link: hub A takes its code only when the backend knows it as a user's code; a link the backend refuses: its message. */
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

    /** Hub A opened by a link of the app's site, as the platform opens it; the backend's check answered. */
    private static MainActivity open(String path) throws InterruptedException {
        MainActivity hub = PushTest.start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dortavel.example/" + path)));
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return hub;
    }

    /** The hub A the link opened shows the message and stays: no fresh hub A clears the task under it. */
    @Test
    public void anUnknownLinkShowsTheBackendsMessage() throws Exception {
        MainActivity hub = open("no/such/page");
        for (Intent next; (next = shadowOf(hub).getNextStartedActivity()) != null; ) {
            assertEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        ConfirmDialog dialog = (ConfirmDialog) hub.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        assertEquals("This link is not valid", ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aLaterLinkReplacesTheCodeOnlyWithAUsersCode() throws Exception {
        PreferenceStore.putString("key_referral", null);
        open("?__utmrg=FRIEND1"); // the first code is kept as it comes
        open("?__utmrg=NOBODY9");
        assertEquals("FRIEND1", PreferenceStore.getString("key_referral"));
        open("?__utmrg=RAVI2");
        assertEquals("RAVI2", PreferenceStore.getString("key_referral"));
    }

    /** A link handed to the running hub A is the one checked, not the link that opened it. */
    @Test
    public void aLinkHandedToTheOpenHubIsTheOneTaken() throws Exception {
        PreferenceStore.putString("key_referral", null);
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dortavel.example/?__utmrg=FRIEND1"))).setup();
        hub.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dortavel.example/?__utmrg=RAVI2")));
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("RAVI2", PreferenceStore.getString("key_referral"));
    }
}
