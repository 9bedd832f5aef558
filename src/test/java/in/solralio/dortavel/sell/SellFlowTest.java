package in.solralio.dortavel.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import dortavel.server.State;
import in.solralio.dortavel.analytics.tracker.Analytics;
import in.solralio.dortavel.appmodule.activity.BrandActivity;
import in.solralio.dortavel.appmodule.activity.CategoryListActivity;
import in.solralio.dortavel.appmodule.activity.DeviceReportActivity;
import in.solralio.dortavel.appmodule.activity.PriceDetailActivity;
import in.solralio.dortavel.appmodule.activity.SubProductLineActivity;
import in.solralio.dortavel.appmodule.resource.product.response.BaseProductResponse;
import in.solralio.dortavel.appmodule.resource.product.response.ProductResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.calculator.activity.QuestionnaireActivity;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.appmodule.action.WebActionHandler;
import in.solralio.dortavel.payment.PaymentActivityV2;
import in.solralio.dortavel.payment.paytm.PaytmActivity;
import in.solralio.dortavel.user_module.activity.OrderDetailActivity;
import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.PriceFormatter;

import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.After;
import in.solralio.dortavel.util.PreferenceStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * PENDING (not a test source root): moves to src/test/java/in/solralio/dortavel/sell/ once the sell
 * screens are in the build (they wait for BaseActivity, DortavelApp, the actions framework and
 * the sign-in screens).
 *
 * Selling a phone: its price screen, the questionnaire that prices the answers, and the quote
 * report with a coupon, against the backend stand-in (Galaxy S10 up to 15000; "Minor scratches"
 * takes 10 %, coupon EXTRA500 adds 500).
 */
