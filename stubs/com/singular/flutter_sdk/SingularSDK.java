// Stand-in for Singular's Flutter plug-in (attribution/analytics SDK): keeps the last intent
// handed on, whose data is the deep link Singular would attribute.
package com.singular.flutter_sdk;

import android.content.Intent;

public class SingularSDK {
    static Intent lastIntent;

    public static void onNewIntent(Intent intent) {
        lastIntent = intent;
    }
}
