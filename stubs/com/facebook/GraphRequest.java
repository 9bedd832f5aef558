/* Stand-in for the Facebook Login SDK (sign-in SDK, an outside service): only the members the app calls. No Facebook app or account here: a login ends as cancelled. */
package com.facebook;

import android.os.Bundle;

/** Without a token the Graph API answers with no object. */
public class GraphRequest {
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.callback = callback;
    }

    public void executeAsync() {
        if (callback != null) {
            callback.onCompleted(new GraphResponse(null));
        }
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
