package in.solralio.dortavel.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import com.google.gson.JsonObject;

import dortavel.server.BackendServer;
import dortavel.server.State;

import in.solralio.dortavel.module.home.ui.ExtraHomeCardActivity;
import in.solralio.dortavel.module.locale.ui.ChangeLanguageActivity;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.module.offers.OfferActivity;
import in.solralio.dortavel.module.xpress.ui.ShowOTPActivity;
import in.solralio.dortavel.module.orderHistory.ui.PendingOrderCompletionActivity;
import in.solralio.dortavel.module.orderHistory.ui.PendingOrderDetailActivity;
import in.solralio.dortavel.module.pickup_schedule.data.SchedulePickupScreenData;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.module.refer_earn.ui.OpenWebViewActivity;

import java.util.Arrays;
import java.util.Locale;
import otpcore.OtpCodeGenerator;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The other version's screens open with their layout and show what the backend stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    static BackendServer server;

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

    static <T extends Activity> T start(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment fragmentIn(AppCompatActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void webScreenLoadsThePage() {
        String url = "http://localhost:8089/cms/legal";
        OpenWebViewActivity activity = start(OpenWebViewActivity.class,
                new Intent().putExtra("url", url).putExtra("description", "Terms"));
        View page = ((ViewGroup) fragmentIn(activity, R.id.web_container).getView()).getChildAt(0);
        assertEquals(url, shadowOf((WebView) page).getLastLoadedUrl());
    }

    @Test
    public void extraHomeCardListsTheTemplatesCards() throws Exception {
        ExtraHomeCardActivity activity = start(ExtraHomeCardActivity.class, new Intent().putExtra("templateKey", "xpress_pickup"));
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Xpress pickup\nPaid in 30 minutes\nOur agent checks the phone and pays you at your door.",
                ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void extraHomeCardSaysSoWhenTheTemplateIsMissing() throws Exception {
        Activity activity = start(ExtraHomeCardActivity.class, new Intent().putExtra("templateKey", "no_such_card"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_invalid_response), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageListMarksTheCurrentOneAndATapChoosesAnother() throws Exception {
        Locale before = Locale.getDefault();
        PreferenceStore.putString("app_language", "en");
        ChangeLanguageActivity activity = start(ChangeLanguageActivity.class, new Intent());
        LinearLayout list = (LinearLayout) fragmentIn(activity, R.id.container).getView();
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(list.getChildAt(0).isSelected());
        assertEquals("हिन्दी", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        Locale.setDefault(before);
        assertEquals("hi", PreferenceStore.getString("app_language"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offersShowTheChosenTabAndDropOffersWithoutContent() throws Exception {
        OfferActivity activity = start(OfferActivity.class, new Intent().putExtra("key_selected_tab_id", 2));
        LinearLayout page = (LinearLayout) fragmentIn(activity, R.id.container).getView();
        LinearLayout tabs = (LinearLayout) page.getChildAt(0), offers = (LinearLayout) page.getChildAt(1);
        waitFor(() -> offers.getChildCount() == 1);
        assertEquals("Screen repair at 20% off", ((TextView) offers.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(1).isSelected());
        tabs.getChildAt(0).performClick();
        waitFor(() -> activity.getOffersForTab(1) != null);
        assertEquals(1, offers.getChildCount());
        assertEquals("Extra 500 on your old phone", ((TextView) offers.getChildAt(0)).getText().toString());
    }

    @Test
    public void showOtpCountsTheOrdersCodeOnTheServerClock() throws Exception {
        ShowOTPActivity activity = start(ShowOTPActivity.class, new Intent().putExtra("order_id_key", "ORD7")
                .putExtra("order_udid_key", "udid-7781").putExtra("model_name", "Pixel 6"));
        LinearLayout page = (LinearLayout) fragmentIn(activity, R.id.container).getView();
        TextView otp = (TextView) page.getChildAt(2);
        waitFor(() -> otp.length() == 6);
        assertEquals("Pixel 6", ((TextView) page.getChildAt(0)).getText().toString());
        // the code of now, or of a moment ago when a 30 s period has just turned
        OtpCodeGenerator codes = new OtpCodeGenerator(30);
        assertTrue(Arrays.asList(String.format("%06d", codes.generateOtp("udid-7781", 0)),
                String.format("%06d", codes.generateOtp("udid-7781", -2000))).contains(otp.getText().toString()));
    }

    @Test
    public void showOtpSaysSoForAnOrderWithoutUdid() throws Exception {
        ShowOTPActivity activity = start(ShowOTPActivity.class, new Intent().putExtra("order_id_key", "ORD8")
                .putExtra("order_udid_key", ""));
        TextView otp = (TextView) ((LinearLayout) fragmentIn(activity, R.id.container).getView()).getChildAt(2);
        waitFor(() -> otp.length() > 0);
        assertEquals(activity.getString(R.string.error_invalid_request), otp.getText().toString());
    }

    @Test
    public void pendingOrderShowsItsQuoteForTheSignedInUser() throws Exception {
        State.User user = server.state().userByMobile("9876543210");
        PreferenceStore.putString("X-USER-AUTH", server.state().signIn(user));
        JsonObject quote = new JsonObject();
        quote.addProperty("pin", "Pixel 6 (128 GB)");
        quote.addProperty("qa", 12500);
        String id = String.valueOf(server.state().quotes.add(user, quote));
        PendingOrderDetailActivity activity = start(PendingOrderDetailActivity.class, new Intent().putExtra("order_id_key", id));
        LinearLayout page = (LinearLayout) fragmentIn(activity, R.id.container).getView();
        TextView status = (TextView) page.getChildAt(2);
        waitFor(() -> status.length() > 0);
        assertEquals("Pixel 6 (128 GB)", ((TextView) page.getChildAt(0)).getText().toString());
        assertEquals("Rs. 12,500", ((TextView) page.getChildAt(1)).getText().toString());
        assertEquals("Pickup not scheduled", status.getText().toString());
        page.getChildAt(3).performClick();
        Intent resume = shadowOf(activity).getNextStartedActivity();
        assertEquals(PendingOrderCompletionActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(id, ((SchedulePickupScreenData) resume.getParcelableExtra("key_data")).pendingOrder.getCheckoutID());
    }

    @Test
    public void pendingOrderAsksAGuestToSignInAndClosesWhenThatIsCancelled() {
        PreferenceStore.putString("X-USER-AUTH", null);
        PendingOrderDetailActivity activity = start(PendingOrderDetailActivity.class, new Intent().putExtra("order_id_key", "1"));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
