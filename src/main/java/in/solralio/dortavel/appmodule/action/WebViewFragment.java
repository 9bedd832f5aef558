/*
 * Shows a web page in a frameless dialog, limits navigation to a list of allowed hosts, and passes
 * selections posted by the page's script to a SelectionListener. newInstance stores the URL and
 * host list as arguments, onCreate reads them, and onCreateView configures the WebView and starts
 * loading. PageClient filters each navigation and shows an offline message whose retry reloads the
 * starting URL. Error and progress views are updated through a Handler, and the WebView is
 * destroyed in onDestroy.
 */
package in.solralio.dortavel.appmodule.action;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.solralio.dortavel.R;

import in.solralio.api.client.util.NetworkUtils;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.widget.ProgressWheel;
import in.solralio.dortavel.common.widget.message.MessageView;

import java.util.ArrayList;
import java.util.List;

public class WebViewFragment extends DialogFragment implements MessageView.Listener {

    /**
     * Bound to the looper of the thread that creates the fragment; showOfflineMessage and
     * hideErrorView post their view changes to it.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    private WebView webView;
    private String url;
    private SelectionListener selectionListener;
    /**
     * Exact host names that navigation may go to; an empty list lets every link load.
     */
    private final List<String> allowedHosts = new ArrayList<>();
    private boolean viewCreated;
    private Context context;
    private ViewGroup errorContainer;
    private ProgressWheel progressWheel;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for getAppContext, which configureWebView uses; onCreate runs before onCreateView,
        // so it is set by then.
        context = getActivity().getApplicationContext();

        try {
            // A failure while reading arguments is only printed, and url and the host list keep
            // whatever was set before it.
            readArguments(getArguments());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void readArguments(final Bundle bundle) {
        if (bundle != null) {
            url = bundle.getString("bundle_web_url");
            final ArrayList<String> hosts = bundle.getStringArrayList("bundle_allowed_host_list");
            if (hosts != null && !hosts.isEmpty()) {
                // Clearing first leaves the list holding only the supplied hosts.
                allowedHosts.clear();
                allowedHosts.addAll(hosts);
            } else if (!TextUtils.isEmpty(url)) {
                // Without a list, only the page's own host keeps the solralio_buyback bridge.
                allowedHosts.add(Uri.parse(url).getHost());
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_fragment_web_view, container, false);
        errorContainer = (ViewGroup) view.findViewById(R.id.fragment_errorContainer);
        webView = (WebView) view.findViewById(R.id.fragment_webView_widget);
        // The load starts here, before progressWheel is assigned below.
        configureWebView(webView, url);
        viewCreated = true;
        progressWheel = (ProgressWheel) view.findViewById(R.id.fragment_progress_wheel_widget);
        return view;
    }


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void configureWebView(final WebView webView, final String url) {
        final WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // The user agent is replaced as a whole, not appended to.
        settings.setUserAgentString("solralio_buyback");
        webView.setWebViewClient(new PageClient());

        webView.setScrollbarFadingEnabled(false);
        // bridge for selections posted by the page
        webView.addJavascriptInterface(new JsBridge(getAppContext()), "solralio_buyback");
        loadUrlIfPresent(webView, url);
    }

    private static void loadUrlIfPresent(final WebView webView, final String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        // webView is set by this point because onCreateView runs before onResume.
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed only here, not in onDestroyView, and is nulled so the check
            // above skips a second destroy.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void retry() {
        // Does nothing while offline. Otherwise it hides the error view and reloads the starting
        // url, not the link that was refused.
        if (NetworkUtils.isNetworkAvailable(DortavelApp.appContext)) {
            hideErrorView();
            loadUrlIfPresent(webView, url);
        }
    }

    public Context getAppContext() {
        return context;
    }

    private void showOfflineMessage() {
        // Posted to handler, so the views change on that looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                final MessageView msgView = new MessageView().setMessage("Please connect to internet and try again.").setListener(WebViewFragment.this);
                if (errorContainer != null) {
                    if (errorContainer.getVisibility() != View.VISIBLE) {
                        errorContainer.setVisibility(View.VISIBLE);
                    }
                    // Old children are removed first, so repeated offline links leave a single
                    // message. This fragment is the message's listener, so its retry reaches
                    // retry() here.
                    errorContainer.removeAllViews();
                    errorContainer.addView(msgView.createView(getAppContext()), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                }
            }
        });
    }

    protected void hideErrorView() {
        // Visibility is checked at call time, while the hide itself is posted.
        if (errorContainer != null && errorContainer.getVisibility() == View.VISIBLE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    errorContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    public void setSelectionListener(final SelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * A null or empty host list makes readArguments fall back to the URL's own host.
     */
    public static WebViewFragment newInstance(final String url, final ArrayList<String> allowedHosts) {
        final Bundle bundle = new Bundle();
        bundle.putString("bundle_web_url", url);
        bundle.putStringArrayList("bundle_allowed_host_list", allowedHosts);
        final WebViewFragment fragment = new WebViewFragment();
        fragment.setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface SelectionListener {
        void onSelected(final String label, final String selectionData);
    }

    public class JsBridge {
        public JsBridge(final Context context) {

        }

        @JavascriptInterface
        public void postSelection(final String label, final String selection) {
            // Runs on WebView's background thread, so the listener is called on that thread; a
            // selection that arrives with no listener set is dropped.
            if (selectionListener != null) {
                selectionListener.onSelected(label, selection);
            }
        }
    }

    private class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String newUrl) {
            if (!isAdded()) {
                return true;
            }
            if (!NetworkUtils.isNetworkAvailable(DortavelApp.appContext)) {
                showOfflineMessage();
                return true;
            }
            if (!allowedHosts.isEmpty()) {
                final Uri uri = Uri.parse(newUrl);
                final String host = uri.getHost();
                for (final String hostEntry : allowedHosts) {
                    if (host != null && host.equals(hostEntry)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // progressWheel stays null until onCreateView assigns it, which happens after the
            // first load has started.
            if (progressWheel != null)
                progressWheel.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (progressWheel != null)
                progressWheel.setVisibility(View.GONE);
        }
    }
}
