/*
 * Shows a dialog fragment with a web view and a progress bar. The bar is visible while a page
 * loads and hidden once it finishes. onCreateView inflates the layout, wires the views through
 * initViews, and, when a dialog window exists, removes its title and dims what lies behind it.
 * Tapping OK dismisses the dialog and then notifies the OnOkListener given to setListener, if one
 * was set.
 */
package in.solralio.dortavel.payment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.solralio.dortavel.R;

/**
 * Dialog that shows the page given by the "url" argument in a web view.
 */
public class KnowMoreDialog extends DialogFragment {
    /**
     * Stays null until setListener is called, which is why the OK handler checks it.
     */
    private OnOkListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.know_more_layout, null);
        initViews(view);
        setCancelable(true);

        // getDialog returns null when the fragment is not shown as a dialog, and the window
        // changes are then skipped.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A window feature has to be requested before the window's content is set, so it is
            // requested here, during view creation.
            dialog.getWindow().requestFeature(STYLE_NO_TITLE);
            setStyle(STYLE_NO_TITLE, 0);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return view;
    }

    private void initViews(View view) {
        view.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener runs after the dialog has already begun
                // closing.
                dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });

        WebView webView = (WebView) view.findViewById(R.id.webview);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Defers to the default WebViewClient, which returns false, so links load inside
                // this web view.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        // With no arguments, or with a null or empty url, nothing is loaded and the progress bar
        // keeps the visibility the layout gives it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String url = arguments.getString("url");
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }
    }

    public void setListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOk();
    }
}
