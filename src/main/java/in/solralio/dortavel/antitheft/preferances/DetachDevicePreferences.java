/*
 * Shows a confirmation dialog preference that, once confirmed, asks the server to deactivate the
 * device and clears the local anti-theft state on a background task only if the server answers
 * true. setCallbacks must run before the dialog is confirmed, because deactivate hands the stored
 * activity and its root layout to the response callback. The optional listener shows and hides
 * progress around the server call, and again around the local cleanup. After cleanup the init page
 * is started; if cleanup throws, its message is toasted and the dialog is reopened.
 */
package in.solralio.dortavel.antitheft.preferances;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.antitheft.admin.DeviceAdminManager;
import in.solralio.dortavel.antitheft.activity.AntiTheftConfigurationActivity;
import in.solralio.dortavel.antitheft.activity.AntiTheftInitPage;
import in.solralio.dortavel.antitheft.api.callback.ResponseErrorCallback;
import in.solralio.dortavel.antitheft.api.service.DeactivateApi;
import in.solralio.dortavel.antitheft.api.request.DeactivateRequest;
import in.solralio.dortavel.antitheft.api.response.ApiBooleanResponse;
import in.solralio.dortavel.antitheft.constants.AntiTheftConstants;
import in.solralio.dortavel.antitheft.listener.ActionListener;
import in.solralio.dortavel.antitheft.util.AntiTheftLog;
import in.solralio.dortavel.antitheft.util.AntiTheftPreferences;

public class DetachDevicePreferences extends DialogPreference implements AntiTheftConstants {

    /**
     * Kept from the constructor; the background task uses it for the device admin manager, while
     * the other steps use getContext().
     */
    Context context = null;
    private AntiTheftConfigurationActivity activity;
    private ActionListener listener;

    public DetachDevicePreferences(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        super.onClick(dialog, which);

        // Only the positive button starts deactivation; any other button just closes the dialog
        // through the superclass.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            deactivate();
        }
    }

    private void runDeactivateTask() {
        // Uses the shared thread pool, so the cleanup does not queue behind other AsyncTasks on
        // the default serial executor.
        new DeactivateTask()
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void deactivate() {
        DeactivateRequest apiRequest = new DeactivateRequest();
        if (listener != null) {
            listener.showProgress();
        }
        // The callback is built from activity and activity.getRootLayout(), so setCallbacks must
        // have supplied the activity first.
        new DeactivateApi().execute(apiRequest, new ResponseErrorCallback<ApiBooleanResponse>(activity, activity.getRootLayout()) {
            @Override
            public void onError(ApiError error) {
            }

            @Override
            public void handleResponse(ApiBooleanResponse response) {
                // A true value means the server accepted, and only then is local state cleared.
                // The success toast appears as soon as the task is queued, before cleanup
                // finishes. False shows the same error toast as a failed call.
                if (response.getResponseValue()) {
                    runDeactivateTask();
                    Toast.makeText(DortavelApp.appContext, DortavelApp.appContext.getString(R.string.device_deactivate), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DortavelApp.appContext, DortavelApp.appContext.getString(R.string.deactivation_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void handleFailure(ApiError error) {
                Toast.makeText(DortavelApp.appContext, DortavelApp.appContext.getString(R.string.deactivation_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // Hides the progress shown before the server call; the task shows and hides its
                // own progress separately.
                if (listener != null) {
                    listener.hideProgress();
                }
            }
        });
    }

    public void setCallbacks(ActionListener listener, AntiTheftConfigurationActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    // Clears the local anti-theft state once the server has deactivated the device.
    public class DeactivateTask extends AsyncTask<Void, Void, Void> {

        private String errorMessage = null;

        protected void onPreExecute() {
            if (listener != null) {
                listener.showProgress();
            }
        }

        protected Void doInBackground(Void... args) {
            try {
                // Readiness flags are turned off before device admin is removed, and the id and
                // token are nulled before the full clear; setSecurityPromptShown is written after
                // clear, so its value is what remains.
                AntiTheftPreferences.getInstance(getContext()).setProtectReady(false);
                AntiTheftPreferences.getInstance(getContext()).setSecurityUpdated(false);
                DeviceAdminManager adminManager = DeviceAdminManager.getInstance(context);
                if (adminManager.isAdminActive()) {
                    adminManager.removeAdmin();
                }
                AntiTheftPreferences.getInstance(getContext()).setDeviceId((String) null);
                AntiTheftPreferences.getInstance(getContext()).setActionToken((String) null);
                AntiTheftPreferences.getInstance(getContext()).clear();
                AntiTheftPreferences.getInstance(getContext()).setSecurityPromptShown(false);

            } catch (Exception ex) {
                this.errorMessage = ex.getMessage();
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            try {
                // Wrapped so that a listener error is only logged and cannot skip the outcome
                // handling below.
                if (listener != null) {
                    listener.hideProgress();
                }
            } catch (Exception ex) {
                AntiTheftLog.error("Error" + ex.getMessage(), ex);
            }
            if (errorMessage != null) {
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                // Reopens the dialog so the user can confirm again, which repeats the server call
                // from the start.
                showDialog(new Bundle());
            } else {
                if (listener != null) {
                    listener.onActionCompleted();
                }
                Intent initActivityIntent = new Intent(getContext(), AntiTheftInitPage.class);
                getContext().startActivity(initActivityIntent);
            }
        }
    }

}
