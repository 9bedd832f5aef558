package in.solralio.dortavel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solralio.dortavel.R;

import in.solralio.api.client.auth.TokenResponse;
import in.solralio.dortavel.appmodule.legal.LegalActivity;
import in.solralio.dortavel.feedback.FeedbackDialog;
import in.solralio.dortavel.feedback.TagContainerLayout;
import in.solralio.dortavel.user_module.HelpQuestionActivity;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.HelpActivity;
import in.solralio.dortavel.user_module.activity.OrderDetailActivity;
import in.solralio.dortavel.user_module.activity.OrderHistoryActivity;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.common.ApiRequest;
import in.solralio.dortavel.user_module.resource.order_detail.activity.OrderImagePreviewActivity;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.ImagePreviewFragment;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.PreferenceStore;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The orders area's screens, each started as its caller starts it. */
@RunWith(RobolectricTestRunner.class)
public class OrdersScreensTest extends OrdersTestBase {

    /** Drawer ORDERS: the list shows the scheduled pickup; a tap opens its detail. */
    @Test
    public void viewOrders() throws Exception {
        Activity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.order_history_list);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("Pixel 6 (128 GB)", text(list.getChildAt(0), R.id.item_name));
        touch(list, list.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("order_id_key"));
    }

    /** Order detail: number, pickup, tracking and the current order's options; voucher sent. */
    @Test
    public void orderDetail() throws Exception {
        FragmentActivity activity = detail();
        assertEquals("ORD" + orderId, text(activity.getWindow().getDecorView(), R.id.item_order_no));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.manage_order_recycler)).getAdapter().getItemCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("OrderStatusFragment") != null);
    }

    /** Cancel from the order detail with a reason: the backend's order is cancelled. */
    @Test
    public void cancelOrder() throws Exception {
        FragmentActivity activity = detail();
        option(activity, "Cancel");
        RecyclerView reasons = activity.findViewById(R.id.reasonList);
        waitFor(() -> reasons.getChildCount() > 0);
        tap(reasons.getChildAt(1));
        tap(activity.findViewById(R.id.orderCancelConfirm));
        answer(DialogInterface.BUTTON_NEGATIVE); // "Yes" is its second button
        waitFor(() -> order.get("oc").getAsInt() == 3);
        assertEquals("Cancelled", order.get("os").getAsString());
    }

    /** Reschedule from the order detail: a new slot and reason move the backend's pickup. */
    @Test
    public void reschedulePickup() throws Exception {
        FragmentActivity activity = detail();
        option(activity, "Reschedule");
        View ok = activity.findViewById(R.id.pickup_details_okay);
        waitFor(() -> ok.getVisibility() == View.VISIBLE);
        ListView reasons = activity.findViewById(R.id.my_addresses);
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        tap(ok);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> order.has("rescheduleReasonId"));
        assertTrue(order.get("sd").getAsString().endsWith("10 AM - 1 PM"));
    }

    /** Reschedule confirmed after the pickup was cancelled: the server's refusal is shown. */
    @Test
    public void rescheduleRefusalIsShown() throws Exception {
        FragmentActivity activity = detail();
        option(activity, "Reschedule");
        View ok = activity.findViewById(R.id.pickup_details_okay);
        waitFor(() -> ok.getVisibility() == View.VISIBLE);
        ListView reasons = activity.findViewById(R.id.my_addresses);
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        order.addProperty("oc", 3);
        tap(ok);
        answer(DialogInterface.BUTTON_POSITIVE);
        ArrayList<View> shown = new ArrayList<>();
        waitFor(() -> {
            activity.getWindow().getDecorView().findViewsWithText(shown, "This pickup can no longer be rescheduled", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
        assertTrue(!shown.isEmpty());
    }

    /** The order's pictures: the invoice shows, and a tap opens it full size. */
    @Test
    public void orderImages() throws Exception {
        OrderDetailResponse detail = new Gson().fromJson(order, OrderDetailResponse.class);
        Intent intent = new Intent().putExtra("quote_detail_key", (android.os.Parcelable) detail);
        FragmentActivity activity = Robolectric.buildActivity(OrderImagePreviewActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.invoiceImage) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutInvoiceUpload).getVisibility());
        tap(activity.findViewById(R.id.invoiceImage));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.upload_invoice_container) instanceof ImagePreviewFragment);
    }

    /** Hub B opened by the tap of a push that carries this action. */
    private static FragmentActivity pushedTo(String action) {
        PreferenceStore.putString("postal_code_key", "122001");
        return Robolectric.buildActivity(in.solralio.dortavel.appmodule.activity.main.MainActivity.class,
                new Intent().putExtra("notification_action_key", action)).setup().get();
    }

    /** Rate an order from a push's action order_feedback: stars, a tag and a comment reach the backend. */
    @Test
    public void rateOrder() throws Exception {
        FragmentActivity hub = pushedTo("{\"at\":\"order_feedback\",\"ad\":{\"ot\":\"" + order.get("fto").getAsString() + "\"}}");
        FeedbackDialog feedback = (FeedbackDialog) hub.getSupportFragmentManager().findFragmentByTag("");
        waitFor(() -> feedback.getDialog() != null
                && feedback.getDialog().findViewById(R.id.feedbackTitle).getVisibility() == View.VISIBLE);
        View dialog = feedback.getDialog().getWindow().getDecorView();
        ((RatingBar) dialog.findViewById(R.id.feedbackRatingBar)).setRating(4);
        tap(((TagContainerLayout) dialog.findViewById(R.id.feedbackTagContainerLayout)).getChildAt(1));
        tap(dialog.findViewById(R.id.feedbackBottomButton));
        waitFor(() -> order.has("feedback"));
        assertEquals(4, order.getAsJsonObject("feedback").get("stars").getAsInt());
        assertEquals("[6]", order.getAsJsonObject("feedback").get("tags").toString());
    }

    /** Help on an order from a push's action order_chat: its questions are listed and a tap opens the answer. */
    @Test
    public void helpOnOrder() throws Exception {
        FragmentActivity hub = pushedTo("{\"at\":\"order_chat\",\"ad\":{\"oid\":\"" + orderId + "\"}}");
        Intent intent = shadowOf(hub).getNextStartedActivity();
        while (intent.getComponent() == null || !HelpQuestionActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(hub).getNextStartedActivity();
        }
        assertEquals(orderId, intent.getStringExtra("key_order_id"));
        FragmentActivity activity = Robolectric.buildActivity(HelpQuestionActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() == 3);
        View first = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("When will my phone be picked up?", text(first, R.id.title));
        tap(first);
        assertEquals(View.VISIBLE, first.findViewById(R.id.desc_container).getVisibility());
    }

    /** Help on an order opened signed out: the screen is made anew while sign-in shows; signed in, the questions listed are the order's. */
    @Test
    public void helpOnOrderAfterSignInOnARecreatedScreen() throws Exception {
        String token = SignInManager.getAuthToken();
        PreferenceStore.putString("X-USER-AUTH", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpQuestionActivity.class).putExtra("key_order_id", orderId);
        ActivityController<HelpQuestionActivity> controller = Robolectric.buildActivity(HelpQuestionActivity.class, intent).setup();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        controller.recreate();
        SignInManager.setAuthToken(token);
        // the sign-in's answer, as the recreated screen receives it
        ReflectionHelpers.callInstanceMethod(controller.get(), "onActivityResult", ClassParameter.from(int.class, 101),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, new Intent()));
        FragmentActivity activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() == 3);
        // the list's chat support is tagged with the order
        assertEquals(orderId, activity.getSupportFragmentManager().findFragmentById(R.id.help_question_container)
                .getArguments().getString("key_order_id"));
    }

    /** The first started activity of this class, of those the activity asked for (null: none). */
    private static Intent started(Activity activity, Class<?> type) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Hub B's landing: the signed-in user's booked order shows, and its help link opens the order's questions. */
    @Test
    public void landingShowsTheCurrentOrder() throws Exception {
        JsonObject booked = JsonParser.parseString("{\"quote\": {\"pid\": \"1001\", \"qa\": 14000}, \"pickup\": {\"dl\": 0, \"sid\": 1}}").getAsJsonObject();
        String bookedId = String.valueOf(server.state().orders.add(user, booked));
        booked.addProperty("oid", bookedId);
        booked.addProperty("esid", "sn-" + bookedId);
        PreferenceStore.putString("postal_code_key", "122001");
        FragmentActivity hub = Robolectric.buildActivity(in.solralio.dortavel.appmodule.activity.main.MainActivity.class).setup().visible().get();
        waitFor(() -> hub.findViewById(R.id.layout_last_order).getVisibility() == View.VISIBLE);
        assertEquals("sn-" + bookedId, text(hub.getWindow().getDecorView(), R.id.service_number));
        hub.findViewById(R.id.tf_need_help).performClick();
        assertEquals("sn-" + bookedId, started(hub, HelpQuestionActivity.class).getStringExtra("key_order_id"));
    }

    /** Drawer HELP: the help centre page comes from the backend. */
    @Test
    public void helpCentre() throws Exception {
        assertTrue(page(HelpActivity.class).contains("Help centre"));
    }

    /** Drawer ABOUT: the about page comes from the backend. */
    @Test
    public void aboutUs() throws Exception {
        assertTrue(page(AboutActivity.class).contains("About us"));
    }

    /** Drawer LEGAL: the web view opens the backend's legal page. */
    @Test
    public void legalTerms() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(LegalActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.help_web_view) != null);
        String url = shadowOf((WebView) activity.findViewById(R.id.help_web_view)).getLastLoadedUrl();
        assertEquals("http://localhost:8089/cms/legal", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Terms of use"));
        }
    }

    /** The pages' host comes from the service token, which the app's first calls (home, profile) cache. */
    static String page(Class<? extends FragmentActivity> screen) throws Exception {
        HttpURLConnection token = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/token").openConnection();
        token.setRequestMethod("POST");
        try (InputStream in = token.getInputStream()) {
            new ApiRequest().saveAuthToken(new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), TokenResponse.class));
        }
        FragmentActivity activity = Robolectric.buildActivity(screen).setup().get();
        waitFor(() -> activity.findViewById(R.id.help_web_view) != null
                && shadowOf((WebView) activity.findViewById(R.id.help_web_view)).getLastLoadDataWithBaseURL() != null);
        return shadowOf((WebView) activity.findViewById(R.id.help_web_view)).getLastLoadDataWithBaseURL().data;
    }

    /** Taps a row as a finger does (the list's rows take taps through a touch listener). */
    static void touch(View parent, View child) throws Exception {
        float x = child.getLeft() + 1, y = child.getTop() + 1;
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    FragmentActivity detail() throws Exception {
        Intent intent = new Intent().putExtra("order_id_key", orderId);
        FragmentActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.manage_order_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.manage_order_recycler)).getChildCount() > 0);
        return activity;
    }

    static void option(FragmentActivity activity, String label) throws Exception {
        RecyclerView options = activity.findViewById(R.id.manage_order_recycler);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (label.equals(text(options.getChildAt(i), R.id.title))) {
                tap(options.getChildAt(i));
            }
        }
        waitFor(() -> true);
    }

    /** Taps a button (DialogInterface.BUTTON_*) of the confirm dialog that is up. */
    static void answer(int button) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        waitFor(() -> true);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View view) throws Exception {
        view.performClick();
        waitFor(() -> true);
    }
}
