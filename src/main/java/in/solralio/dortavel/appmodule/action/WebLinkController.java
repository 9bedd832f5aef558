/*
 * Receives action descriptions as JSON from a page's JavaScript bridge and runs them. handleAction
 * passes the string to performAction on the main thread, which decodes it into an ActionResponse.
 * ActionType.createAction then builds an action bound to the host given at construction. The
 * action executes only if it exists and reports itself valid.
 */
package in.solralio.dortavel.appmodule.action;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

public class WebLinkController {

    public static final String TAG = "ExchangeApp";
    private Action.ActionListener actionHost;

    public WebLinkController(Action.ActionListener listener) {
        this.actionHost = listener;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void handleAction(final String actionJson) {
        // The page calls in on the bridge's own thread; actions show UI, so they run on the main one.
        new Handler(Looper.getMainLooper()).post(() -> performAction(actionJson));
    }

    private void performAction(String jsonEncoded) {
        System.out.println("WebLinkController.performAction = " + jsonEncoded);
        if (jsonEncoded != null && !jsonEncoded.isEmpty()) {
            Gson gson = new GsonBuilder().create();
            // Malformed JSON makes fromJson throw JsonSyntaxException, which is not caught here,
            // and a JSON null literal yields null, hence the check below.
            ActionResponse actionResponse = gson.fromJson(jsonEncoded, ActionResponse.class);
            if (actionResponse != null) {
                AppModule action = ActionType.createAction(actionResponse, actionHost);
                if (action != null && action.isValid())
                    action.execute();
            }
        }
        else
            Log.d("tag", "invalid action");
    }

}
