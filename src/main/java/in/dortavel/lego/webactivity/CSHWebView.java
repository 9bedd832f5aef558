/*
 * A WebView that installs CSHWebViewClient in every constructor and sends an X-APP-EMBED header of
 * 1 with each loadUrl call, merged with any headers the caller passes. CSHWebViewClient sends
 * allowed navigations back through loadUrl, so those page requests carry the header too.
 */
package in.dortavel.lego.webactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import webview.ContextLocaleWrapper;

public final class CSHWebView extends WebView {

    public CSHWebView(Context context, AttributeSet attrs) {
        super(ContextLocaleWrapper.wrap(context), attrs);
        initClient();
    }

    public CSHWebView(Context context) {
        super(context);
        initClient();
    }

    public CSHWebView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClient();
    }

    public CSHWebView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initClient();
    }

    /**
     * Called from every constructor, so link handling is in place before any page can load.
     */
    public final void initClient() {
        CSHWebViewClient webViewClient = new CSHWebViewClient();
        setWebViewClient(webViewClient);
    }

    /**
     * Builds a fresh map on each call, so loadUrl can add the caller's headers to it without
     * changing later requests.
     */
    public final HashMap<String, String> getDefaultHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-APP-EMBED", "1");
        return headers;
    }

    @Override
    public void loadUrl(final String url) {
        super.loadUrl(url, getDefaultHeaders());
    }

    @Override
    public void loadUrl(final String url, Map<String, String> additionalHttpHeaders) {
        Map<String, String> headers = getDefaultHeaders();
        // The map must not be null. It is read, never written to; its headers are sent along with
        // the defaults and override any default with the same key.
        headers.putAll(additionalHttpHeaders);
        super.loadUrl(url, headers);
    }
}
