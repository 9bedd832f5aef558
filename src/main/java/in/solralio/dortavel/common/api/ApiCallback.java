/*
 * Base API callback that turns server responses and failures into dialogs on the host
 * FragmentActivity. onSuccess shows an AlertDialog when the response carries a DortavelAlert, and
 * the alert's positive button runs an AppModule action built from that alert. onFailure maps some
 * error types to fixed string-resource messages and sends the remaining types to status-code
 * handling, where 307 and 308 show an update prompt and 404 shows a server-not-responding message.
 * Every dialog path needs mActivity, so a callback built from a Context or a non-FragmentActivity
 * shows none.
 */
package in.solralio.dortavel.common.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.solralio.dortavel.R;

import in.solralio.api.client.cache.key.CacheKey;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.error.ErrorBody;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.action.AppUpdateAction;
import in.solralio.dortavel.appmodule.action.FragmentActivityHost;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;

public abstract class ApiCallback<T extends BaseResponse<T>> extends in.solralio.api.client.callback.BaseApiCallback<T> {

    private static final String TEXT_OK = "OK";
    private static final String FAIL = "Fail";
    private static final String TEXT_CANCEL = "Cancel";
    private static final String TEXT_UPDATE = "Update";

    /**
     * Status codes that trigger the update prompt: 307 shows Update and Cancel, while 308 offers
     * only Update.
     */
    private static final int ERROR_CODE_MINOR_UPDATE = 307;
    private static final int ERROR_CODE_MAJOR_UPDATE = 308;

    /**
     * Stays null when the callback is built from a Context or from an Activity that is not a
     * FragmentActivity; the dialog paths then return early.
     */
    private FragmentActivity mActivity;

    /**
     * Leaves mActivity null, so a callback built this way never shows a dialog.
     */
    public ApiCallback(Context context) {
        super(DortavelApp.appContext);
    }

    public ApiCallback(Activity activity) {
        super(DortavelApp.appContext);
        // Only a FragmentActivity is kept, because the error dialog is added through its support
        // fragment manager.
        if (activity instanceof FragmentActivity) {
            mActivity = (FragmentActivity) activity;
        }
    }

    public ApiCallback(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
    }


    @Override
    public void onSuccess(T response) {
        DortavelAlert dortavelAlert = response.getDortavelAlert();
        // The alert is optional in each response; both the alert and an activity are needed before
        // anything is shown.
        if (dortavelAlert != null && mActivity != null) {

            // The action comes from the alert's action response and runs when the positive button
            // is pressed and isValid returns true.
            AppModule action = ActionType.createAction(dortavelAlert.getActionResponse(), new FragmentActivityHost(mActivity));

            showAlertDialog(dortavelAlert.getTitle(),
                    dortavelAlert.getMessage(),
                    dortavelAlert.getPositiveButtonText(),
                    dortavelAlert.getNegativeButtonText(),
                    dortavelAlert.isCancelable(),
                    action);
        }
    }

    @Override
    public void onFailure(ApiError error) {
        ApiError.ErrorType errorType = error.type;
        int statusCode = error.statusCode;
        String errorMessage = error.getMessage();

        // When the error has a body, its message takes the place of the exception's message.
        if (error.hasErrorBody()) {
            ErrorBody errorBody = error.errorBody;
            errorMessage = errorBody.getMessage();
        }

        switch (errorType) {
            // NETWORK, SOCKET_TIMEOUT and CACHE_EXCEPTION errors show nothing from this callback.
            case NETWORK: {

            } break;
            case SOCKET_TIMEOUT: {

            } break;
            case CONVERSION: {
                showErrorDialog(DortavelApp.appContext.getResources().getString(R.string.error_somthing_wrong));
            } break;
            case INVALID_REQUEST: {
                showErrorDialog(DortavelApp.appContext.getResources().getString(R.string.error_invalid_request));
            } break;
            case INVALID_RESPONSE: {
                showErrorDialog(DortavelApp.appContext.getResources().getString(R.string.error_invalid_response));
            } break;
            case UNEXPECTED: {
                showErrorDialog(DortavelApp.appContext.getResources().getString(R.string.error_somthing_wrong));
            } break;
            case CACHE_EXCEPTION: {

            } break;
            case NULL: {
                showErrorDialog(DortavelApp.appContext.getResources().getString(R.string.error_somthing_wrong));
            } break;
            // Any other type goes to status-code handling.
            default: {
                showErrorDialog(error, statusCode, errorMessage);
            } break;
        }
    }

