package in.solralio.dortavel.account;

import static in.solralio.dortavel.account.AccountTestSupport.signIn;
import static in.solralio.dortavel.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import dortavel.server.State;
import in.solralio.dortavel.user_module.activity.AccountSettingsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notification settings listed from the server; a tap switches one to the opposite choice. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void tappingASettingSwitchesIt() throws Exception {
        State.User user = signIn(server);
        AccountSettingsActivity activity = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.notification_list);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Order updates", ((TextView) list.getChildAt(0).findViewById(R.id.notification_title)).getText().toString());
        list.getChildAt(0).performClick();
        waitFor(() -> user.extra.has("ns"));
        assertEquals(2, user.extra.getAsJsonObject("ns").get("1").getAsInt());
    }
}
