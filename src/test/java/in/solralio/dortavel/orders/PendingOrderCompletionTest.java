package in.solralio.dortavel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solralio.dortavel.R;

import d.a.a.a.c.a.ImeiDialog;
import dortavel.server.BackendServer;
import dortavel.server.State;

import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.module.orderHistory.data.QuoteResponse;
import in.solralio.dortavel.module.orderHistory.response.PendingOrderDetailResponse;
import in.solralio.dortavel.module.orderHistory.ui.PendingOrderCompletionActivity;
import in.solralio.dortavel.module.pickup_schedule.data.SchedulePickupScreenData;
import in.solralio.dortavel.user_module.activity.OrderDetailActivity;
import in.solralio.dortavel.user_module.activity.fragment.SchedulePickupFragment;
import in.solralio.dortavel.util.PreferenceStore;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pending order is resumed at its step; the order step turns it into an order on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PendingOrderCompletionTest {
    private BackendServer server;
    private State.User user;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        user = server.state().addUser("9000000003", "Asha", "asha@example.com");
        PreferenceStore.putString("X-USER-AUTH", server.state().signIn(user));
    }

    @After
    public void stop() throws Exception {
        waitFor(() -> false);
        PreferenceStore.putString("X-USER-AUTH", null);
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Starts the screen as its callers do, with the pending order and its quote in "key_data". */
    private PendingOrderCompletionActivity start(String pendingOrder, String quote) {
        return start(new SchedulePickupScreenData(), pendingOrder, quote);
    }

    private PendingOrderCompletionActivity start(SchedulePickupScreenData data, String pendingOrder, String quote) {
        data.pendingOrder = new Gson().fromJson(pendingOrder, PendingOrderDetailResponse.class);
        data.quote = new Gson().fromJson(quote, QuoteResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingOrderCompletionActivity.class).putExtra("key_data", data);
        return Robolectric.buildActivity(PendingOrderCompletionActivity.class, intent).setup().get();
    }

    @Test
    public void orderStepAsksTheImeiThenPlacesTheOrder() throws Exception {
        int id = server.state().quotes.add(user, new JsonObject());
        PendingOrderCompletionActivity activity = start("{\"coid\":\"" + id + "\",\"cs\":{\"k\":\"ORDER_PENDING\"}}", "{}");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("imei_dialog") != null);
        ImeiDialog dialog = (ImeiDialog) activity.getSupportFragmentManager().findFragmentByTag("imei_dialog");
        ((EditText) dialog.getView().findViewById(R.id.et_imei)).setText("356938035643809");
        dialog.getView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !server.state().orders.of(user).isEmpty());
        JsonObject order = server.state().orders.of(user).get(0);
        assertEquals("356938035643809", order.getAsJsonObject("quote").get("imei").getAsString());
        // the order detail screen opens on the new order, and this screen closes
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.get("oid").getAsString(), detail.getStringExtra("order_id_key"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownOrderShowsTheServerMessage() throws Exception {
        PendingOrderCompletionActivity activity = start("{\"coid\":\"999\",\"cs\":{\"k\":\"ORDER_PENDING\"}}", "{}");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("error_dialog") != null);
        ConfirmDialog error = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("error_dialog");
        assertTrue(error.getArguments().toString().contains("No such record: 999"));
    }

    @Test
    public void addressStepListsTheSavedAddressesWithTheOrdersOneChecked() throws Exception {
        for (String line : new String[]{"12 MG Road", "4 Park Street"}) {
            JsonObject address = new JsonObject();
            address.addProperty("fa", line);
            address.addProperty("aid", server.state().addresses.add(user, address));
        }
        String aid = server.state().addresses.of(user).get(1).get("aid").getAsString();
        PendingOrderCompletionActivity activity = start("{\"coid\":\"1\",\"cs\":{\"k\":\"ADDRESS_PENDING\"},\"ad\":{\"id\":\"" + aid + "\",\"st\":1}}", "{}");
        ListView list = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("4 Park Street", list.getAdapter().getItem(list.getCheckedItemPosition()));
    }

    @Test
    public void slotStepOpensSchedulingAtTheOrdersAddress() throws Exception {
        JsonObject address = new JsonObject();
        address.addProperty("fa", "12 MG Road");
        address.addProperty("pc", "560001");
        int aid = server.state().addresses.add(user, address);
        address.addProperty("aid", aid);
        SchedulePickupScreenData data = new SchedulePickupScreenData();
        data.slotId = 1;
        data.pickupSlot = "10 AM - 1 PM";
        PendingOrderCompletionActivity activity = start(data, "{\"coid\":\"1\",\"cs\":{\"k\":\"PICKUP_SLOT_PENDING\"},\"ad\":{\"id\":\"" + aid + "\",\"st\":1}}", "{\"qid\":\"7\",\"qa\":12000}");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        assertEquals(SchedulePickupFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        assertEquals("560001", activity.viewModel.getPostalCode());
        assertEquals(Integer.valueOf(aid), activity.viewModel.getSelectedAddressId());
    }

    @Test
    public void expiredQuoteClosesTheScreen() {
        PendingOrderCompletionActivity activity = start("{\"coid\":\"1\",\"cs\":{\"k\":\"ORDER_PENDING\"}}", "{\"qed\":{\"ie\":1}}");
        assertTrue(activity.isFinishing());
        assertTrue(server.state().orders.of(user).isEmpty());
    }
}
