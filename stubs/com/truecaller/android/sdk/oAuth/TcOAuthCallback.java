// Stand-in for the Truecaller OAuth SDK (sign-in, not served): a device without the Truecaller
// app, so the OAuth flow is never usable and no sign-in completes.
package com.truecaller.android.sdk.oAuth;

public interface TcOAuthCallback {
    void onSuccess(TcOAuthData tcOAuthData);

    void onFailure(TcOAuthError tcOAuthError);

    void onVerificationRequired(TcOAuthError tcOAuthError);
}
