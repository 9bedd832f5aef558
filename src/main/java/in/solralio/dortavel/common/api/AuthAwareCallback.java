/*
 * Runs the base error handling first for every API error, then sends a 403 Forbidden status to the
 * optional logout listener and any other status to the subclass's handleApiError.
 */
package in.solralio.dortavel.common.api;

import android.app.Activity;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;

import java.net.HttpURLConnection;

public abstract class AuthAwareCallback<T extends BaseResponse<T>> extends BaseApiCallback<T> {
    private OnRefreshListener logoutListener;

    public AuthAwareCallback(final Activity activity, final OnRefreshListener logoutListener) {
        super(activity);
        this.logoutListener = logoutListener;
    }

    @Override
    public void onError(final ApiError apiError) {
        // The base class may already have shown a dialog for this error before the subclass
        // handling below runs.
        super.onError(apiError);
        switch (apiError.code) {
            case HttpURLConnection.HTTP_FORBIDDEN:
                handleForbidden();
                break;
            default:
                handleApiError(apiError);
                break;
        }
    }

    protected abstract void handleApiError(ApiError apiError);

    /**
     * With no listener given, a 403 is handled only by the base class.
     */
    protected void handleForbidden() {
        if (logoutListener != null)
            logoutListener.onRefresh();
    }
}
