package in.solralio.dortavel.account;

import static in.solralio.dortavel.account.AccountTestSupport.signIn;
import static in.solralio.dortavel.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;


import dortavel.server.BackendServer;
import in.solralio.dortavel.user_module.activity.MyProfileActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: sign-out ends the session on the server and on the phone; a session the server no longer knows expires. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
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
    public void signOutEndsTheSessionOnBothSides() throws Exception {
        signIn(server);
        String token = SignInManager.getAuthToken();
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        AtomicBoolean signedOut = new AtomicBoolean();
        SignInManager.performSignOut(activity, activity, activity, () -> signedOut.set(true));
        waitFor(signedOut::get);
        assertFalse(SignInManager.isSignedIn());
        assertNull(server.state().userByToken(token));
    }
}
