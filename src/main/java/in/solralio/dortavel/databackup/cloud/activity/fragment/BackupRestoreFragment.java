/*
 * Loads the cloud backups for this device and shows them in a RecyclerView through an adapter that
 * subclasses supply via createAdapter. The data comes either from a FileDownloadServiceResponse in
 * the "back_up_detail" argument or from a FileDownloadServiceRequest sent here. An empty backup
 * list switches the host activity to SelectDataFragment. A 403 or 421 failure sends a
 * "session_expire" broadcast and offers the login screen, whose successful result reloads the
 * list; other failures offer retry or exit. As a RestoreCallback it records per-type restore
 * results in restoredItems, and it reloads whenever the back stack brings
 * CloudRestoreSelectFragment into dataBackupContainer.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.api.client.cache.key.CacheKey;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.databackup.activity.fragment.AlertFragment;
import in.solralio.dortavel.databackup.cloud.callback.RestoreCallback;
import in.solralio.dortavel.databackup.cloud.resource.api.FileDownloadResource;
import in.solralio.dortavel.databackup.cloud.resource.request.FileDownloadServiceRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.FileDownloadServiceResponse;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.util.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BackupRestoreFragment extends AlertFragment implements FragmentManager.OnBackStackChangedListener, View.OnClickListener, RestoreCallback
{

    /**
     * Restore results keyed by the type value from the RestoreCallback methods; cleared each time
     * a new backup list is shown.
     */
    protected HashMap<Integer, List<CloudRestoreResponse>> restoredItems = new HashMap<>();

    /**
     * Preloaded response from the arguments; when present, onViewCreated shows it directly and no
     * request is sent.
     */
    private FileDownloadServiceResponse backupDetail;

    protected RecyclerView recyclerView;
    /**
     * Captured in onAttach so onDetach unregisters this back-stack listener from the same manager
     * instance.
     */
    private FragmentManager fragmentManager;
    /**
     * Last dialog built by showMessage, kept so onBackPressed2 can dismiss it.
     */
    private AlertDialog dialog;

    /**
     * Hook for subclasses; the default returns null, in which case showBackupList leaves the
     * RecyclerView's adapter unchanged.
     */
    protected RecyclerView.Adapter createAdapter(List<BackupResponse> backupResponses) {
        return null;
    }

    /**
     * Hook for subclasses, run when the start button is tapped; does nothing here.
     */
    protected void onStartClicked() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            backupDetail = getArguments().getParcelable("back_up_detail");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.db_cloud_restore_select_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            listener.onScreenNamed(getString(R.string.title_cloud_backup));
        }
        if (getView() != null) {
            recyclerView = getView().findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            getView().findViewById(R.id.startBtn).setOnClickListener(this);
        }

        if (backupDetail == null) {
            getSourceType();
        } else {
            showBackupList(backupDetail);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Assumes an activity is present at attach time; registering here pairs with the removal
        // in onDetach so the listener does not outlive the fragment.
        fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this);

    }


    /**
     * Fetches the backup list for this device: returns at once when no activity is attached,
     * otherwise turns on progress and sends the device id with a "brand,model" device name.
     */
    private void getSourceType() {

        FragmentActivity currentContext = getActivity();
        if (currentContext == null) {
            return;
        }

        if (listener != null) {
            listener.setProgressVisible(true);
        }

        String deviceId = DeviceInfo.getAndroidId(DortavelApp.appContext);

        String deviceInfo = DeviceInfo.getBrand() +
                "," + DeviceInfo.getModel();

        FileDownloadServiceRequest fileDownloadServiceRequest = new FileDownloadServiceRequest(deviceId, deviceInfo);

        FileDownloadResource resource = new FileDownloadResource();
        resource.execute(fileDownloadServiceRequest, new ApiCallback(currentContext) {
            @Override
            public void onSuccess(ResponseSpec result) {
                onSuccess((FileDownloadServiceResponse) result);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                onSuccess((FileDownloadServiceResponse) response);
            }

            public void onSuccess(FileDownloadServiceResponse fileDownloadServiceResponse) {
                showBackupList(fileDownloadServiceResponse);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
                // 403 and 421 mean the session is no longer valid
                if (error.statusCode == 403 || error.statusCode == 421) {

                    // Local receivers are told of the expiry first, then the user is asked to log
                    // in.
                    LocalBroadcastManager.getInstance(DortavelApp.appContext).sendBroadcast(new Intent("session_expire"));

                    showSessionExpired();
                } else {

                    // Any other status, for example 500, shows the retry-or-exit dialog with the
                    // error's message.
                    showErrorDialog(currentContext, error.getLocalizedMessage());
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) listener.setProgressVisible(false);
            }

            @Override
            public CacheKey getDBDataType() {
                return null;
            }
        });
    }

    /**
     * Expects getBackupResponses to be non-null; an empty list hands over to SelectDataFragment
     * via the host, which must be a BaseActivity for the cast to succeed.
     */
    private void showBackupList(FileDownloadServiceResponse fileDownloadServiceResponse) {
        if (fileDownloadServiceResponse.getBackupResponses().isEmpty()) {
            // Move forward to data selection screen

            if (getActivity() != null) {
                ((BaseActivity) getActivity()).onToggle(new SelectDataFragment(), false);
            }
            return;
        }

        // Results recorded against the previous list are dropped before the new adapter is built.
        restoredItems.clear();

        RecyclerView.Adapter adapter = createAdapter(fileDownloadServiceResponse.getBackupResponses());

        // A null adapter, as from the default createAdapter, keeps whatever adapter was set
        // before.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The first listener re-runs getSourceType, which can repeat any number of times; the second
     * finishes the host activity.
     */
    private void showErrorDialog(Activity currentContext, String errorMessage) {
        showAlertDialog(
                currentContext,
                false,
                errorMessage,
                "Failed",
                "Try Again",
                "Exit",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getSourceType();
                    }
                },
                (dialog, which) -> {
                    onErrorDismissed(dialog, which);
                });
    }

    private void onErrorDismissed(DialogInterface dialog, int which) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Shown both after a 403 or 421 failure and when the login screen returns without RESULT_OK,
     * so the user can only log in or exit.
     */
    private void showSessionExpired() {
        showAlertDialog(
                getActivity(),
                false,
                "Session has been expired!.Please login to continue",
                "Backup Failed",
                "Login",
                "Exit",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        Intent resumeIntent = new Intent(DortavelApp.appContext, UserLoginActivity.class);
                        // Request code 33001 is matched in onActivityResult to resume loading
                        // after login.
                        startActivityForResult(resumeIntent, 33001);

                        synchronized (this) {
                            // Clears the inherited suppressAlerts flag once the login screen has
                            // been launched.
                            suppressAlerts = false;
                        }

                    }
                }, (dialog, which) -> {
                    onSessionDismissed(dialog, which);
                });

    }

    private void onSessionDismissed(DialogInterface dialogInterface, int which) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.startBtn) {
            onStartClicked();
        }
    }

    /**
     * Builds a dialog with an empty title and a single OK button that only closes it, keeping it
     * in dialog so back can close it too.
     */
    protected void showMessage(String message) {

        if (getActivity() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Do nothing but close the dialog
            }
        });

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns true when back was used to close the showMessage dialog, and false otherwise so the
     * caller handles back itself.
     */
    @Override
    public boolean onBackPressed2() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }


    @Override
    public void onRestoreError(int position) {
        // The int is boxed to an Integer, so this removes the entry whose type key equals
        // position.
        restoredItems.remove(position);
    }

    @Override
    public void onRestoreListLoaded(int type, List<CloudRestoreResponse> list) {
        // A null or empty list leaves any earlier entry for that type in place.
        if (list == null || list.isEmpty()) {
            return;
        }

        restoredItems.put(type, list);
    }

    /**
     * Replaces any earlier list for the type with a one-item list; onRestoreUpdated does exactly
     * the same.
     */
    @Override
    public void onRestoreSuccess(int type, CloudRestoreResponse response) {
        List<CloudRestoreResponse> items = new ArrayList<>();
        items.add(response);
        restoredItems.put(type, items);
    }

    @Override
    public void onRestoreUpdated(int type, CloudRestoreResponse response) {
        List<CloudRestoreResponse> items = new ArrayList<>();
        items.add(response);
        restoredItems.put(type, items);
    }

    /**
     * True whenever restoredItems holds an entry for the type, whether it came from a loaded list,
     * a success or an update.
     */
    @Override
    public boolean isRestoreCancelled(int type) {
        return restoredItems.containsKey(type);
    }

    @Override
    public void onBackStackChanged() {
        // Runs on every back-stack change; the list is fetched again only when the fragment now in
        // dataBackupContainer is a CloudRestoreSelectFragment, for example after popping back to
        // it.
        Fragment fragment = fragmentManager.findFragmentById(R.id.dataBackupContainer);
        if (fragment instanceof CloudRestoreSelectFragment) {
            getSourceType();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentManager.removeOnBackStackChangedListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the login screen
        if (requestCode == 33001) {
            // On RESULT_OK the list is reloaded and alerts are re-enabled; any other result shows
            // the session dialog again.
            if (resultCode == Activity.RESULT_OK) {
                getSourceType();
                synchronized (this) {
                    suppressAlerts = false;
                }
            } else {
                showSessionExpired();
            }
        }
    }
}
