package webview;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings of the web view that shows a web page of the app: JavaScript, DOM storage, file
 * inputs and the page's cookies.
 */
public class WebViewManager {
    private final WebView webView;
    private final String url;

    public WebViewManager(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    public void configure(Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }
}