@RunWith(RobolectricTestRunner.class)
public class SellFlowTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // preferences outlive a test class: no city chosen by an earlier one (its pincode adds a bonus)
        PreferenceStore.putString("postal_code_key", null);
        PreferenceStore.putString("X-USER-AUTH", null);
        // hub A starts the analytics the booked pickup reports to
        Analytics.initialize(RuntimeEnvironment.getApplication(), new Analytics.Provider[]{Analytics.Provider.FIRE_BASE, Analytics.Provider.TUNE});
        server = BackendServer.start();
    }

    @After
    public void stopServer() throws InterruptedException {
        // let the screens' requests still on their way answer in this test, not in the next one
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The clickable row or card holding a text, or null. */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found.hasOnClickListeners() || !(found.getParent() instanceof View) ? found : (View) found.getParent();
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** Opens the price screen as the product action does and taps its button. */
    private Intent priceScreenToQuestionnaire() throws Exception {
        JsonElement product = server.state().catalogue("sell").getAsJsonObject().getAsJsonArray("products").get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceDetailActivity.class)
                .putExtra("product_detail", (android.os.Parcelable) new Gson().fromJson(product, ProductResponse.class))
                .putExtra("product_origin_key", "product");
        PriceDetailActivity price = Robolectric.buildActivity(PriceDetailActivity.class, intent).setup().get();
        waitFor(() -> text(price, R.id.tv_product_name) != null);
        assertEquals("Galaxy S10", text(price, R.id.tv_product_name));
        assertEquals(PriceFormatter.formatPrice(15000), text(price, R.id.variablePrice));
        assertEquals(View.VISIBLE, price.findViewById(R.id.custom_age_price_chart).getVisibility());
        price.findViewById(R.id.buttonBottom).performClick();
        Intent next = shadowOf(price).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Answers the two pages; the quote comes back priced and opens the report. */
    private Intent questionnaireToReport(Intent questionnaire) throws Exception {
        QuestionnaireActivity activity = Robolectric.buildActivity(QuestionnaireActivity.class, questionnaire).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> row(root, "Yes") != null);
        row(root, "Yes").performClick();
        waitFor(() -> row(root, "Minor scratches") != null);
        row(root, "Minor scratches").performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceReportActivity.class.getName(), report.getComponent().getClassName());
        QuoteResponse quote = report.getBundleExtra("data").getParcelable("response_key");
        assertEquals(13500, quote.getQuoteAmount());
        return report;
    }

    @Test
    public void priceScreenShowsResalePriceAndOpensQuestionnaire() throws Exception {
        Intent questionnaire = priceScreenToQuestionnaire();
        assertNotNull(questionnaire.getParcelableExtra("product_detail"));
    }

    @Test
    public void questionnaireAnswersGetAQuote() throws Exception {
        questionnaireToReport(priceScreenToQuestionnaire());
        assertEquals(1, server.state().quotes.of(null).size());
    }

    private DeviceReportActivity reportWithCoupon() throws Exception {
        Intent report = questionnaireToReport(priceScreenToQuestionnaire());
        DeviceReportActivity activity = Robolectric.buildActivity(DeviceReportActivity.class, report).setup().get();
        waitFor(() -> text(activity, R.id.tv_offered_price) != null);
        assertEquals(PriceFormatter.formatPrice(13500), text(activity, R.id.tv_offered_price));
        ((EditText) activity.findViewById(R.id.input_coupon_code)).setText("EXTRA500");
        activity.findViewById(R.id.submit_coupon_code).performClick();
        waitFor(() -> PriceFormatter.formatPrice(14000).equals(text(activity, R.id.tv_offered_price)));
        return activity;
    }

    @Test
    public void reportAppliesCoupon() throws Exception {
        reportWithCoupon();
    }

    private void address(State.User user, String line, String pincode) {
        JsonObject address = JsonParser.parseString("{\"fa\": \"" + line + "\", \"pa\": 1}").getAsJsonObject();
        address.addProperty("pc", pincode);
        address.addProperty("aid", server.state().addresses.add(user, address));
    }

    /** Job 8: the payout mode of a booked order is changed to cash. */
    @Test
    public void payoutModeOfAnOrderIsChanged() throws Exception {
        State.User user = server.state().userByMobile("9876543210");
        SignInManager.setAuthToken(server.state().signIn(user));
        String orderId = String.valueOf(server.state().orders.add(user, new JsonObject()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivityV2.class)
                .putExtra("order_id_key", orderId).putExtra("PRODUCT_PRICE", 14000);
        PaymentActivityV2 activity = Robolectric.buildActivity(PaymentActivityV2.class, intent).setup().visible().get();
        Fragment tabs = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> tabs.getChildFragmentManager().getFragments().size() == 3);
        View cash = tabs.getChildFragmentManager().getFragments().get(2).getView();
        row(cash, "Cash").performClick();
        cash.findViewById(R.id.PFProceedButton).performClick();
        waitFor(activity::isFinishing);
        assertEquals("31", server.state().orders.get(user, orderId).get("paymentMode").getAsString());
    }

    /** Opens the Paytm page of a service number, presses its button (the page's script call) and returns the page's result. */
    private Intent paytmResult(String serviceNo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaytmActivity.class).putExtra("service_no", serviceNo);
        PaytmActivity paytm = Robolectric.buildActivity(PaytmActivity.class, intent).setup().get();
        WebView page = paytm.findViewById(R.id.help_web_view);
        String html = new String(new URL(shadowOf(page).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
        assertTrue(html, html.contains("Pay Rs. 14000"));
        String action = html.substring(html.indexOf("handleAction('") + 14, html.indexOf("')")).replace("&quot;", "\"");
        ((WebActionHandler) shadowOf(page).getJavascriptInterface("DortavelApp")).handleAction(action);
        waitFor(paytm::isFinishing);
        return shadowOf(paytm).getResultIntent();
    }

    /** Job 9: the Paytm page of a booked order reports it unpaid, the billing stand-in's answer, until a test marks it paid. */
    @Test
    public void paytmPageReportsTheTransactionStatus() throws Exception {
        State.User user = server.state().userByMobile("9876543210");
        SignInManager.setAuthToken(server.state().signIn(user));
        JsonObject order = JsonParser.parseString("{\"quote\": {\"qa\": 14000}, \"paid\": false, \"esid\": \"sn-9\"}").getAsJsonObject();
        server.state().orders.add(user, order);
        assertEquals(1, paytmResult("sn-9").getIntExtra("transaction_status", -1));
        order.addProperty("paid", true);
        assertEquals(0, paytmResult("sn-9").getIntExtra("transaction_status", -1));
    }

    /** Job 7: the quote with its coupon goes to pickup; an address at another pincode re-quotes it; the pickup is booked. */
    @Test
    public void pickupAtAnotherPincodeIsRequotedAndBooked() throws Exception {
        State.User user = server.state().userByMobile("9876543210");
        SignInManager.setAuthToken(server.state().signIn(user));
        address(user, "12 MG Road", "122001");
        address(user, "4 Marine Drive", "400001");
        DeviceReportActivity report = reportWithCoupon();
        ((CheckBox) report.findViewById(R.id.cb_tnc)).setChecked(true);
        report.findViewById(R.id.tv_dortavel_now).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        assertEquals(14000, intent.getIntExtra("quote_amount_key", 0));
        SchedulePickUpActivity pickup = Robolectric.buildActivity(SchedulePickUpActivity.class, intent).setup().visible().get();
        waitFor(() -> ((ListView) pickup.findViewById(R.id.my_addresses)).getCount() == 2);
        ((ListView) pickup.findViewById(R.id.my_addresses)).performItemClick(null, 1, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(android.R.id.message).toString(), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("14300"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((ViewGroup) pickup.findViewById(R.id.schedulePickupBottomLayout)).getChildAt(0).performClick();
        Intent payment = shadowOf(pickup).getNextStartedActivity();
        assertEquals(PaymentActivityV2.class.getName(), payment.getComponent().getClassName());
        shadowOf(pickup).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("ACCOUNT_ID", "11"));
        waitFor(() -> shadowOf(pickup).peekNextStartedActivity() != null);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(pickup).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = server.state().orders.of(user).get(0);
        assertEquals("400001", order.getAsJsonObject("quote").get("pin").getAsString());
        assertEquals(2, order.getAsJsonObject("pickup").get("aid").getAsInt());
    }

    /** Job 1: hub B's list of lines, a line's brands, a brand's categories, its one model's price screen. */
    @Test
    public void catalogueLeadsToTheModelsPriceScreen() throws Exception {
        Intent lines = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("data", (Parcelable) new Gson().fromJson("{\"pli\": 9, \"pln\": \"Devices\"}", ProductLine.class));
        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, lines).setup().visible().get();
        waitFor(() -> row(list.getWindow().getDecorView(), "Mobile Phones") != null);
        row(list.getWindow().getDecorView(), "Mobile Phones").performClick();
        Intent brand = shadowOf(list).getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), brand.getComponent().getClassName());
        BrandActivity brands = Robolectric.buildActivity(BrandActivity.class, brand).setup().visible().get();
        waitFor(() -> brands.findViewById(R.id.brandList) != null && ((RecyclerView) brands.findViewById(R.id.brandList)).getChildCount() == 2);
        ((RecyclerView) brands.findViewById(R.id.brandList)).getChildAt(1).performClick();
        View root = brands.getWindow().getDecorView();
        waitFor(() -> row(root, "Galaxy S series") != null);
        row(root, "Galaxy S series").performClick();
        waitFor(() -> shadowOf(brands).peekNextStartedActivity() != null);
        PriceDetailActivity price = Robolectric.buildActivity(PriceDetailActivity.class, shadowOf(brands).getNextStartedActivity()).setup().get();
        waitFor(() -> "Galaxy S10".equals(text(price, R.id.tv_product_name)));
    }

    /** Job 2: the options picked on a sub product line make the product whose price screen opens. */
    @Test
    public void subProductLineOptionsMakeTheProduct() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubProductLineActivity.class)
                .putExtra("product_line_id", 4).putExtra("last_option_id", 4);
        SubProductLineActivity activity = Robolectric.buildActivity(SubProductLineActivity.class, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> row(root, "Apple Watch 5") != null);
        row(root, "Apple Watch 5").performClick();
        waitFor(() -> row(root, "44 mm") != null);
        row(root, "44 mm").performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        BaseProductResponse product = shadowOf(activity).getNextStartedActivity().getParcelableExtra("product_detail");
        assertEquals("Apple Watch 5 44 mm", product.getProductName());
        assertEquals(10000, product.getPriceUpTo());
    }
}
