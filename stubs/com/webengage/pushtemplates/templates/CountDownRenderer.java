// Stand-in for WebEngage's push templates (not served): the template draws the push; the
// stand-in keeps the last data it was given.
package com.webengage.pushtemplates.templates;

import android.content.Context;

import com.webengage.sdk.android.actions.render.PushNotificationData;

public class CountDownRenderer {
    public static PushNotificationData lastRendered;

    public boolean onRender(Context context, PushNotificationData data) {
        lastRendered = data;
        return true;
    }
}
