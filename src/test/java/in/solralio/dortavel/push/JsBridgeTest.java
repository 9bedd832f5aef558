package in.solralio.dortavel.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import in.solralio.dortavel.jscommunication.CustomWebView;
import in.solralio.dortavel.jscommunication.Dortavel;
import in.solralio.dortavel.jscommunication.DortavelCallback;
import in.solralio.dortavel.jscommunication.DortavelHandler;
import in.solralio.dortavel.jscommunication.DortavelService;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The JS<->native event bus: a page's message reaches the handlers of its type and the page's
 * callback is triggered; a native send reaches the page and the page's answer reaches the sender.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    WebView webView;
    Dortavel dortavel;
    final Map<Object, Object> handled = new HashMap<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new CustomWebView(activity);
        activity.setContentView(webView);
        dortavel = ((DortavelService.DortavelBinder) Robolectric.buildService(DortavelService.class).create().get()
                .onBind(new Intent(activity, DortavelService.class))).getService();
        dortavel.off("log");
        dortavel.setOnValidateListener(null);
        dortavel.configure(webView);
        dortavel.on("log", new DortavelHandler() {
            @Override
            public void doPerform(Map<Object, ?> payload) {
                handled.putAll(payload);
            }
        });
    }

    private void postFromPage(String json) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("DortavelNative");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageMessageRunsItsHandlersAndAnswersThePage() throws Exception {
        postFromPage("{\"host\":\"https://dortavel.example\",\"type\":\"log\",\"id\":3,\"payload\":{\"n\":42,\"s\":\"hi\"}}");
        assertEquals(42L, handled.get("n"));
        assertEquals("hi", handled.get("s"));
        assertEquals("javascript:Dortavel.triggerCallback(\"3\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pageMessageOfATypeWithoutHandlersStillAnswersThePage() throws Exception {
        postFromPage("{\"type\":\"page:ready\",\"id\":5,\"payload\":{}}");
        assertEquals("javascript:Dortavel.triggerCallback(\"5\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void nativeSendReachesThePageAndItsAnswerTheSender() throws Exception {
        final Map<Object, Object> answer = new HashMap<>();
        dortavel.send("orientation:changed", webView, Collections.singletonMap("o", "landscape"), new DortavelCallback() {
            @Override
            public void call(Map<Object, ?> payload) {
                answer.putAll(payload);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String id = script.replaceAll(".*\", (\\d+), .*", "$1");
        assertEquals("Dortavel.trigger(\"orientation:changed\", " + id + ", {\"o\":\"landscape\"})", script);
        postFromPage("{\"type\":\"callback\",\"id\":" + id + ",\"payload\":{\"ok\":true}}");
        assertEquals(true, answer.get("ok"));
    }

    @Test
    public void messageFromARefusedHostIsDropped() throws Exception {
        dortavel.setOnValidateListener(new Dortavel.OnValidateListener() {
            @Override
            public boolean validate(String host) {
                return host != null && host.startsWith("https://dortavel.example");
            }
        });
        postFromPage("{\"host\":\"https://evil.example\",\"type\":\"log\",\"id\":4,\"payload\":{\"n\":1}}");
        assertNull(handled.get("n"));
    }
}
