/*
 * Exposes Amazon Pay UPI operations to a webview's JavaScript through the Hyper bridge.
 * checkAmazonPayUPIEligibility runs the SDK prefetch on a pool thread and races it against a
 * timer. The shared AtomicBoolean lets only the first of those two results reach the JavaScript
 * callback. payWithAmazonPayUPI builds a charge intent from a UPI URI and starts it for result
 * under the caller's request code. If the SDK throws, it instead reports an error to
 * window.onActivityResult as Base64, which the page decodes with atob.
 */
package in.dortarix.hyperapayupi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.amazon.android.amazonpay.operation.AmazonPayCharge;
import com.amazon.android.amazonpay.operation.AmazonPayUPI;
import com.amazon.android.apay.common.exception.APayException;
import com.amazon.android.apay.common.model.AmazonPaymentRequest;
import com.amazon.android.apay.common.model.PrefetchRequest;
import com.amazon.android.apay.common.model.PrefetchResponse;
import com.amazon.android.apay.common.model.constant.PaymentInstrumentType;
import com.amazon.android.apay.common.model.constant.PaymentIntentType;

import in.dortarix.hyper.bridge.HyperBridge;
import in.dortarix.hyper.core.BridgeComponents;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class APayUPIBridge extends HyperBridge {

    private static final String LOG_TAG = "APayUPIBridge";
    /**
     * Category label handed to the tracker with every logged exception from this bridge.
     */
    private final String AMAZON_UPI_UTILS = "amazon_upi_utils";

    public APayUPIBridge(BridgeComponents bridgeComponents) {
        super(bridgeComponents);
    }

    @Override
    public String getInterfaceName() {
        // getSimpleName yields "APayUPIBridge", the same text as LOG_TAG.
        return this.getClass().getSimpleName();
    }

    /**
     * compareAndSet lets only the first caller holding a given flag through, so a prefetch result
     * and a timeout reply can never both reach one callback.
     */
    private void invokeCallbackInDUI(AtomicBoolean isRespond, String response, String callBack) {
        if (isRespond.compareAndSet(false, true)) {
            this.bridgeComponents.getCallbackInvoker().invokeCallbackInDUIWebview(callBack, response);
        }
    }

    private void invokeFnInDUIWebview(int requestCode, String resp) {
        // resp is placed inside a single-quoted JavaScript string, which Base64 text cannot break
        // because it holds no quotes. atob restores the JSON in the page, and '0' is passed as the
        // second argument.
        this.bridgeComponents.getCallbackInvoker().invokeFnInDUIWebview("window.onActivityResult('" + requestCode + "', '0', atob('" + resp + "'))");
    }

    @JavascriptInterface
    public boolean checkAmazonUPISDK() {
        // Always true.
        return true;
    }

    @JavascriptInterface
    public void checkAmazonPayUPIEligibility(int timeout, String callBack) {
        JSONObject response = new JSONObject();
        AtomicBoolean isRespond = new AtomicBoolean(false);
        Runnable runnable = () -> {
            try {
                PrefetchRequest req = new PrefetchRequest(
                    PaymentInstrumentType.UPI.getType(),
                    PaymentIntentType.PREFETCH.getType());
                PrefetchResponse prefetchResponse = AmazonPayUPI.prefetch(req, this.bridgeComponents.getContext());
                response.put("responseValue", prefetchResponse.getResponseValue());
                response.put("responseCode", prefetchResponse.getResponseCode());
                response.put("responseDetails", prefetchResponse.getResponseDetails());
            } catch (Exception e) {
                this.bridgeComponents.getTrackerInterface().trackAndLogException(LOG_TAG, "api_call", "external_sdk", AMAZON_UPI_UTILS, "Exception in AmazonPayUPI.prefetch", e);
                try {
                    response.put("responseValue", false);
                    response.put("responseCode", 500);
                    response.put("responseDetails", "Something went wrong in preFetch call");
                } catch (JSONException ex) {
                }
            }
            // Dropped if the timeout task already claimed the flag.
            invokeCallbackInDUI(isRespond, response.toString(), callBack);
        };

        // Two threads let the timeout task run while prefetch blocks the other.
        ScheduledExecutorService executorService = Executors.newScheduledThreadPool(2);
        Future<?> futureTask = executorService.submit(runnable);
        // After timeout seconds, a 408 reply is sent unless prefetch answered first. If prefetch
        // ends between the get and the send, compareAndSet still picks just one reply.
        executorService.schedule(() -> {
            if(!isRespond.get()) {
                JSONObject timeoutResponse = new JSONObject();
                try {
                    timeoutResponse.put("responseValue", false);
                    timeoutResponse.put("responseCode", 408);
                    timeoutResponse.put("responseDetails", "AmazonPay UPI SDK Prefetch Timeout");
                } catch (JSONException e) {
                }
                invokeCallbackInDUI(isRespond, timeoutResponse.toString(), callBack);
            }
            // Interrupts prefetch if it is still running; has no effect once it has finished.
            futureTask.cancel(true);
        }, timeout, TimeUnit.SECONDS);

        // Lets the submitted and delayed tasks still run, since by default the executor keeps
        // delayed tasks after shutdown; it takes no new ones and its threads end after them.
        executorService.shutdown();
    }

    @JavascriptInterface
    public void payWithAmazonPayUPI(String intentUri, int requestCode) {
        try {
            Uri uri = Uri.parse(intentUri);
            // The same URI string serves as both the builder argument and the payment URL.
            AmazonPaymentRequest paymentRequest = (new AmazonPaymentRequest.Builder(PaymentInstrumentType.UPI, uri.toString()))
                    .paymentUrl(uri.toString()).build();
            Activity activity = this.bridgeComponents.getActivity();
            // With no activity, nothing is started and no result is sent to the page.
            if (activity != null) {
                Intent chargeIntent = AmazonPayCharge.getChargeIntent(paymentRequest, activity);
                this.bridgeComponents.getFragmentHooks().startActivityForResult(chargeIntent, requestCode, null);
            }
        } catch (APayException e) {
            JSONObject response = new JSONObject();
            try {
                response.put("error", "Exception in AmazonPayCharge.getChargeIntent");
            } catch (JSONException ex) {
            }
            this.bridgeComponents.getTrackerInterface().trackAndLogException(LOG_TAG, "api_call", "external_sdk", AMAZON_UPI_UTILS, "Exception in payWithAmazonPayUPI", e);
            invokeFnInDUIWebview(requestCode, Base64.encodeToString(response.toString().getBytes(), Base64.NO_WRAP));
        }
    }
}
