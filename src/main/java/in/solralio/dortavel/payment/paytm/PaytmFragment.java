/*
 * Opens a payment web page for a service number in a WebView, sending the sign-in token and an app
 * key as request headers, and exposes WebActionHandler to page scripts as "DortavelApp". The
 * service number comes from the hosting activity's intent when the view is created.
 * HelpWebViewClient toggles the listener's progress indicator on page start and finish and, on
 * each link navigation, adds or removes the script bridge depending on whether the target matches
 * the base API URL's scheme, host and port. The other host callbacks do nothing or return fixed
 * values.
 */
package in.solralio.dortavel.payment.paytm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.action.WebActionHandler;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;

public class PaytmFragment extends BaseFragment implements AppModule.Host {

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    public static BaseFragment newInstance() {
        return new PaytmFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.um_fragment_help, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "service_no" is put there by the PaytmActivity start helpers; a missing extra is passed
        // as null.
        loadPaymentPage(view, getActivity().getIntent().getStringExtra("service_no"));
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void loadPaymentPage(View view, String serviceNo) {
        WebView webView = (WebView) view.findViewById(R.id.help_web_view);
        String loadData = buildUrl(serviceNo);
        System.out.println("PaytmFragment.loadData = " + loadData);
        webView.setWebViewClient(new HelpWebViewClient());
        // This name must match the one removed in shouldOverrideUrlLoading.
        webView.addJavascriptInterface(new WebActionHandler(PaytmFragment.this), "DortavelApp");
        webView.getSettings().setJavaScriptEnabled(true);
        HashMap<String, String> headers = buildHeaders();
        webView.loadUrl(loadData, headers);
    }

    /**
     * X-USER-AUTH carries the current sign-in token and X-AUTHORIZATION the app's key string
     * resource.
     */
    private HashMap<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-USER-AUTH", SignInManager.getAuthToken());
        headers.put("X-AUTHORIZATION", DortavelApp.appContext.getString(R.string.auth_key));

        return headers;
    }

    /**
     * E.g. service number 123 gives "<base_api_url>/payment?service_no=123".
     */
    private String buildUrl(String serviceNo) {
        return getResources().getString(R.string.base_api_url) + "/payment?" + "service_no=" + serviceNo;
    }

    @Override
    public void showFragment(DialogFragment fragment, String tag) {

    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public OnItemActionListener getCommonSettings() {
        return null;
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public void forwardResult(String key, String message) {

    }

    private class HelpWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // listener comes from BaseFragment and may be null while the fragment is not attached.
            if (PaytmFragment.this.listener != null) {
                PaytmFragment.this.listener.setProgressVisible(true);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (PaytmFragment.this.listener != null) {
                PaytmFragment.this.listener.setProgressVisible(false);
            }
        }

        @SuppressLint("AddJavascriptInterface")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isTrustedUrl(view.getContext(), url)) {
                view.addJavascriptInterface(new WebActionHandler(PaytmFragment.this), "DortavelApp");
            } else {
                view.removeJavascriptInterface("DortavelApp");
            }
            view.loadUrl(url);
            return true;
        }

        /**
         * Scheme and host are compared ignoring case, ports exactly; Uri.getPort gives -1 when no
         * port is written, so a base without a port matches only targets without one, and a null
         * base host gives false.
         */
        private boolean isTrustedUrl(Context context, String url) {
            Uri base = Uri.parse(context.getString(R.string.base_api_url));
            Uri target = Uri.parse(url);
            return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                    && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                    && base.getPort() == target.getPort();
        }


    }
}
