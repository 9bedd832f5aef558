// Stand-in for the Truecaller OAuth SDK (sign-in, not served): a device without the Truecaller
// app, so the OAuth flow is never usable and no sign-in completes.
package com.truecaller.android.sdk.oAuth;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

public class TcSdk {
    private static TcSdk instance;
    private final TcSdkOptions options;

    private TcSdk(TcSdkOptions options) {
        this.options = options;
    }

    public static void init(TcSdkOptions options) {
        instance = new TcSdk(options);
    }

    public static TcSdk getInstance() {
        return instance;
    }

    public static void clear() {
        instance = null;
    }

    public boolean isOAuthFlowUsable() {
        return false;
    }

    public void setOAuthState(String state) {
    }

    public void setCodeChallenge(String codeChallenge) {
    }

    public void setOAuthScopes(String[] scopes) {
    }

    /** Without the Truecaller app no consent screen opens: the flow fails. */
    public void getAuthorizationCode(FragmentActivity activity) {
        options.callback.onFailure(new TcOAuthError(1, "Truecaller app not installed"));
    }

    public void onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
    }
}
