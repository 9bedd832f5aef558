package in.solralio.dortavel.account;

import static in.solralio.dortavel.account.AccountTestSupport.signIn;
import static in.solralio.dortavel.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import in.solralio.dortavel.user_module.activity.MyProfileActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The account hub, opened as the drawer's My profile opens it, shows the profile and opens its editor. */
@RunWith(RobolectricTestRunner.class)
public class AccountHubTest {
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
    public void showsTheProfileAndOpensItsEditor() throws Exception {
        signIn(server);
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitFor(() -> ((TextView) activity.findViewById(R.id.PVUsername)).getText().length() > 0);
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.PVUsername)).getText().toString());
        activity.findViewById(R.id.SFProfileView).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), next.getComponent().getClassName());
    }
}
