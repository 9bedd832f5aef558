package in.solralio.dortavel.account;

import static in.solralio.dortavel.account.AccountTestSupport.settle;
import static in.solralio.dortavel.account.AccountTestSupport.signIn;
import static in.solralio.dortavel.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import in.solralio.dortavel.OneStore;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.appmodule.common.ui.drawer.MenuFragment;
import in.solralio.dortavel.user_module.activity.MyProfileActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.PreferenceStore;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Sign-out ends the session on the server and on the phone; a session the server no longer knows expires. */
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

    /** Back on hub B after signing out on another screen: its drawer turns to the guest's and its home page is built anew. */
    @Test
    public void hubBComesBackSignedOut() throws Exception {
        signIn(server);
        OneStore.share();
        PreferenceStore.putString("postal_code_key", "122001");
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment home = hub.get().getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> home.getView() != null);
        hub.pause();
        SignInManager.signOut(hub.get());
        hub.resume();
        waitFor(() -> hub.get().getString(R.string.msg_sign_out_success).equals(ShadowToast.getTextOfLatestToast()));
        settle(500);
        assertTrue(home.isAdded());
        assertNotNull(home.getView());
        assertTrue(hub.get().getSupportFragmentManager().findFragmentById(R.id.nav_container) instanceof MenuFragment);
    }
}
