/*
 * Exposes a public static hook that passes a new intent on to SingularSDK.
 */
package com.singular.flutter_sdk;

import android.content.Intent;

public class SingularBridge {
    public static void onNewIntent(Intent intent) {
        SingularSDK.onNewIntent(intent);
    }
}
