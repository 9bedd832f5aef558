/*
 * Adapts the shared AuthAwareCallback to API calls: a success goes straight to the subclass's
 * onResponse, while a failure is sorted by its ApiError type. Known types become a short toast on
 * the app context, and anything not matched becomes a log line plus a call to the subclass's
 * handleError. Network failures are split by a live connectivity check, and HTTP 403 prefers the
 * server's own error message. The handler also supplies the file cache singleton as its cache
 * store and gives no title.
 */
package in.solralio.dortavel.antitheft.api.callback;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.api.client.cache.CacheStore;
import in.solralio.api.client.cache.FileCache;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.antitheft.device.ConnectivityChecker;
import in.solralio.dortavel.common.api.AuthAwareCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;

/**
 * Common error handler class for error response with only error string
 *
 */
public abstract class ResponseErrorHandler<T extends BaseResponse<T>> extends AuthAwareCallback<T> {

    public ResponseErrorHandler(Activity activity, OnRefreshListener onRefreshListener) {
        super(activity, onRefreshListener);
    }

    /**
     * Final so subclasses cannot bypass this hook; they implement onResponse instead.
     */
    @Override
    public final void onSuccess(T response) {
        onResponse(response);
    }

    abstract protected void onResponse(T response);

    @Override
    protected void handleApiError(ApiError error) {
        ApiError.ErrorType errorType = error.type;
        int code = error.code;
        String errorMessage = error.getMessage();
        switch (errorType) {
            case NETWORK:
                // A network error while the device reports a connection is shown as the server not
                // responding; with no connection the user is told to connect instead.
                if (ConnectivityChecker.getInstance(DortavelApp.appContext).isConnected()) {
                    String serverErrMsg = DortavelApp.appContext.getResources().getString(R.string.SERVER_NOT_RESPONDING);
                    showErrorDialog(serverErrMsg);

                } else {
                    String internetErrMsg = DortavelApp.appContext.getResources().getString(R.string.INTERNET_NOT_CONNECTED);
                    showErrorDialog(internetErrMsg);
                }

                break;
            case SOCKET_TIMEOUT:
                    /*in case request timed-out*/
                String timeoutErrMsg = DortavelApp.appContext.getResources().getString(R.string.INTERNET_CONNECTION_IS_SLOW_TRY_AGAIN);
                showErrorDialog(timeoutErrMsg);

                break;
            case INVALID_RESPONSE:
                String invalidResponse = DortavelApp.appContext.getResources().getString(R.string.INAVALID_RESPONSE);
                showErrorDialog(invalidResponse);
                break;
            case INVALID_REQUEST:
                String invalidRequest = DortavelApp.appContext.getResources().getString(R.string.INVALID_REQUEST);
                showErrorDialog(invalidRequest);
                break;
            case HTTP:
                // For 403, the body's error message is used when the error carries a response,
                // otherwise the stored session-expired text; the break stays inside this block so
                // every other HTTP code falls through to default.
                if (code == 403) {
                    String authEncror = DortavelApp.appContext.getResources().getString(R.string.SESSION_HAS_EXPIRED);
                    if (error.hasResponse()) {
                        ApiError.ApiErrorResponse errResponse = error.response;
                        authEncror = errResponse.getErrorMessage();
                    }
                    showErrorDialog(authEncror);
                    break;

                }
                // other HTTP errors get the generic handling below
            default:
                Log.e("failure error", errorMessage);
                handleError(error);
                break;
        }

    }

    protected abstract void handleError(ApiError error);

    /**
     * Shows nothing when ValidationUtils.isEmpty reports the message empty, so a 403 body without
     * a message gives no toast at all.
     */
    private void showErrorDialog(String errorMessage) {
        if (!ValidationUtils.isEmpty(errorMessage)) {
            Toast.makeText(DortavelApp.appContext, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    public CacheStore getCacheStore() {
        return FileCache.getInstance();
    }

    /**
     * Returns the parent's parser unchanged.
     */
    @Override
    public ResponseType<T> getParser() {
        return super.getParser();
    }

    /**
     * Null means no title is supplied.
     */
    public String getTitle() {
        return null;
    }
}
