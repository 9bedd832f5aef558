/*
 * Shows a web page whose URL arrives in the arguments under "url_key", with JavaScript enabled,
 * every link opened inside the same WebView, and the host's progress indicator tracking each page
 * load.
 */
package in.solralio.dortavel.user_module.order_history;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solralio.dortavel.R;

import in.solralio.dortavel.user_module.common.UMBaseFragment;

public class HelpFragment extends UMBaseFragment {

    public static HelpFragment newInstance(String url) {
        HelpFragment helpFragment = new HelpFragment();
        Bundle args = new Bundle();
        args.putString("url_key",url);
        helpFragment.setArguments(args);
        return helpFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.um_fragment_help,container,false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments or a missing URL fail at once with a NullPointerException instead of
        // showing an empty view.
        if(bundle == null){
            throw new NullPointerException("Bundle should not be null");
        }
        String webUrl = bundle.getString("url_key");
        if(webUrl == null){
            throw new NullPointerException("Url should not be null");
        }
        WebView webView = (WebView) view.findViewById(R.id.help_web_view);
        webView.loadUrl(webUrl);
        webView.setWebViewClient(new HelpWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
    }

    private class HelpWebViewClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if(listener != null) {
                listener.setProgressVisible(true);
            }
        }

        /**
         * Paired with onPageStarted, so progress shows for each load, including links followed
         * inside the page.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(listener != null) {
                listener.setProgressVisible(false);
            }
        }

        /**
         * Every link, whatever its scheme or host, is loaded in this WebView; returning true tells
         * the WebView that the load is already handled.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
