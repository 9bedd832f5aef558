/*
 * Shows a help page in a WebView with JavaScript enabled and a WebActionHandler bound to the page
 * as "DortavelApp", with this fragment as its host. Links to the help page's own host over https
 * stay in the WebView, while other links go to whatever app handles an ACTION_VIEW intent. Back
 * presses walk the WebView's history first. Apart from getHostActivity, the host methods do
 * nothing or return null or 0.
 */
package in.solralio.dortavel.user_module.order_history;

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
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.action.WebActionHandler;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.user_module.common.UMBaseFragment;

/**
 * Fragment to show help page for web view that build with javascript.
 */
public class JsHelpFragment extends UMBaseFragment implements AppModule.Host {
    private WebView webView;
    private String helpHost;

    public static JsHelpFragment newInstance(String url) {
        JsHelpFragment helpFragment = new JsHelpFragment();
        Bundle args = new Bundle();
        args.putString("url_key", url);
        helpFragment.setArguments(args);
        return helpFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.um_fragment_help, container, false);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new NullPointerException("Bundle should not be null");
        }
        String webUrl = bundle.getString("url_key");
        if (webUrl == null) {
            throw new NullPointerException("Url should not be null");
        }
        // The host of the start URL decides which later links count as help pages; a URL without a
        // host leaves it null, which sends every link outside.
        helpHost = Uri.parse(webUrl).getHost();
        webView = (WebView) view.findViewById(R.id.help_web_view);
        webView.loadUrl(webUrl);
        webView.setWebViewClient(new JsHelpWebViewClient());
        // Scripts on loaded pages can call the handler under the name DortavelApp, and the handler
        // gets this fragment as its AppModule.Host.
        webView.addJavascriptInterface(new WebActionHandler(this), "DortavelApp");
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public boolean onBackPressed2() {
        // Returns true only when a previous page existed and goBack ran; the base fragment decides
        // only when there is no webView.
        boolean canGoBack;
        if (null != webView) {
            // check if we can navigate back in WebHistory
            canGoBack = webView.canGoBack();
            if (canGoBack) {
                webView.goBack();
            }
        } else {
            canGoBack = super.onBackPressed2();
        }
        return canGoBack;
    }

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void showFragment(DialogFragment fragment, String title) {
        // do nothing
    }

    @Override
    public void forwardResult(String url, String queryString) {
        // no action to take
    }

    @Override
    public void showProductLine(ProductLine productLine) {
        // do nothing
    }

    @Override
    public OnItemActionListener getCommonSettings() {
        return null;
    }

    @Override
    public void setProgressVisible(boolean willShow) {
        // no action to take
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    /**
     * Both host (ignoring case) and scheme must match, so a link to the same host over http is
     * treated as outside and sent to another app.
     */
    private boolean isHelpPage(Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return helpHost != null && host != null && host.equalsIgnoreCase(helpHost)
                && "https".equalsIgnoreCase(scheme);
    }

    private class JsHelpWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (listener != null) {
                listener.setProgressVisible(true);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (listener != null) {
                listener.setProgressVisible(false);
            }
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (isHelpPage(uri)) {
                view.loadUrl(url);
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    // With no app able to show the link, the exception is printed and nothing
                    // opens; when the fragment has no activity, the link is dropped.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            // True in both branches, so the WebView never loads a link by itself.
            return true;
        }
    }
}
