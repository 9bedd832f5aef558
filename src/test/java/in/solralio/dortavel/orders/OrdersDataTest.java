package in.solralio.dortavel.orders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import dortavel.server.BackendServer;
import dortavel.server.State;

import in.solralio.dortavel.user_module.CancelReasonAdapter;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderCancelResponse;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;
import in.solralio.dortavel.user_module.resource.order_history.response.OrderHistoryResponse;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The order data the screens rest on: a pickup booked through the sell flow, as the backend
 * stand-in lists it to the app's response classes, and the cancel reasons' selection.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersDataTest {

    static BackendServer server;
    String token;
    String orderId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A signed-in user books a pickup of a Galaxy S10 (product 1001) quote through POST /schedule-pickup. */
    @Before
    public void bookPickup() throws Exception {
        State state = server.state();
        State.User user = state.userByMobile("9876543210");
        token = state.signIn(user);
        JsonObject address = new Gson().fromJson("{\"fn\":\"12\",\"_r\":\"Park Street\",\"_c\":\"Pune\",\"pc\":\"411001\"}", JsonObject.class);
        int addressId = state.addresses.add(user, address);
        address.addProperty("aid", addressId);
        int quoteId = state.quotes.add(user, new Gson().fromJson("{\"qa\":12500,\"pid\":\"1001\"}", JsonObject.class));
        String pickup = "{\"qi\":\"q" + quoteId + "\",\"aid\":" + addressId + ",\"dl\":1797508800000,\"sid\":1}";
        orderId = new Gson().fromJson(send("/schedule-pickup", "pd=" + URLEncoder.encode(pickup, "UTF-8")), JsonObject.class).get("oid").getAsString();
    }

    @Test
    public void bookedPickupIsListedAsCurrentOrder() throws Exception {
        OrderHistoryResponse history = new Gson().fromJson(get("/order-history"), OrderHistoryResponse.class);
        List<OrderDetailResponse> orders = history.getOrdersList();
        Collections.sort(orders);
        OrderDetailResponse order = orders.get(orders.size() - 1);
        assertEquals(orderId, order.getOrderId());
        assertEquals("Galaxy S10", order.getItemName());
        assertEquals(12500L, Long.parseLong(order.getItemPrice()));
        assertEquals("12, Park Street, Pune, 411001", order.getPickUpAddress());
        assertEquals("Thu, 17 Dec, 10 AM - 1 PM", order.getScheduleDate());
        assertEquals(OrderDetailResponse.ORDER_CATEGORY_CURRENT, order.getOrderCategory());
        assertEquals(1, order.getOrderCancel());
    }

    @Test
    public void cancelReasonsToggleAndJoinTheirIds() throws Exception {
        OrderCancelResponse reasons = new Gson().fromJson(get("/order-cancel/reasons?oid=" + orderId), OrderCancelResponse.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CancelReasonAdapter adapter = new CancelReasonAdapter(reasons.getReasons());
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        assertEquals("1,3", adapter.getSelectedReasonsText());
        list.getChildAt(0).performClick();
        assertEquals("3", adapter.getSelectedReasonsText());
    }

    private String get(String path) throws Exception {
        return send(path, null);
    }

    /** A GET, or a form POST when a body is given, as the signed-in user. */
    private String send(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.port() + path).openConnection();
        connection.setRequestProperty("X-USER-AUTH", token);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
