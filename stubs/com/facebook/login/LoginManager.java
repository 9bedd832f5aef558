/* Stand-in for the Facebook Login SDK (sign-in SDK, an outside service): only the members the app calls. No Facebook app or account here: a login ends as cancelled. */
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** No Facebook app to hand the login to: it ends as cancelled. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void logOut() {
    }
}
