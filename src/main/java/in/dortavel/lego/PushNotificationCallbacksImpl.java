/*
 * Receives WebEngage notification events. An arriving notification is passed through unchanged,
 * and an action click reports true only when the action's value is "dismiss". Plain clicks,
 * dismissals and shown events do nothing.
 */
package in.dortavel.lego;

import android.content.Context;

import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationCallbacksImpl implements PushNotificationCallbacks {

    /* Called on arrival of a notification */
    @Override
    public PushNotificationData onPushNotificationReceived(Context context, PushNotificationData notificationData) {
        // Throws NullPointerException on null data instead of passing it on.
        Intrinsics.checkNotNull(notificationData);
        return notificationData;
    }

    @Override
    public boolean onPushNotificationActionClicked(Context context, PushNotificationData notificationData, String actionId) {
        // A null notification returns false; otherwise the call-to-action with this id is looked
        // up and its action compared, so "dismiss" gives true.
        return (notificationData!=null)&&Intrinsics.areEqual(notificationData.getCallToActionById(actionId).getAction(), "dismiss");

    }

    @Override
    public boolean onPushNotificationClicked(Context context, PushNotificationData notificationData) {
        // Returns false for every plain click.
        return false;
    }

    @Override
    public void onPushNotificationDismissed(Context context, PushNotificationData pushNotificationData) {

    }

    @Override
    public void onPushNotificationShown(Context context, PushNotificationData pushNotificationData) {

    }
}
