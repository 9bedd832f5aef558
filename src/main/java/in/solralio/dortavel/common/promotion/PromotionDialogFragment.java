/*
 * Shows a promotion web page in a frameless dialog, with a progress wheel shown while a page
 * loads. newInstance stores the URL in the arguments. onCreate takes it from the arguments on
 * first creation, or from the saved state after recreation. onCreateView loads it into a WebView
 * whose client toggles the wheel and keeps navigation on the page. onSaveInstanceState writes the
 * URL back under the same key, so it survives recreation.
 */
package in.solralio.dortavel.common.promotion;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.widget.ProgressWheel;

public class PromotionDialogFragment extends DialogFragment {

    private String webUrl;
    private ProgressWheel progressWheel;

    public static PromotionDialogFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("web_url_key", url);

        PromotionDialogFragment fragment = new PromotionDialogFragment();
        fragment.setStyle(STYLE_NO_FRAME,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle means first creation, so the URL comes from the arguments. Otherwise it
        // comes from the value onSaveInstanceState stored under "web_url_key".
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                webUrl = args.getString("web_url_key");
            }
        } else {
            webUrl = savedInstanceState.getString("web_url_key");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this point, so its enter and exit animation style can be set
        // on its attributes.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PromotionDialogAnimation;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_promotion, container, false);

        // Progress wheel
        progressWheel = (ProgressWheel) view.findViewById(R.id.promotion_dialog_progress_wheel);

        // WebView
        if (webUrl != null && !webUrl.isEmpty()) {
            // Reached only with a non-null, non-empty URL. Otherwise the WebView loads nothing and
            // gets no client, so page events never toggle the wheel.
            final WebView webView = (WebView) view.findViewById(R.id.promotion_web_view);
            webView.loadUrl(webUrl);
            webView.setWebViewClient(new PromotionWebViewClient());
            // JavaScript is off by default in a WebView and is turned on here for the promotion
            // page.
            webView.getSettings().setJavaScriptEnabled(true);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("web_url_key", webUrl);
    }

    private class PromotionWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The wheel is looked up with findViewById in onCreateView and may be null if the
            // layout lacks it, so each toggle checks first.
            if (progressWheel != null) {
                progressWheel.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (progressWheel != null) {
                progressWheel.setVisibility(View.GONE);
            }
        }

        // Links inside the promotion page are not followed
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the app has handled the URL, so the WebView does
            // not load it, and nothing here opens it elsewhere.
            return true;
        }
    }

}
