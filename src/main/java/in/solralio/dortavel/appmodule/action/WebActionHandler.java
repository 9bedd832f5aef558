/*
 * Receives action JSON from a web page's script and runs it as an app module. handleAction is the
 * JavaScript entry point and posts the work to the main looper. There performAction parses the
 * JSON with Gson, builds the module through ActionType.createAction for the stored host, and
 * executes it if it is valid.
 */
package in.solralio.dortavel.appmodule.action;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.GsonBuilder;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

public class WebActionHandler {

    public static final String TAG = "DortavelApp";
    private AppModule.Host listener;

    public WebActionHandler(AppModule.Host context) {
        listener = context;
    }

    @JavascriptInterface
    public void handleAction(final String json) {
        // The page calls in on the bridge's own thread; actions show UI, so they run on the main one.
        new Handler(Looper.getMainLooper()).post(() -> performAction(json));
    }

    private void performAction(String actionJson) {
        System.out.println("WebLinkController.performAction = " + actionJson);
        // Null or empty input is logged and ignored.
        if (actionJson == null || actionJson.isEmpty()) {
            Log.d("tag","invalid action");
            return;
        }

        ActionResponse response = new GsonBuilder().create().fromJson(actionJson, ActionResponse.class);
        if (response != null) {
            AppModule action = ActionType.createAction(response, listener);
            // No remote target is set on this path, unlike dispatchWithExtra.
            if (action != null && action.isValid()) {
                action.execute();
            }
        }
    }
}
