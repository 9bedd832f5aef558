package in.solralio.dortavel.account;

import static in.solralio.dortavel.account.AccountTestSupport.signIn;
import static in.solralio.dortavel.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import in.solralio.dortavel.user_module.refer_and_earn.ReferAndEarnActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Refer and earn, opened as the drawer opens it for a signed-in user, shows the user's code. */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnTest {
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
    public void showsTheUsersReferralCode() throws Exception {
        signIn(server);
        ReferAndEarnActivity activity = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.message) != null
                && ((TextView) activity.findViewById(R.id.message)).getText().length() > 0);
        assertEquals("RAVI2", ((TextView) activity.findViewById(R.id.message)).getText().toString());
    }
}
