package in.solralio.dortavel.orders;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import dortavel.server.BackendServer;
import dortavel.server.State;

import in.solralio.dortavel.OneStore;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/** Backend stand-in, a signed-in user with a scheduled pickup, and a wait for the app's calls. */
public abstract class OrdersTestBase {

    static BackendServer server;
    State.User user;
    JsonObject order;
    String orderId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signInWithOrder() {
        OneStore.share();
        user = server.state().userByMobile("9876543210");
        SignInManager.setAuthToken(server.state().signIn(user));
        order = new JsonObject();
        order.addProperty("in", "Pixel 6 (128 GB)");
        order.addProperty("ip", "12500");
        order.addProperty("om", 1);
        order.addProperty("oc", 1);
        order.addProperty("os", "Pickup scheduled");
        order.addProperty("pa", "12 Park Street, Pune 411001");
        order.addProperty("sd", "Mon, 1 Jun, 2 PM - 6 PM");
        order.addProperty("iiu", "http://localhost:8089/images/invoice.png");
        order.addProperty("vce", "VCH-7781");
        order.addProperty("fto", "fb-token-" + System.nanoTime());
        orderId = String.valueOf(server.state().orders.add(user, order));
        order.addProperty("oid", orderId);
        order.addProperty("on", "ORD" + orderId);
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers arrive on it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
