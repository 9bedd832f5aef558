/*
 * Shows a web page whose URL comes from the intent extra "web_page_url", under a
 * terms-and-conditions title. One WebView is built lazily, loaded with app and user auth headers,
 * and attached to the promotion frame. On a configuration change it is detached and reattached
 * rather than rebuilt, so the page is not reloaded. Back walks the page history before leaving,
 * and a WebViewClient shows progress while pages load.
 */
package in.solralio.dortavel.appmodule.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;

public class WebviewActivity extends BaseActivity {

    private WebView webView;
    private FrameLayout promoContainer;
    /**
     * Refilled on each loadPage call from the string resource and SignInManager.
     */
    private final Map<String, String> headers = new HashMap<>();

    @Override
    protected void onInit(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.termAndCond));
        String url = getIntent().getStringExtra("web_page_url");
        // A null or blank URL leaves the frame empty.
        if (url != null && url.trim().length() > 0) {
            loadPage(url);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void loadPage(String url) {
        headers.clear();
        headers.put("X-AUTHORIZATION", DortavelApp.appContext.getString(R.string.auth_key));
        headers.put("X-USER-AUTH", SignInManager.getAuthToken());
        headers.put("X-APP-VERSION", "3.0.4");
        headers.put("X-APP-OS", "AND-" + Build.VERSION.RELEASE);
        promoContainer = (FrameLayout) findViewById(R.id.framePromotion);
        // Only the first call builds and loads the view; later calls just reattach the existing
        // one, with no reload and no header refresh.
        if (webView == null) {
            webView = new WebView(this);
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            // The custom headers go only with this first load.
            webView.loadUrl(url, headers);
            webView.setWebViewClient(new WebClient());
            showProgress();
        }
        promoContainer.addView(webView);
    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The view is detached first because loadPage adds it to the frame again, and a view that
        // already has a parent cannot be added again.
        if (webView != null)
            promoContainer.removeView(webView);
        super.onConfigurationChanged(newConfig);
        String url = getIntent().getStringExtra("web_page_url");
        if (url != null && url.trim().length() > 0) {
            loadPage(url);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (webView != null) {
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first and leaves the screen only when there is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links load inside the same WebView with progress shown; returning true tells the
            // WebView the app has handled the navigation.
            showProgress();
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the progress shown by showProgress once a page has finished loading.
            hideProgress();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }
}
