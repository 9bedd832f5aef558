package in.solralio.dortavel.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.solralio.dortavel.R;

import dortavel.server.BackendServer;

import in.solralio.dortavel.OneStore;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.WebViewFragment;
import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.appmodule.activity.PriceDetailActivity;
import in.solralio.dortavel.appmodule.activity.SelectCityActivity;
import in.solralio.dortavel.appmodule.activity.SplashActivity;
import in.solralio.dortavel.appmodule.activity.WebviewActivity;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product.response.BaseProductResponse;
import in.solralio.dortavel.common.fcm.CloudMessagingService;
import in.solralio.dortavel.common.notification.NotificationDbHelper;
import in.solralio.dortavel.common.promotion.PromotionBroadcastReceiver;
import in.solralio.dortavel.common.promotion.PromotionDialogFragment;
import in.solralio.dortavel.stickyfeature.StickyFeatureActivity;
import in.solralio.dortavel.user_module.activity.HelpActivity;
import in.solralio.dortavel.user_module.activity.OrderHistoryActivity;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;
import in.solralio.dortavel.util.PreferenceStore;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push, links, the action router, the web bridges, promotions and contact, each
 * started as the platform or the app's caller starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * One key-value file as on a phone: the instance store (hub B's city) reads what the static
     * store holds, though both were opened by earlier tests' apps.
     */
    @Before
    public void oneStore() {
        OneStore.share();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A data message handed to the declared messaging service, as FCM delivers it. */
    static void deliverPush(Intent message) {
        Robolectric.buildService(CloudMessagingService.class, message.setAction("com.google.firebase.MESSAGING_EVENT"))
                .create().startCommand(0, 1);
    }

    static List<Notification> notifications() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent dispatched(Activity host, String actionType, String key, String value) {
        ActionType.dispatch(new ActionResponse(actionType, Collections.singletonMap(key, value)), (in.solralio.dortavel.appmodule.action.AppModule.Host) host);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    // 1. An app-server push (type 101) is shown and its tap carries its action to hub B; 103 is kept;
    // a new token registers the device.
    @Test
    public void pushIsShownKeptAndTheTokenRegistersTheDevice() throws Exception {
        deliverPush(new Intent().putExtra("source", "dortavel").putExtra("ntype", "101").putExtra("nid", "7")
                .putExtra("nt", "Your pickup is tomorrow").putExtra("nct", "10 AM - 1 PM")
                .putExtra("_a", "{\"at\":\"view_orders\",\"ad\":{}}"));
        Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("Your pickup is tomorrow", shadowOf(shown).getContentTitle());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(in.solralio.dortavel.appmodule.activity.main.MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("{\"at\":\"view_orders\",\"ad\":{}}", tap.getStringExtra("notification_action_key"));

        deliverPush(new Intent().putExtra("source", "dortavel").putExtra("ntype", "103").putExtra("nt", "Later"));
        assertTrue(new NotificationDbHelper(RuntimeEnvironment.getApplication()).hasNotifications());

        int before = server.state().devices.of(null).size();
        Robolectric.buildService(CloudMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-1")).create().startCommand(0, 1);
        waitFor(() -> server.state().devices.of(null).size() > before);
        JsonObject device = server.state().devices.of(null).get(before);
        assertTrue(device.get("sum").getAsString().contains("\"did\":\"00000000-0000-0000-0000-000000000000\""));
    }

    // 1b. A scheduled push (type 102) is shown when its alarm fires; a push shown earlier keeps its
    // own tap.
    @Test
    public void scheduledPushIsShownWhenItsAlarmFires() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        deliverPush(new Intent().putExtra("source", "dortavel").putExtra("ntype", "101").putExtra("nid", "21")
                .putExtra("nt", "Order update").putExtra("_a", "{\"at\":\"view_orders\",\"ad\":{}}"));
        deliverPush(new Intent().putExtra("source", "dortavel").putExtra("ntype", "102").putExtra("nid", "22")
                .putExtra("nt", "Reminder").putExtra("nct", "Pickup tomorrow").putExtra("_w", "1000")
                .putExtra("_a", "{\"at\":\"stickyf\",\"ad\":{}}"));
        NotificationManager shown = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(shown).getNotification(22));

        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(shown).getNotification(22);
        assertEquals("Reminder", shadowOf(reminder).getContentTitle());
        assertEquals("{\"at\":\"stickyf\",\"ad\":{}}", shadowOf(reminder.contentIntent).getSavedIntent().getStringExtra("notification_action_key"));
        Notification older = shadowOf(shown).getNotification(21);
        assertFalse(shadowOf(older.contentIntent).isCanceled());
        assertEquals("{\"at\":\"view_orders\",\"ad\":{}}", shadowOf(older.contentIntent).getSavedIntent().getStringExtra("notification_action_key"));
    }

    // 1b'. Two scheduled pushes received before either alarm fires are each shown when theirs fires.
    @Test
    public void twoScheduledPushesAreBothShown() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        deliverPush(new Intent().putExtra("source", "dortavel").putExtra("ntype", "102").putExtra("nid", "61")
                .putExtra("nt", "Pickup reminder").putExtra("_w", "1000").putExtra("_a", "{\"at\":\"view_orders\",\"ad\":{}}"));
        deliverPush(new Intent().putExtra("source", "dortavel").putExtra("ntype", "102").putExtra("nid", "62")
                .putExtra("nt", "Offer reminder").putExtra("_w", "2000").putExtra("_a", "{\"at\":\"stickyf\",\"ad\":{}}"));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager shown = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Pickup reminder", shadowOf(shadowOf(shown).getNotification(61)).getContentTitle());
        assertEquals("Offer reminder", shadowOf(shadowOf(shown).getNotification(62)).getContentTitle());
    }

    // 1c. A pushed exchange page lands on hub B; the offer picked there (the page's postSelection,
    // on its bridge's thread) opens that phone's price screen.
    @Test
    public void exchangePagePickOnHubBOpensThePhone() throws Exception {
        PreferenceStore.putString("postal_code_key", "122001");
        deliverPush(new Intent().putExtra("source", "dortavel").putExtra("ntype", "101").putExtra("nid", "31")
                .putExtra("nt", "Exchange your phone").putExtra("_a", "{\"at\":\"exchg\",\"ad\":{\"eu\":\"http://localhost:8089/exchange\"}}"));
        in.solralio.dortavel.appmodule.activity.main.MainActivity hubB = start(in.solralio.dortavel.appmodule.activity.main.MainActivity.class,
                shadowOf(shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                        .getNotification(31).contentIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = hubB.getSupportFragmentManager().findFragmentByTag("WebViewFragment").getView().findViewById(R.id.fragment_webView_widget);
        String html = new String(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
        java.util.regex.Matcher offer = java.util.regex.Pattern.compile("postSelection\\('([^']*)', '([^']*)'\\)").matcher(html);
        assertTrue(html, offer.find());
        WebViewFragment.JsBridge bridge = (WebViewFragment.JsBridge) shadowOf(web).getJavascriptInterface("solralio_buyback");
        Thread javaBridge = new Thread(() -> bridge.postSelection(offer.group(1), offer.group(2).replace("&quot;", "\"")));
        javaBridge.start();
        javaBridge.join();
        waitFor(() -> {
            while (shadowOf(hubB).peekNextStartedActivity() != null
                    && !PriceDetailActivity.class.getName().equals(shadowOf(hubB).peekNextStartedActivity().getComponent().getClassName())) {
                shadowOf(hubB).getNextStartedActivity();
            }
            return shadowOf(hubB).peekNextStartedActivity() != null;
        });
        assertEquals("Galaxy S10", ((BaseProductResponse) shadowOf(hubB).getNextStartedActivity().getParcelableExtra("product_detail")).getProductName());
    }

    // 1d. On a fresh install (no city yet) a tapped push's action waits for the city: the picker
    // hands it back to the hub B it starts, which shows the account list in its container.
    @Test
    public void tappedPushWaitsForTheCityPicked() throws Exception {
        PreferenceStore.putString("postal_code_key", null);
        deliverPush(new Intent().putExtra("source", "dortavel").putExtra("ntype", "101").putExtra("nid", "41")
                .putExtra("nt", "Your payout accounts").putExtra("_a", "{\"at\":\"show_account_list\",\"ad\":{}}"));
        Intent tap = shadowOf(shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(41).contentIntent).getSavedIntent();
        Activity first = Robolectric.buildActivity(in.solralio.dortavel.appmodule.activity.main.MainActivity.class, tap).create().get();
        assertTrue(first.isFinishing());
        SelectCityActivity picker = start(SelectCityActivity.class, shadowOf(first).getNextStartedActivity());
        RecyclerView cities = picker.findViewById(R.id.recyclerView);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cities.getChildCount() > 0 && cities.getChildAt(0).getHeight() > 0;
        });
        View row = cities.getChildAt(0);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        cities.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        cities.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        in.solralio.dortavel.appmodule.activity.main.MainActivity hubB = start(in.solralio.dortavel.appmodule.activity.main.MainActivity.class,
                shadowOf(picker).getNextStartedActivity());
        waitFor(() -> hubB.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaymentOptionFragment);
        assertTrue(hubB.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaymentOptionFragment);
    }

    // 2. A tapped WebEngage push of type Push-help opens help; a CleverTap bundle through the splash
    // opens hub A's booster.
    @Test
    public void tappedPushOpensItsScreen() throws Exception {
        deliverPush(new Intent().putExtra("source", "webengage").putExtra("message_data",
                "{\"title\":\"Need help?\",\"message\":\"Chat with us\",\"custom\":[{\"key\":\"type\",\"value\":\"Push-help\"}]}"));
        Intent[] stack = shadowOf(notifications().get(0).contentIntent).getSavedIntents();
        assertEquals(HelpActivity.class.getName(), stack[stack.length - 1].getComponent().getClassName());
        // On a fresh install no signed request has fetched a token yet: the page gets one and loads.
        WebView help = start(HelpActivity.class, stack[stack.length - 1]).findViewById(R.id.help_web_view);
        waitFor(() -> shadowOf(help).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(help).getLastLoadDataWithBaseURL().data.contains("Help centre"));

        in.solralio.dortavel.common.CommonUtils.setFirstLaunchDone(); // the tutorial was seen
        Intent bundle = new Intent().putExtra("wzrk_pn", "true").putExtra("type", "Push-booster");
        SplashActivity splash = start(SplashActivity.class, bundle);
        Intent hub = shadowOf(splash).getNextStartedActivity();
        MainActivity hubA = start(MainActivity.class, hub);
        Intent next = shadowOf(hubA).getNextStartedActivity(); // the location settings come first
        while (next != null && !StickyFeatureActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(hubA).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    // 3. A deep link opens the screen the backend resolves it to; a referral link keeps its code.
    @Test
    public void deepLinkOpensItsScreenAndReferralLinkKeepsItsCode() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dortavel.example/orders"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.targetActivity);
        MainActivity hubA = start(MainActivity.class, link);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(hubA).getNextStartedActivity()) != null
                && OrderHistoryActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertEquals(OrderHistoryActivity.class.getName(), next[0].getComponent().getClassName());

        start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dortavel.example/?__utmrg=RAVI2")));
        assertEquals("RAVI2", PreferenceStore.getString("key_referral"));
    }

    // 4. The router: a card's action code opens its screen.
    @Test
    public void actionCodesOpenTheirScreens() {
        MainActivity hubA = start(MainActivity.class, new Intent());
        assertEquals(OrderHistoryActivity.class.getName(), dispatched(hubA, "view_orders", "x", "").getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app",
                dispatched(hubA, "play_store", "apn", "com.example.app").getDataString());
    }

    // 5. The in-app web page loads its URL with the app's headers.
    @Test
    public void webPageLoadsItsUrl() {
        WebviewActivity page = start(WebviewActivity.class, new Intent().putExtra("web_page_url", "http://localhost:8089/cms/legal"));
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.framePromotion)).getChildAt(0);
        assertEquals("http://localhost:8089/cms/legal", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getLastAdditionalHttpHeaders().get("X-AUTHORIZATION"));
    }

    // 6. A page's DortavelApp.handleAction(json), called on the bridge's own thread as a phone
    // calls it, runs the action on the main thread.
    @Test
    public void pageBridgeRunsTheActionItIsGiven() throws Exception {
        HelpActivity legal = start(HelpActivity.class, new Intent());
        Fragment fragment = legal.getSupportFragmentManager().findFragmentById(R.id.help_container);
        WebView web = (WebView) fragment.getView().findViewById(R.id.help_web_view);
        Object bridge = shadowOf(web).getJavascriptInterface("DortavelApp");
        Thread javaBridge = new Thread(() -> {
            try {
                bridge.getClass().getMethod("handleAction", String.class).invoke(bridge, "{\"at\":\"call_to\",\"ad\":{\"tel\":\"555-0100\"}}");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        javaBridge.start();
        javaBridge.join();
        assertNull(shadowOf(legal).getNextStartedActivity()); // not on the bridge's thread
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(legal).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
    }

    // 6b. A help page link to another site opens outside the app; one to the help host loads in place.
    @Test
    public void helpPageLinkToAnotherSiteOpensOutside() throws Exception {
        HelpActivity help = start(HelpActivity.class, new Intent());
        WebView web = help.findViewById(R.id.help_web_view);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.org/faq");
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertEquals("https://www.example.org/faq", shadowOf(help).getNextStartedActivity().getDataString());
        String own = new in.solralio.dortavel.user_module.common.ApiRequest().getUrl() + "/faq";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own);
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
    }

    // 6c. The exchange page keeps to its own host: a link to another site is not loaded there.
    @Test
    public void exchangePageKeepsToItsOwnHost() {
        MainActivity hubA = start(MainActivity.class, new Intent());
        ActionType.dispatch(new ActionResponse("exchg", Collections.singletonMap("eu", "http://localhost:8089/exchange")), hubA);
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = hubA.getSupportFragmentManager().findFragmentByTag("WebViewFragment").getView().findViewById(R.id.fragment_webView_widget);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:8089/exchange-coupons"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.org/offer"));
    }

    // 8. A promotion broadcast posts a notification; its tap opens hub A with the pop-up.
    @Test
    public void promotionNotificationOpensThePopUp() {
        Context app = RuntimeEnvironment.getApplication();
        new PromotionBroadcastReceiver().onReceive(app, new Intent().putExtra("content_title_key", "Diwali offer")
                .putExtra("promotion_url_key", "http://localhost:8089/promo/diwali"));
        Notification promo = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
        assertEquals("Diwali offer", shadowOf(promo).getContentTitle());
        MainActivity hubA = start(MainActivity.class, shadowOf(promo.contentIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNotNull(hubA.getSupportFragmentManager().findFragmentByTag(PromotionDialogFragment.class.getSimpleName()));
    }

    // 8b. A CleverTap push with a type, through the messaging service, is shown by the app; its tap
    // opens hub A with the pushed page in the pop-up.
    @Test
    public void cleverTapPushOpensThePopUp() {
        deliverPush(new Intent().putExtra("wzrk_pn", "1").putExtra("type", "Push-home").putExtra("nt", "Sale")
                .putExtra("nm", "Big offer").putExtra("promotion_url_key", "http://localhost:8089/cms/legal"));
        Notification sale = notifications().get(0);
        assertEquals("Sale", shadowOf(sale).getContentTitle());
        MainActivity hubA = start(MainActivity.class, shadowOf(sale.contentIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Fragment popUp = hubA.getSupportFragmentManager().findFragmentByTag(PromotionDialogFragment.class.getSimpleName());
        assertEquals("http://localhost:8089/cms/legal",
                shadowOf((WebView) popUp.getView().findViewById(R.id.promotion_web_view)).getLastLoadedUrl());
    }

    // 9. Contact us: mail_to writes to the address, call_to dials the number.
    @Test
    public void contactActionsMailAndCall() {
        MainActivity hubA = start(MainActivity.class, new Intent());
        Intent mail = dispatched(hubA, "mail_to", "eid", "support@dortavel.example");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@dortavel.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("tel:08012345678", dispatched(hubA, "call_to", "tel", "080-1234-5678").getDataString());
    }
}
