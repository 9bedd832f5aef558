package in.solralio.dortavel.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import dortavel.server.BackendServer;
import dortavel.server.State;
import in.solralio.dortavel.user_module.resource.sign_in.SignInInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The backend stand-in, a signed-in user as the sign-in saves it, and waiting for the network. */
final class AccountTestSupport {
    static final String MOBILE = "9812345678";

    private AccountTestSupport() {
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets the network and the main looper run for a while. */
    static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Signs the catalogue's user in on the server and saves the session as the sign-in does. */
    static State.User signIn(BackendServer server) {
        State.User user = server.state().userByMobile(MOBILE);
        String token = server.state().signIn(user);
        SignInManager.saveSignInInfo(new SignInInfo(user.name, token, null, 0, user.mobile));
        return user;
    }
}
