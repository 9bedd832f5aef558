/*
 * Routes failed API calls into hooks chosen by HTTP status. deliverError sends every error through
 * onFailure, which runs the base class's failure handling first and then dispatches. Statuses 401
 * and 421 become a session-expired signal forwarded to an optional ActionCallback. Status 409 goes
 * to onConflict with a message, and any other status goes to the abstract onError that subclasses
 * must supply.
 */
package in.solralio.dortavel.user_module.common;

import android.app.Activity;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;

public abstract class ApiCallback<T extends BaseResponse<T>> extends in.solralio.dortavel.common.api.ApiCallback<T> {
    private ActionCallback actionCallback;

    public ApiCallback(Activity activity, ActionCallback actionCallback) {
        super(activity);
        this.actionCallback = actionCallback;
    }

    @Override
    protected void deliverError(ApiError error) {
        onFailure(error);
    }

    @Override
    public void onFailure(ApiError error) {
        super.onFailure(error);
        switch (error.statusCode) {
            case 401:
            case 421:
                onSessionExpired();
                break;
            case 409:
                // The message comes from the error body when one is present; otherwise the fixed
                // text "Conflict" is passed.
                onConflict(error.hasErrorBody() ? error.errorBody.getMessage() : "Conflict", error);
                break;
            default:
                onError(error);
        }
    }

    /**
     * Does nothing when no ActionCallback was given.
     */
    protected void onSessionExpired() {
        if (actionCallback != null) {
            actionCallback.onAction();
        }
    }

    public abstract void onError(ApiError error);

    public void onConflict(String message, ApiError error) {
    }

}
