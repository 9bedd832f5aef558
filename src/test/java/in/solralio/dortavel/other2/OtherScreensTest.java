package in.solralio.dortavel.other2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import dortavel.server.State;
import in.solralio.dortavel.module.address.ui.AddressListActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The other-version screens of issue 12 (second half), each started as its callers start it. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static State.User signIn() {
        State.User user = server.state().userByMobile("9812345678");
        SignInManager.saveSignInInfo(new SignInInfo(user.name, server.state().signIn(user), null, 0, user.mobile));
        return user;
    }

    @Test
    public void addressListShowsTheSavedAddresses() throws Exception {
        JsonObject address = new JsonObject();
        address.addProperty("_c", "Pune");
        address.addProperty("_s", "Maharashtra");
        address.addProperty("fa", "12 MG Road, Pune");
        server.state().addresses.add(signIn(), address);

        Activity activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.address_line1) != null);
        ViewGroup rows = activity.findViewById(R.id.address_container);
        View row = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("Pune, Maharashtra", ((TextView) row.findViewById(R.id.address_line1)).getText().toString());
        assertEquals("12 MG Road, Pune", ((TextView) row.findViewById(R.id.address_line2)).getText().toString());
    }
}
