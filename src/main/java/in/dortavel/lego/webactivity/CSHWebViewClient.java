/*
 * Intercepts every navigation in a web view. A URL whose host passes the hosting MyWebActivity's
 * allow list is loaded again in the same view, and any other URL is handed to an external app
 * through an ACTION_VIEW intent. The allow list is found by unwrapping the view's context until a
 * MyWebActivity turns up.
 */
package in.dortavel.lego.webactivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Locale;

public final class CSHWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = String.valueOf(request != null ? request.getUrl() : null);
        if (view != null) {
            if (request != null && !isHostAllowed(view.getContext(), request.getUrl())) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    // The view's context need not be an activity, and starting an activity from a
                    // non-activity context requires the new-task flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app available to open the link
                }
            } else {
                view.loadUrl(url);
            }
        }
        // Always true, so WebView never loads the request itself; allowed URLs go through
        // view.loadUrl instead, which on a CSHWebView adds its default header.
        return true;
    }

    private static boolean isHostAllowed(Context context, Uri uri) {
        // Unwraps ContextWrapper layers until a MyWebActivity is found; with no such activity, or
        // with an empty list, every host is allowed.
        while (context instanceof ContextWrapper && !(context instanceof MyWebActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof MyWebActivity)) {
            return true;
        }
        ArrayList<String> allowedHosts = ((MyWebActivity) context).allowedHosts;
        if (allowedHosts.isEmpty()) {
            return true;
        }
        String host = uri != null ? uri.getHost() : null;
        // A URI without a host, such as a mailto link, fails once a list is set and so goes to an
        // external app.
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        for (String allowed : allowedHosts) {
            if (allowed == null || allowed.isEmpty()) {
                continue;
            }
            String allowedHost = allowed.toLowerCase(Locale.ROOT);
            // Matches the host itself or any subdomain: with "example.com" listed, "m.example.com"
            // passes but "myexample.com" does not, because the suffix must follow a dot.
            if (host.equals(allowedHost) || host.endsWith("." + allowedHost)) {
                return true;
            }
        }
        return false;
    }
}
