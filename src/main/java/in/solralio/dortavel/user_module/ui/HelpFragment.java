/*
 * Shows a help page fetched as HTML, with an optional chat button. onViewCreated reads the
 * template key and chat flag from the arguments and asks ApiRequest for the service URL.
 * loadTemplate then fetches the template as plain text and writes it into the WebView, and on
 * success showChatButton reveals the chat button if enabled. The resolved host is kept so the
 * WebViewClient opens same-host links inline and sends others outside. Back presses step through
 * WebView history, and the help button opens the Intercom messenger, which onDestroy hides.
 */
package in.solralio.dortavel.user_module.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.dortavel.IntercomHelper;
import in.solralio.dortavel.appmodule.action.Action;
import in.solralio.dortavel.appmodule.action.WebLinkController;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;
import in.solralio.dortavel.user_module.common.ApiRequest;
import in.solralio.dortavel.user_module.common.UMBaseFragment;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HelpFragment extends UMBaseFragment implements View.OnClickListener, Action.ActionListener {
    private WebView webView;
    private boolean enableChat;
    private View helpButton;
    /**
     * Host of the URL the template came from; while it is null, every link is sent outside the
     * WebView.
     */
    private String helpHost;

    /**
     * path is the template key sent as the templateKey query parameter; the values travel in the
     * argument bundle so they survive fragment re-creation.
     */
    public static HelpFragment newInstance(String path, boolean enableChat) {
        HelpFragment fragment = new HelpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_template", path);
        bundle.putBoolean("key_enable_chat", enableChat);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.um_fragment_help, container, false);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.help_web_view);
        helpButton = view.findViewById(R.id.btn_need_help);
        helpButton.setOnClickListener(this);
        try {
            Bundle args = getArguments();
            String key = null;
            if (args != null) {
                key = args.getString("key_template");
                enableChat = args.getBoolean("key_enable_chat", false);
            }
            // Copied into a final local so the lambda below can capture it.
            final String template = key;
            // On a fresh install the URL comes once the token service has answered.
            new ApiRequest().fetchUrl(url -> loadTemplate(url, template));
        } catch (Exception e) {
            TransferLog.error("Test", "" + e);
        }
        // These are set after the fetch starts, but Retrofit delivers responses on the main thread
        // after this method returns, so they are in place before the HTML is loaded.
        webView.setWebViewClient(new HelpWebViewClient());
        // Pages shown here can call WebLinkController under the name DortavelApp, with this
        // fragment as its listener.
        webView.addJavascriptInterface(new WebLinkController(this), "DortavelApp");
        webView.getSettings().setJavaScriptEnabled(true);
    }

    private void loadTemplate(String url, String key) {
        try {
            // A null url makes the parse or the builder throw; the catch below only logs it, so no
            // page loads and no progress is shown.
            helpHost = Uri.parse(url).getHost();
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .baseUrl(url)
                    .build();
            // Progress is turned on before the request and turned off again in both callbacks.
            if (listener != null) {
                listener.setProgressVisible(true);
            }
            retrofit.create(ApiRequest.TemplateService.class)
                    .fetchTemplate(key)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                String body = response.body();
                                webView.loadDataWithBaseURL("", body, "text/html", "UTF-8", "");
                                // The chat button can appear only after a successful load.
                                showChatButton();
                            } else {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "No result found", Toast.LENGTH_SHORT).show();
                                }
                            }
                            if (listener != null) {
                                listener.setProgressVisible(false);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Unlike onResponse, this path shows the toast only when a listener is
                            // attached.
                            if (listener != null) {
                                listener.setProgressVisible(false);
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "No result found", Toast.LENGTH_SHORT).show();
                                }
                            }
                            try {
                                TransferLog.error("Fail", t.getLocalizedMessage());
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {
            TransferLog.error("Test", "" + e);
        }
    }

    private void showChatButton() {
        // When chat is enabled, the help button appears and the view with id text is hidden 2,000
        // ms later. Nothing changes when chat is off or the fragment has no view.
        if (enableChat) {
            View view = getView();
            if (view == null) {
                return;
            }
            helpButton.setVisibility(View.VISIBLE);
            view.findViewById(R.id.text)
                    .postDelayed(() -> hideText(view), 2_000);
        }
    }

    private static void hideText(View view) {
        view.findViewById(R.id.text)
                .setVisibility(View.GONE);
    }

    /**
     * Returns true when the press was used to go back one page, and false when the WebView has no
     * history. The base handling runs only when the WebView was never created.
     */
    @Override
    public boolean onBackPressed2() {
        WebView webView = this.webView;
        if (webView != null) {
            boolean canGoBack = webView.canGoBack();
            if (canGoBack) {
                this.webView.goBack();
            }
            return canGoBack;
        }
        return super.onBackPressed2();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_need_help) {
            startIntercom();
        }
    }

    /**
     * Sends created_at as the current epoch time in milliseconds and cTag as cs_help, then
     * registers an unidentified user, then shows the messenger.
     */
    private void startIntercom() {
        UserAttributes userAttributes = new UserAttributes.Builder()
                .withCustomAttribute("created_at", new Date().getTime())
                .withCustomAttribute("cTag", "cs_help")
                .build();
        Intercom.client().updateUser(userAttributes);
        Intercom.client().registerUnidentifiedUser();
        IntercomHelper.showMessenger();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The messenger and launcher opened from this screen are hidden when the fragment is
        // destroyed.
        Intercom.client().hideMessenger();
        IntercomHelper.hideLauncher();
    }

    /**
     * These overrides do nothing, or return null or 0.
     */
    @Override
    public void showFragment(android.support.v4.app.DialogFragment fragment, String tag) {

    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }

    @Override
    public void sendEvent(String eventName, String className) {

    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public FragmentEventListener getEventListener() {
        return null;
    }

    @Override
    public int getSourceType() {
        return 0;
    }

    /**
     * Ties the host's progress indicator to page loads inside the WebView.
     */
    private class HelpWebViewClient extends WebViewClient {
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
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        /**
         * Returning true in every branch means the WebView never follows a link on its own. A link
         * whose host equals helpHost, ignoring case, is loaded explicitly. Any other link goes to
         * ACTION_VIEW, and the tap is dropped when no app can handle it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Uri uri = Uri.parse(url);
            if (helpHost != null && helpHost.equalsIgnoreCase(uri.getHost())) {
                webView.loadUrl(url);
            } else {
                // Links to other sites open outside the app, away from the DortavelApp bridge.
                try {
                    webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) {
                }
            }
            return true;
        }
    }
}
