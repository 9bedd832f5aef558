// Stand-in for the Truecaller OAuth SDK (sign-in, not served): a device without the Truecaller
// app, so the OAuth flow is never usable and no sign-in completes.
package com.truecaller.android.sdk.oAuth;

import android.content.Context;

public class TcSdkOptions {
    final Context context;
    final TcOAuthCallback callback;

    private TcSdkOptions(Context context, TcOAuthCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static class Builder {
        private final Context context;
        private final TcOAuthCallback callback;

        public Builder(Context context, TcOAuthCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public TcSdkOptions build() {
            return new TcSdkOptions(context, callback);
        }
    }
}
