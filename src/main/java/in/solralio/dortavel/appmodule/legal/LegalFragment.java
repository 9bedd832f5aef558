/*
 * Shows a web page in a JavaScript-enabled WebView, with page scripts given a WebActionHandler
 * named DortavelApp that uses this fragment as its host. The page URL comes from the arguments set
 * by newInstance. Its scheme, host and port form the origin that decides, for each link the page
 * follows, whether to load it in place or hand it to another app. Page start and finish toggle
 * progress through activityCallback, and Back walks the web history before the normal back
 * handling.
 */
package in.solralio.dortavel.appmodule.legal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.action.WebActionHandler;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.user_module.common.UMBaseFragment;

public class LegalFragment extends UMBaseFragment implements AppModule.Host {

    /**
     * Kept so onBackPressed2 can step through the page history; null until onViewCreated runs.
     */
    private WebView webView;

    /**
     * Origin of the argument URL; null until onViewCreated, and while null every link counts as
     * foreign.
     */
    private Uri baseUri;

    /**
     * The URL is stored under "url_key", the key onViewCreated reads; an instance made without
     * this factory has no arguments and fails there.
     */
    public static LegalFragment newInstance(String url) {
        LegalFragment fragment = new LegalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url_key", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.um_fragment_help, container, false);
    }

    /**
     * Reports page load start and finish to activityCallback, when one is set.
     */
    private class PageLoadClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url,
                                  Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (activityCallback != null) {
                activityCallback.setProgressVisible(true);
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (activityCallback != null) {
                activityCallback.setProgressVisible(false);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so the WebView never navigates on its own. Same-origin links
            // are loaded with loadUrl, and all others go to an ACTION_VIEW intent; if no app can
            // open one, the exception is dropped and the tap does nothing.
            Uri uri = Uri.parse(url);
            if (isSameOrigin(uri)) {
                view.loadUrl(url);
            } else {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) {
                }
            }
            return true;
        }
    }

    private boolean isSameOrigin(Uri uri) {
        return baseUri != null
                && baseUri.getScheme() != null && baseUri.getScheme().equalsIgnoreCase(uri.getScheme())
                && baseUri.getHost() != null && baseUri.getHost().equalsIgnoreCase(uri.getHost())
                && baseUri.getPort() == uri.getPort();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments or a missing URL fail fast with a NullPointerException instead of
        // showing an empty page.
        if (bundle == null) {
            throw new NullPointerException("Bundle should not be null");
        }
        String url = bundle.getString("url_key");
        if (url == null) {
            throw new NullPointerException("Url should not be null");
        }

        // Set before the page client is attached, so every later link check compares against this
        // URL's origin.
        baseUri = Uri.parse(url);
        webView = (WebView) view.findViewById(R.id.help_web_view);
        webView.loadUrl(url);

        webView.setWebViewClient(new PageLoadClient());
        // Page scripts reach the handler as DortavelApp, with this fragment as its AppModule.Host.
        webView.addJavascriptInterface(new WebActionHandler(this), "DortavelApp");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void showFragment(DialogFragment fragment, String tag) {

    }

    @Override
    public Activity getHostActivity() {
        // Returns the attached activity, which Fragment.getActivity gives as null while the
        // fragment is detached.
        return super.getActivity();
    }

    @Override
    public void forwardResult(String tag, String result) {

    }

    @Override
    public OnItemActionListener getCommonSettings() {
        return null;
    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }

    @Override
    public void setProgressVisible(boolean visibility) {

    }

    @Override
    public boolean onBackPressed2() {
        boolean res;
        // Consumes Back while the page has history to return to; otherwise the base class decides.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            res = true;
        } else {
            res = super.onBackPressed2();
        }
        return res;
    }

    @Override
    public int getRequestCode() {
        return 0;
    }
}
