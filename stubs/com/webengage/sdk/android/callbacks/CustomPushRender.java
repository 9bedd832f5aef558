// Stand-in for the WebEngage SDK: an app's own drawing of a push; true when it drew it.
package com.webengage.sdk.android.callbacks;

import android.content.Context;

import com.webengage.sdk.android.actions.render.PushNotificationData;

public interface CustomPushRender {
    boolean onRender(Context context, PushNotificationData data);
}
