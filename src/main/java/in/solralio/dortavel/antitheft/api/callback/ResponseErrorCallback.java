/*
 * Hands API results to subclasses of an activity-bound callback. A success goes straight to
 * handleResponse. Each error is sorted by its type: network, timeout, invalid response, invalid
 * request and HTTP 403 end in a toast built from string resources, or in the message from the
 * error model. Every other error is logged and passed to handleFailure. Subclasses must supply
 * both handlers, and they never see the errors that are shown as toasts.
 */
package in.solralio.dortavel.antitheft.api.callback;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.api.client.cache.Cache;
import in.solralio.api.client.cache.FileCache;
import in.solralio.api.client.cache.key.CacheKey;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.antitheft.device.ConnectivityChecker;
import in.solralio.dortavel.common.api.ActivityApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;

public abstract class ResponseErrorCallback<T extends BaseResponse<T>> extends
        ActivityApiCallback<T> {

    public ResponseErrorCallback(Activity activity, ActionCallback callback) {
        super(activity, callback);
    }

    @Override
    public final void onSuccess(T response) {

        handleResponse(response);
    }

    @Override
    public void onError(ApiError apiError) {
        ApiError.ErrorType errorType = apiError.errorType;
        int httpStatus = apiError.httpStatus;
        String error_msg = apiError.getMessage();
        String msg = "";

        // Errors handled here only show a toast; the rest go to handleFailure.
        switch (errorType) {
            case NETWORK:
                // Connected but failing means the server did not answer.
                if(ConnectivityChecker.getInstance(DortavelApp.appContext).isConnected()){
                    msg = DortavelApp.appContext.getString(R.string.SERVER_NOT_RESPONDING);
                    showToast(msg);
                }
                else{
                    msg = DortavelApp.appContext.getString(R.string.INTERNET_NOT_CONNECTED);
                    showToast(msg);
                }
                // Returning here keeps these errors out of handleFailure.
                return;

            case SOCKET_TIMEOUT:
                msg = DortavelApp.appContext.getString(R.string.INTERNET_CONNECTION_IS_SLOW_TRY_AGAIN);
                showToast(msg);
                return;

            case INVALID_RESPONSE:
                msg = DortavelApp.appContext.getString(R.string.INAVALID_RESPONSE);
                showToast(msg);
                return;

            case INVALID_REQUEST:
                msg = DortavelApp.appContext.getString(R.string.INVALID_REQUEST);
                showToast(msg);
                return;

            case HTTP:
                // Only 403 is treated here. Any other HTTP status breaks out of the switch and
                // reaches handleFailure.
                if (httpStatus == 403) {

                    msg = DortavelApp.appContext.getString(R.string.SESSION_HAS_EXPIRED);

                    // The server's reason replaces the default session message when an error model
                    // is present. If that reason is blank, no toast appears at all.
                    if (apiError.hasErrorModel())
                        msg = apiError.errorModel.getReason();
                    showToast(msg);
                    return;
                }
                break;
        }

        Log.e("failure error",error_msg);
        handleFailure(apiError);
    }

    protected abstract void handleResponse(T response);

    protected abstract void handleFailure(ApiError error);

    private void showToast(final String msg) {
        // Blank messages are dropped, so an empty string or a blank server reason shows nothing.
        if(! InputValidator.isBlank(msg)){
            // The application context is used, not the activity, so the toast can still be shown
            // when the activity is not in front.
            Toast.makeText(DortavelApp.appContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public CacheKey<T> getDBDataType() {
        return super.getDBDataType();
    }

    public String getScenario() {
        // No scenario is named by default; subclasses may override this.
        return null;
    }

    public FileCache getDataCache() {
        // All callbacks share the single FileCache instance.
        return FileCache.getInstance();
    }


}
