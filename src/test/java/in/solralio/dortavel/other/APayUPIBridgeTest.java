package in.solralio.dortavel.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import in.dortarix.hyper.core.BridgeComponents;
import in.dortarix.hyperapayupi.APayUPIBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The Amazon Pay UPI bridge answers the payment page; Amazon Pay answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class APayUPIBridgeTest {
    private final CountDownLatch answered = new CountDownLatch(1);
    private String callback, response, javascript;

    private APayUPIBridge bridge() {
        BridgeComponents.CallbackInvoker invoker = new BridgeComponents.CallbackInvoker() {
            @Override public void invokeCallbackInDUIWebview(String cb, String resp) {
                callback = cb; response = resp; answered.countDown();
            }
            @Override public void invokeFnInDUIWebview(String js) { javascript = js; }
        };
        return new APayUPIBridge(new BridgeComponents(RuntimeEnvironment.getApplication(),
                Robolectric.buildActivity(android.app.Activity.class).setup().get(), invoker,
                (tag, category, sub, label, message, e) -> { },
                (Intent intent, int requestCode, Bundle options) -> { throw new AssertionError("started"); }));
    }

    @Test
    public void eligibilityIsAnsweredNotEligible() throws Exception {
        bridge().checkAmazonPayUPIEligibility(5, "onEligibility");
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        assertEquals("onEligibility", callback);
        assertEquals(false, new JSONObject(response).getBoolean("responseValue"));
    }

    @Test
    public void paymentFailureGoesToThePageAsActivityResult() throws Exception {
        bridge().payWithAmazonPayUPI("upi://pay?pa=x@upi&am=10", 7);
        String prefix = "window.onActivityResult('7', '0', atob('";
        assertTrue(javascript.startsWith(prefix));
        String encoded = javascript.substring(prefix.length(), javascript.length() - 3);
        assertEquals("Exception in AmazonPayCharge.getChargeIntent",
                new JSONObject(new String(Base64.decode(encoded, Base64.NO_WRAP))).getString("error"));
    }
}
