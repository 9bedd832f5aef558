/*
 * Turns API results into dialogs on the attached activity. On success it shows an alert the server
 * put in the response. On failure it first maps the error type to a canned message, then checks
 * the HTTP status for the remaining types: 404 reports that the server is not responding, and 307
 * or 308 prompts an app update. Every dialog path needs an activity, so a callback built with the
 * no-argument constructor shows nothing until setActivity is called. Error dialogs go through one
 * static field, so callbacks share a single error dialog at a time.
 */
package in.solralio.dortavel.common.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.error.ErrorBody;
import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.ActivityActionHost;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.action.AppUpdateAction;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;

public abstract class BaseApiCallback<T extends BaseResponse<T>> extends ApiCallback<T> {
    /**
     * Static, so it is shared by every callback instance. It holds the error dialog currently
     * tracked and is cleared when either of its buttons is clicked.
     */
    private static ConfirmDialog alertDialog;
    /**
     * This is null after the no-argument constructor. The paths in this class check it before
     * building any dialog.
     */
    private Activity activity;

    public BaseApiCallback() {
        super(DortavelApp.appContext);
    }

    public BaseApiCallback(final Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onSuccess(final T response) {
        // A response without an alert shows nothing.
        DortavelAlert alert = response.getDortavelAlert();
        if (alert != null) {
            if (activity != null) {
                // The positive button runs the action built from the alert's action response.
                showAlertDialog(alert.getTitle(), alert.getMessage(), alert.getPositiveButtonText(), alert.getNegativeButtonText(), alert.isCancelable(), ActionType.createAction(alert.getActionResponse(), new ActivityActionHost(activity)));
            }
        }
    }

    //Override only if you want to hanlde errorType in different manner
    @Override
    public void onError(final ApiError error) {
        final ApiError.ErrorType errorType = error.type;
        final int errorCode = error.code;
        String errorMessage = error.getMessage();
        if (error.hasErrorBody()) {
            errorMessage = error.errorBody.getMessage();
        }
        // NETWORK, SOCKET_TIMEOUT and CACHE_EXCEPTION end here with no dialog.
        switch (errorType) {
            case NETWORK:
            case SOCKET_TIMEOUT:
                //no-op
                break;
            case INVALID_REQUEST:
                showErrorDialog(DortavelApp.appContext.getResources().getString(R.string.error_invalid_request));
                break;
            case INVALID_RESPONSE:
                showErrorDialog(DortavelApp.appContext.getResources().getString(R.string.error_invalid_response));
                break;
            case CACHE_EXCEPTION:
                //No log
                break;
            case CONVERSION:
            case NULL:
            case UNEXPECTED:
                showErrorDialog(DortavelApp.appContext.getResources().getString(R.string.error_somthing_wrong));
                break;
            // Any type not listed above is treated as an HTTP error and routed by its status code.
            default:
                handleHttpError(error, errorCode, errorMessage);
                break;
        }
    }

    private void handleHttpError(ApiError error, int statusCode, String errorMessage) {
        // Only 404, 307 and 308 have handling; any other status shows nothing.
        switch (statusCode) {
            case 404:
                showErrorDialog(DortavelApp.appContext.getString(R.string.SERVER_NOT_RESPONDING));
                break;
            case 307:
            case 308:
                handleUpgradeRequired(error);
                break;
        }
    }

    private void handleUpgradeRequired(ApiError apiError) {
        final int errorCode = apiError.code;
        final ErrorBody errorBody = apiError.errorBody;
        // Without an error body no update prompt appears, even for a 308.
        if (errorBody != null) {
            // This is the fallback text when the body's message is null or empty.
            String message = "Update";
            if (!TextUtils.isEmpty(errorBody.getMessage())) {
                message = errorBody.getMessage();
            }
            if (activity != null) {
                AppUpdateAction appUpdateAction = new AppUpdateAction(null, new ActivityActionHost(activity));
                switch (errorCode) {
                    // A 307 adds a Cancel button, so the user can skip the update.
                    case 307:
                        //negotiable
                        showAlertDialog("Update", message
                                , "Update", "Cancel", false, appUpdateAction);
                        break;
                    // A 308 passes no negative text, so only Update is shown, and the dialog
                    // cannot be cancelled.
                    case 308:
                        //mandatory
                        showAlertDialog("Update", message,
                                "Update", null, false, appUpdateAction);
                        break;
                }
            }
        }
    }

    private void showErrorDialog(final String errorMessage) {
        if (activity != null) {
            // A new dialog is built only when none is tracked or the tracked one is not showing.
            // If an error dialog is already visible, the new message is dropped.
            if (alertDialog == null || !alertDialog.isVisible() || !alertDialog.isAdded()) {
                alertDialog = ConfirmDialog.newInstance("Fail", errorMessage, "OK", null, true);
                alertDialog.setCancelable(true);
                alertDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public boolean onPositiveClick() {
                        // Clearing the field lets the next error build a fresh dialog instead of
                        // being suppressed.
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                        return false;
                    }

                    @Override
                    public void onNegativeClick() {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                    }
                });
                // ConfirmDialog is shown through the support fragment manager, so it appears only
                // when the activity is a FragmentActivity.
                if (activity != null && activity instanceof FragmentActivity) {
                    if (alertDialog != null)
                        alertDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
                }
            }
        }
    }

    /**
     * A null title or message is replaced with a default. A button is added only for non-empty
     * text. The positive button runs the module only when it is non-null and valid. The caller
     * must pass a non-null activity.
     */
    protected void showAlertDialog(final String title, final String message, final String positiveButtonText, final String negativeButtonText, final boolean cancellable, final AppModule appModule) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title == null ? "Alert" : title)
                .setMessage(message == null ? "Something went wrong" : message);
        if (positiveButtonText != null && !positiveButtonText.isEmpty()) {
            builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (appModule != null && appModule.isValid()) {
                        appModule.execute();
                    }
                }
            });
        }
        if (negativeButtonText != null && !negativeButtonText.isEmpty()) {
            builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.setCancelable(cancellable).create().show();
    }

    @Override
    public ResponseType<T> getParser() {
        return null;
    }

    /**
     * Lets a callback built without an activity show dialogs later.
     */
    public void setActivity(final Activity activity) {
        this.activity = activity;
    }
}
