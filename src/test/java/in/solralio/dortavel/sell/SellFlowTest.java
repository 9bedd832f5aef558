package in.solralio.dortavel.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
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
import in.solralio.dortavel.analytics.event.QuoteObtained2Event;
import in.solralio.dortavel.analytics.helper.AnalyticTracker;
import in.solralio.dortavel.analytics.tracker.Analytics;
import in.solralio.dortavel.appmodule.activity.BrandActivity;
import in.solralio.dortavel.appmodule.activity.CategoryListActivity;
import in.solralio.dortavel.appmodule.activity.DeviceReportActivity;
import in.solralio.dortavel.appmodule.activity.PriceDetailActivity;
import in.solralio.dortavel.appmodule.activity.SubProductLineActivity;
import in.solralio.dortavel.appmodule.resource.product.response.BaseProductResponse;
import in.solralio.dortavel.appmodule.resource.product.response.ProductResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.buyback.quote.api.QuoteExpirationData;
import in.solralio.dortavel.calculator.activity.QuestionnaireActivity;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.calculator.repair.calculator.RepairCalcActivity;
import in.solralio.dortavel.common.vendor.VendorListDialog;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.WebActionHandler;
import in.solralio.dortavel.appmodule.action.WebViewFragment;
import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.payment.PaymentActivityV2;
import in.solralio.dortavel.payment.paytm.PaytmActivity;
import in.solralio.dortavel.user_module.activity.OrderDetailActivity;
import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;
import in.solralio.dortavel.user_module.activity.UploadInvoiceGadgetImageActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.PriceFormatter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
 * Selling a device against the backend stand-in (Galaxy S10 up to 15000;
 * "Minor scratches" takes 10 %, coupon EXTRA500 adds 500, pincode 400001 adds 300): catalogue,
 * sub product line, price screen, questionnaire, quote report with a coupon, invoice upload,
 * pickup, payout mode, Paytm page, repair quote, exchange page.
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

    /** The payout mode of a booked order is changed to cash. */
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
        assertEquals("31", server.state().orders.get(user, orderId).get("cpid").getAsString());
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

    /** The Paytm page of a booked order reports it unpaid, the billing stand-in's answer, until a test marks it paid. */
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

    /** An invoice picked from the gallery is uploaded to the quote, which goes on with it to the photos and the pickup. */
    @Test
    public void invoiceIsUploadedToTheQuote() throws Exception {
        State.User user = server.state().userByMobile("9876543210");
        SignInManager.setAuthToken(server.state().signIn(user));
        JsonObject quote = JsonParser.parseString("{\"qs\": 1, \"qa\": 13500, \"siu\": 1, \"sis\": 1, \"pid\": \"1001\", \"pd\": {\"id\": \"1001\", \"plid\": 1}}").getAsJsonObject();
        quote.addProperty("qid", String.valueOf(server.state().quotes.add(user, quote)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadInvoiceGadgetImageActivity.class)
                .putExtra("quote_detail_key", (Parcelable) new Gson().fromJson(quote, QuoteResponse.class));
        UploadInvoiceGadgetImageActivity upload = Robolectric.buildActivity(UploadInvoiceGadgetImageActivity.class, intent).setup().visible().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload.findViewById(R.id.addInvoiceImage).performClick();
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        source.getListView().performItemClick(null, 1, 1);
        source.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File invoice = new File(upload.getCacheDir(), "invoice.jpg");
        try (FileOutputStream out = new FileOutputStream(invoice)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(invoice)));
        waitFor(() -> upload.findViewById(R.id.addInvoiceImage).getTag() != null);
        upload.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        upload.findViewById(R.id.btn_next).performClick();
        Intent pickup = shadowOf(upload).getNextStartedActivity();
        assertEquals(SchedulePickUpActivity.class.getName(), pickup.getComponent().getClassName());
        assertEquals(quote.getAsJsonArray("images").get(0).getAsString(), pickup.getStringExtra("invoice_image_id"));
    }

    /** From the quote report, a repair quote for two parts; another vendor is picked and the repair booked with it. */
    @Test
    public void repairQuoteIsBookedWithAnotherVendor() throws Exception {
        DeviceReportActivity report = Robolectric.buildActivity(DeviceReportActivity.class, questionnaireToReport(priceScreenToQuestionnaire())).setup().get();
        report.findViewById(R.id.tv_repair_now).performClick();
        RepairCalcActivity repair = Robolectric.buildActivity(RepairCalcActivity.class, shadowOf(report).getNextStartedActivity()).setup().visible().get();
        View root = repair.getWindow().getDecorView();
        waitFor(() -> row(root, "Replace screen") != null);
        row(root, "Replace screen").performClick();
        row(root, "Replace battery").performClick();
        repair.findViewById(R.id.buttonBottom).performClick();
        waitFor(() -> "FixIt Labs".equals(text(repair, R.id.crVendorName)));
        repair.findViewById(R.id.crMoreVendor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VendorListDialog vendors = (VendorListDialog) repair.getSupportFragmentManager().getFragments().get(repair.getSupportFragmentManager().getFragments().size() - 1);
        waitFor(() -> row(vendors.getView(), "PhoneCare") != null);
        row(vendors.getView(), "PhoneCare").performClick();
        assertEquals(PriceFormatter.formatPrice(2800 + 1000), text(repair, R.id.crOfferedPrice));
        ((CheckBox) repair.findViewById(R.id.fdrRepairCard).findViewById(R.id.cb_tnc)).setChecked(true);
        repair.findViewById(R.id.crRepairNowTextView).performClick();
        Intent pickup = shadowOf(repair).getNextStartedActivity();
        assertEquals(2, pickup.getIntExtra("key_vendor_id", 0));
        assertEquals(1, pickup.getIntExtra("service_request_type", 0));
    }

    /** A repair paid at pickup, whose payment option comes with no action data: the booked pickup opens its order. */
    @Test
    public void repairPaidAtPickupOpensTheBookedOrder() throws Exception {
        State.User user = server.state().userByMobile("9876543210");
        SignInManager.setAuthToken(server.state().signIn(user));
        address(user, "12 MG Road", "122001");
        JsonObject quote = JsonParser.parseString("{\"qs\": 1, \"qa\": 3800, \"srt\": 1, \"pd\": {\"id\": \"1001\", \"plid\": 1},"
                + " \"po\": [{\"_l\": \"Pay at pickup\", \"_a\": {\"at\": \"cod\"}}]}").getAsJsonObject();
        String id = String.valueOf(server.state().quotes.add(user, quote));
        quote.addProperty("qid", id);
        quote.addProperty("qi", "q" + id);
        Activity repair = Robolectric.buildActivity(Activity.class).setup().get();
        SchedulePickUpActivity.startWithQuote(repair, new Gson().fromJson(quote, QuoteResponse.class), 3800, (byte) 0, "122001", 0, 2, 1, 1);
        SchedulePickUpActivity pickup = Robolectric.buildActivity(SchedulePickUpActivity.class, shadowOf(repair).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> ((ListView) pickup.findViewById(R.id.my_addresses)).getCount() == 1);
        ((ListView) pickup.findViewById(R.id.my_addresses)).performItemClick(null, 0, 0);
        ((ViewGroup) pickup.findViewById(R.id.schedulePickupBottomLayout)).getChildAt(0).performClick();
        waitFor(() -> shadowOf(pickup).peekNextStartedActivity() != null);
        Intent order = shadowOf(pickup).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(server.state().orders.of(user).get(0).get("oid").getAsString(), order.getStringExtra("order_id_key"));
    }

    /** An exchange offer page opened by a home card action on hub A; the offer picked there (JS postSelection, on its bridge's thread) opens that phone's price screen. */
    @Test
    public void exchangePageSelectionOpensThePickedPhone() throws Exception {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionType.dispatch(new ActionResponse("exchg", Collections.singletonMap("eu", "http://localhost:8089/exchange")), hub);
        shadowOf(Looper.getMainLooper()).idle();
        WebViewFragment page = (WebViewFragment) hub.getSupportFragmentManager().findFragmentByTag("WebViewFragment");
        WebView web = page.getView().findViewById(R.id.fragment_webView_widget);
        String html = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
        Matcher offer = Pattern.compile("postSelection\\('([^']*)', '([^']*)'\\)").matcher(html);
        assertTrue(html, offer.find());
        WebViewFragment.JsBridge bridge = (WebViewFragment.JsBridge) shadowOf(web).getJavascriptInterface("solralio_buyback");
        Thread javaBridge = new Thread(() -> bridge.postSelection(offer.group(1), offer.group(2).replace("&quot;", "\"")));
        javaBridge.start();
        javaBridge.join();
        waitFor(() -> {
            while (shadowOf(hub).peekNextStartedActivity() != null
                    && !PriceDetailActivity.class.getName().equals(shadowOf(hub).peekNextStartedActivity().getComponent().getClassName())) {
                shadowOf(hub).getNextStartedActivity();
            }
            return shadowOf(hub).peekNextStartedActivity() != null;
        });
        assertEquals("Galaxy S10", ((BaseProductResponse) shadowOf(hub).getNextStartedActivity().getParcelableExtra("product_detail")).getProductName());
    }

    /** The quote with its coupon goes to pickup; an address at another pincode re-quotes it; the pickup is booked. */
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

    /** Hub B's list of lines, a line's brands, a brand's categories, a model picked from its variants' list, its price screen (the product fetched for the brand screen's service request type). */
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
        waitFor(() -> row(root, "Galaxy Note series") != null);
        row(root, "Galaxy Note series").performClick();
        waitFor(() -> row(root, "Galaxy Note 10 (12 GB / 256 GB)") != null);
        // The backend's console, which prints each request it answers.
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(console, true));
        try {
            row(root, "Galaxy Note 10 (12 GB / 256 GB)").performClick();
            waitFor(() -> console.toString().contains("GET /v1/product/"));
        } finally {
            System.setOut(out);
        }
        assertTrue(console.toString(), console.toString().contains("GET /v1/product/1005?serid=2&"));
        waitFor(() -> shadowOf(brands).peekNextStartedActivity() != null);
        PriceDetailActivity price = Robolectric.buildActivity(PriceDetailActivity.class, shadowOf(brands).getNextStartedActivity()).setup().get();
        waitFor(() -> "Galaxy Note 10 (12 GB / 256 GB)".equals(text(price, R.id.tv_product_name)));
    }

    /** A line passed to another screen keeps its inactive image and its group. */
    @Test
    public void aLineKeepsItsInactiveImageAndGroupThroughAParcel() {
        ProductLine line = new Gson().fromJson("{\"pli\": 4, \"pln\": \"Smart Watches\", \"plian\": \"pl_watch_off.png\","
                + " \"plg\": {\"plgi\": 7, \"plgn\": \"Wearables\"}, \"pr\": 3}", ProductLine.class);
        Parcel parcel = Parcel.obtain();
        line.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ProductLine passed = ProductLine.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("pl_watch_off.png", passed.getPlInactiveImageName());
        assertEquals("Wearables", passed.getProductLineGroup().getPlGroupName());
        assertEquals(3, passed.getPriority());
    }

    /** A quote's expiry notice keeps its action through a parcel, in the quote and in the pickup's quote. */
    @Test
    public void aQuotesExpiryNoticeKeepsItsActionThroughAParcel() {
        String json = "{\"ie\": 1, \"et\": \"Quote expired\", \"_a\": {\"at\": \"requote\", \"ad\": {\"pid\": \"1001\"}}}";
        Parcel parcel = Parcel.obtain();
        new Gson().fromJson(json, QuoteExpirationData.class).writeToParcel(parcel, 0);
        new Gson().fromJson(json, in.solralio.dortavel.module.orderHistory.data.QuoteExpirationData.class).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        QuoteExpirationData quote = QuoteExpirationData.CREATOR.createFromParcel(parcel);
        in.solralio.dortavel.module.orderHistory.data.QuoteExpirationData pickup =
                in.solralio.dortavel.module.orderHistory.data.QuoteExpirationData.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("requote", quote.getAction().getActionType());
        assertEquals("1001", quote.getAction().getActionData().get("pid"));
        assertEquals("requote", pickup.getAction().getActionType());
    }

    /** The quote obtained event sends the variant number and the model name to Firebase. */
    @Test
    public void quoteObtainedEventSendsTheVariantAndTheModel() {
        Map<String, Object> sent = new QuoteObtained2Event(RuntimeEnvironment.getApplication(), 2, "Galaxy S10", "Samsung",
                "Mobile Phones", 13500, "q1", "t1", "1001", "Galaxy S10").getArguments(AnalyticTracker.FIRE_BASE);
        assertEquals(2, sent.get("variantNumber"));
        assertEquals("Galaxy S10", sent.get("modelName"));
    }

    /** The brands of a line whose id is above 127 are asked for under that id. */
    @Test
    public void brandsAreAskedForUnderTheLinesOwnId() throws Exception {
        Intent line = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class)
                .putExtra("product_line_detail", (Parcelable) new Gson().fromJson("{\"pli\": 200, \"pln\": \"Cameras\"}", ProductLine.class));
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(console, true));
        try {
            Robolectric.buildActivity(BrandActivity.class, line).setup().visible();
            waitFor(() -> console.toString().contains("GET /brands?"));
        } finally {
            System.setOut(out);
        }
        assertTrue(console.toString(), console.toString().contains("&plid=200&"));
    }

    /** The options picked on a sub product line make the product whose price screen opens. */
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
