/*
 * Displays the page at the URL passed through newInstance in a JavaScript-enabled WebView. Its
 * page client reports load start and finish to activityCallback, when one is set, to show and hide
 * progress. It loads every followed link inside the same view, whatever its origin. Unlike the
 * legal screen, it keeps no reference to the WebView and exposes no script interface.
 */
package in.solralio.dortavel.appmodule.privacy_policy;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solralio.dortavel.R;

import in.solralio.dortavel.user_module.common.UMBaseFragment;

public class PrivacyPolicyFragment extends UMBaseFragment {

    /**
     * Stores the URL under "url_key", which onViewCreated reads back and requires.
     */
    public static PrivacyPolicyFragment newInstance(String url) {
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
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
     * One instance per view, created in onViewCreated after the first load has been requested.
     */
    private class PageLoadClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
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
            // Returning true after loadUrl keeps every navigation in this WebView, so no link is
            // passed to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Fails fast with a NullPointerException when the arguments or the URL are missing.
        if (bundle == null) {
            throw new NullPointerException("Bundle should not be null");
        }
        String url = bundle.getString("url_key");
        if (url == null) {
            throw new NullPointerException("Url should not be null");
        }

        WebView webView = (WebView) view.findViewById(R.id.help_web_view);
        webView.loadUrl(url);
        webView.setWebViewClient(new PageLoadClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }
}
