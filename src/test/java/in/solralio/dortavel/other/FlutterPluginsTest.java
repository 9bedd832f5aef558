package in.solralio.dortavel.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solralio.dortavel.MainActivity;

import in.dortavel.csh_payment_gateway.PaymentGatewayActivity;
import in.solralio.dortavel.flutter.plugin.FlutterPluginActivity;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import otpcore.OtpCodeGenerator;

/** The Flutter shell's plug-ins, sent method calls as the Dart side sends them. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPluginsTest {
    private MainActivity activity;

    /** What a method call was answered. */
    static class Answer implements MethodChannel.Result {
        Object value;
        String error;
        boolean notImplemented;

        @Override public void success(Object result) { value = result; }
        @Override public void error(String code, String message, Object details) { error = message; }
        @Override public void notImplemented() { notImplemented = true; }
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Answer send(String channel, String method, Object... args) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < args.length; i += 2) map.put((String) args[i], args[i + 1]);
        Answer answer = new Answer();
        assertTrue(activity.getFlutterEngine().getDartExecutor()
                .send(channel, new MethodCall(method, map), answer));
        // the host's view of the answer (the README's example prints these lines)
        System.out.println(channel + " " + method + " -> "
                + (answer.notImplemented ? "not implemented" : answer.error != null ? "error " + answer.error : answer.value));
        return answer;
    }

    @Test
    public void deviceCpuDetailAnswersCoresRamAndStorage() {
        JsonObject info = new Gson().fromJson(
                (String) send("device_cpu_detail", "getDeviceCpuDetail").value, JsonObject.class);
        assertEquals("" + Runtime.getRuntime().availableProcessors(), info.get("cores").getAsString());
        assertNotNull(info.get("ramInKiloBytes"));
        assertNotNull(info.get("storageInBytes"));
        assertTrue(send("device_cpu_detail", "other").notImplemented);
    }

    @Test
    public void paymentGatewayOpensAndReportsItsOutcome() {
        Answer answer = send("csh_payment_gateway", "initiatePayment", "data",
                "{\"gatewayLink\":\"https://pay.example/1\",\"supportedSdks\":[\"paytm\"],\"title\":\"Pay\"}");
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PaymentGatewayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://pay.example/1", started.getStringExtra("key_gateway_link"));
        assertNull(answer.value);

        activity.onActivityResult(2001, Activity.RESULT_OK,
                new Intent().putExtra("key_transaction_id", "T42"));
        JsonObject result = new Gson().fromJson((String) answer.value, JsonObject.class);
        assertEquals("OK", result.get("result").getAsString());
        assertEquals("T42", result.get("txnId").getAsString());

        Answer cancelled = send("csh_payment_gateway", "initiatePayment", "data", "{}");
        activity.onActivityResult(2001, Activity.RESULT_CANCELED, null);
        assertEquals("{\"result\":\"CANCELLED\"}", cancelled.value);
    }

    @Test
    public void paymentGatewayKeepsItsBridgeOnItsOwnPages() {
        Intent intent = new Intent(activity, PaymentGatewayActivity.class).putExtra("key_gateway_link", "https://pay.example/1");
        WebView web = Robolectric.buildActivity(PaymentGatewayActivity.class, intent).setup().get().getWebView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://bank.example/otp");
        assertNull(shadowOf(web).getJavascriptInterface("JSInterface"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://pay.example/done");
        assertNotNull(shadowOf(web).getJavascriptInterface("JSInterface"));
    }

    @Test
    public void udidValidatesOtpAndGivesKeyData() throws Exception {
        String secret = "12345678901234567890";
        int otp = new OtpCodeGenerator(30).generateOtp(secret, 5000);
        assertEquals(true, send("method_channel/udid", "validateOtp", "deviceSecret", secret,
                "otpToMatch", otp, "timeDifference", 5000, "timeToRefreshInSec", 30).value);
        assertEquals("One or more argument(s) are null",
                send("method_channel/udid", "validateOtp", "deviceSecret", secret).error);

        JsonObject key = new Gson().fromJson((String) send("method_channel/udid", "getKeyData",
                "deviceId", "D1", "allowImeiBlank", true).value, JsonObject.class);
        assertEquals("D1", key.get("deviceId").getAsString());
        assertNull(send("method_channel/udid", "getKeyData", "deviceId", "D1").value);
    }

    @Test
    public void appChannelAnswersAdvertisementId() throws Exception {
        Answer answer = send("in.dortavel.oc/plugin", "getAdvertisementId");
        for (int i = 0; i < 100 && answer.value == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(((String) answer.value).matches("[0-9a-f-]{36}"));
        assertTrue(send("in.dortavel.oc/plugin", "other").notImplemented);
    }

    @Test
    public void pluginActivityAnswersItsChannelAndRegistersThePlugins() {
        FlutterPluginActivity plugins = Robolectric.buildActivity(FlutterPluginActivity.class).setup().get();
        DartExecutor dart = plugins.getFlutterEngine().getDartExecutor();
        Answer mine = new Answer();
        assertTrue(dart.send("my-channel", new MethodCall("my-method", null), mine));
        assertFalse(mine.notImplemented);
        Answer other = new Answer();
        dart.send("my-channel", new MethodCall("other", null), other);
        assertTrue(other.notImplemented);
        assertTrue(dart.send("device_cpu_detail", new MethodCall("getDeviceCpuDetail", null), new Answer()));
    }
}
