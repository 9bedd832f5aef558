/*
 * ApiCallback variant for activities that sends session expiry to an ActionCallback and leaves
 * error handling to subclasses through the abstract onError.
 */
package in.solralio.dortavel.common.api;

import android.app.Activity;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;

public abstract class ActivityApiCallback<T extends BaseResponse<T>> extends in.solralio.dortavel.user_module.common.ApiCallback<T> {

    private ActionCallback listener;

    @SuppressWarnings("unused")
    public ActivityApiCallback(Activity activity, ActionCallback actionCallback) {
        super(activity, actionCallback);
        // Kept here so onSessionExpired can call onAction; with a null callback, session expiry
        // does nothing.
        listener = actionCallback;
    }

    @Override
    public abstract void onError(ApiError error);

    @Override
    protected void onSessionExpired() {
        if (listener != null) {
            listener.onAction();
        }
    }
}
