// Stand-in for the Facebook SDK (sign-in and analytics, not served as used): sdkInitialize only
// records that the SDK was set up with the application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