    private void showErrorDialog(ApiError error, int statusCode, String errorMessage) {
        // For example, status 308 shows the update prompt without Cancel, and status 500 matches
        // no case and shows nothing.
        switch (statusCode) {
            case ERROR_CODE_MAJOR_UPDATE:
            case ERROR_CODE_MINOR_UPDATE:
                showAppUpdateALert(error);
                break;
            case 404: {
                showErrorDialog(DortavelApp.appContext.getString(R.string.SERVER_NOT_RESPONDING));
            } break;
            default: {
            } break;
        }
    }

    private void showAppUpdateALert(ApiError error) {
        int statusCode = error.statusCode;
        ErrorBody errorBody = error.errorBody;

        // "Update" is the fallback message when the body's message is empty; with no body at all,
        // no prompt is shown.
        String errorMessage = TEXT_UPDATE;
        if (errorBody == null) return;
        if (!TextUtils.isEmpty(errorBody.getMessage())) {
            errorMessage = errorBody.getMessage();
        }
        if (mActivity == null) return;

        // Pressing Update runs this action when isValid returns true.
        AppModule action = new AppUpdateAction(null,
                new FragmentActivityHost(mActivity));

        switch (statusCode) {
            case ERROR_CODE_MINOR_UPDATE: {
                showAlertDialog(TEXT_UPDATE, errorMessage, TEXT_UPDATE, TEXT_CANCEL, false, action);
            } break;
            case ERROR_CODE_MAJOR_UPDATE: {
                showAlertDialog(TEXT_UPDATE, errorMessage, TEXT_UPDATE, null, false, action);
            } break;
            default: {
                // do nothing.
            }
        }
    }

    private void showErrorDialog(String message) {
        if (mActivity == null) return;

        // If a ConfirmDialog is already added under the class-name tag, no new one is added, so
        // back-to-back failures show a single dialog.
        if (mActivity.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getSimpleName()) != null) {
            return;
        }

        final ConfirmDialog dialog = ConfirmDialog.newInstance(FAIL, message, TEXT_OK, null, true);
        dialog.setCancelable(true);
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onPositiveClick() {
                dialog.dismiss();
                return false;
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, but the dialog may then be lost if that state is restored.
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, ConfirmDialog.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    protected void showAlertDialog(String title,
                                   String message,
                                   final String positiveButtonText,
                                   final String negativeButtonText,
                                   boolean isCancelable,
                                   final AppModule action) {

        // Nothing is shown once the activity is finishing.
        if (mActivity.isFinishing()) return;

        AlertDialog.Builder dialogBuilder;

        dialogBuilder = new AlertDialog.Builder(mActivity);

        // A null title or message gets a default; a null or empty button text leaves that button
        // out, as the 308 prompt does with the negative button.
        if (title == null) {
            title = "Alert";
        }

        if (message == null) {
            message = "Something went wrong";
        }

        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        if (positiveButtonText != null && !positiveButtonText.isEmpty()) {
            dialogBuilder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With a null action, the positive button does nothing beyond the dialog's own
                    // dismissal.
                    if (action == null) return;

                    if (action.isValid()) {
                        action.execute();
                    }
                }
            });
        }

        if (negativeButtonText != null && !negativeButtonText.isEmpty()) {
            dialogBuilder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        // When isCancelable is false, as for the update prompts, back presses and taps outside the
        // dialog do not close it.
        AlertDialog alertDialog = dialogBuilder.setCancelable(isCancelable).create();
        alertDialog.show();
    }

    @Override
    public CacheKey<T> getDBDataType() {
        return null;
    }
}
