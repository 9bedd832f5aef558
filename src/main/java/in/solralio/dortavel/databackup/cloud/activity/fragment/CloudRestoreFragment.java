/*
 * Base screen for choosing cloud backups to restore. It takes the backup detail from the
 * "back_up_detail" argument or fetches it from FileDownloadService with this device's id and name.
 * It then asks createAdapter for a list adapter, or switches to CloudBackupSelectFragment when no
 * backups exist. Adapter rows report their choices through CloudRestoreCallback into restoreMap,
 * and the start button calls onStartClicked; both hooks are empty here, so a subclass supplies the
 * real behaviour. A 403 reply leads to a login round trip that reloads the detail, and the list
 * also reloads when CloudRestoreListFragment becomes the visible fragment again.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.databackup.activity.fragment.BaseBackupFragment;
import in.solralio.dortavel.databackup.cloud.callback.CloudRestoreCallback;
import in.solralio.dortavel.databackup.cloud.resource.api.FileDownloadService;
import in.solralio.dortavel.databackup.cloud.resource.request.FileDownloadServiceRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.FileDownloadServiceResponse;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.util.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CloudRestoreFragment extends BaseBackupFragment implements
        FragmentManager.OnBackStackChangedListener, View.OnClickListener,
        CloudRestoreCallback {
    /**
     * Maps an adapter position to the restore items chosen in that row. It is cleared whenever a
     * new non-empty backup list is shown, so stored positions match the current list.
     */
    protected HashMap<Integer, List<CloudRestoreResponse>> restoreMap = new HashMap<>();
    /**
     * Holds only the dialog from showMessage, which onBackPressed2 dismisses.
     */
    private AlertDialog dialog;
    private RecyclerView recyclerView;
    /**
     * Set from the arguments; when it is null the detail is fetched in onViewCreated.
     */
    private FileDownloadServiceResponse backupDetail;
    /**
     * Kept from onAttach so that onDetach removes the listener from the same manager.
     */
    private FragmentManager fragmentManager;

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

            listener.onMessage(getString(R.string.title_cloud_backup));
        }

        if (getView() != null) {
            recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);

            getView().findViewById(R.id.startBtn).setOnClickListener(this);
        }

        // A passed-in detail skips the network call. Otherwise loadBackupDetail shows progress and
        // fetches the detail.
        if (backupDetail == null) {

            loadBackupDetail();
        } else {

            showBackupDetail(backupDetail);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // getActivity() is non-null during onAttach. Registering here pairs with the removal in
        // onDetach.
        fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this);
    }

    /**
     * This can run again from the retry dialog, from the login result or from back stack changes.
     * Each run shows progress, which onComplete hides.
     */
    private void loadBackupDetail() {

        if (listener != null) {

            listener.setProgressVisible(true);
        }

        String deviceId = DeviceInfo.getAndroidId(DortavelApp.appContext);
        String deviceName = DeviceInfo.getBrand() + "," + DeviceInfo.getModel();

        FileDownloadServiceRequest request = new FileDownloadServiceRequest(deviceId, deviceName);
        FileDownloadService downloadService = new FileDownloadService();
        downloadService.executeRequest(request, new BaseApiCallback<FileDownloadServiceResponse>() {
            @Override
            public ResponseType getParser() {
                return null;
            }

            @Override
            public void onSuccess(FileDownloadServiceResponse response) {

                // The progress is cleared in onComplete, not here.
                showBackupDetail(response);
            }

            @Override
            public void onError(ApiError error) {

                super.onError(error);

                // A 403 is treated as an expired session. Other parts of the app are notified
                // through the local "session_expire" broadcast and the user is offered a login;
                // any other error offers retry or exit.
                if(error.statusCode == 403) {
                    LocalBroadcastManager.getInstance(DortavelApp.appContext).sendBroadcast(new Intent("session_expire"));
                    showSessionExpired();
                }
                else {
                    showRetryDialog(getActivity(), error.getLocalizedMessage());
                }
            }

            @Override
            public void onComplete() {

                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }
        });
    }


    private void showBackupDetail(FileDownloadServiceResponse response) {

        // An empty list replaces this screen with CloudBackupSelectFragment instead of showing an
        // empty list.
        if (response.getBackupResponses().isEmpty()) {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).onToggle(new CloudBackupSelectFragment(), false);
            }
        } else {

            restoreMap.clear();

            RecyclerView.Adapter adapter = createAdapter(response.getBackupResponses());
            // The base createAdapter returns null, which leaves the RecyclerView without an
            // adapter.
            if(adapter != null){
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * This hook returns null here; an overriding class builds the row adapter from the backup
     * list.
     */
    protected RecyclerView.Adapter createAdapter(List<BackupResponse> response){
        return null;
    }

    private void showRetryDialog(Activity activity, String errorMessage) {

        // The dialog is not cancelable, so the user must choose Try Again, which repeats the
        // fetch, or Exit, which closes the activity.
        showDialog(activity, false, errorMessage, "Failed", "Try Again", "Exit",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadBackupDetail();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                });
    }

    private void showSessionExpired() {

        showDialog(getActivity(), false, "Session has been expired!.Please login to continue", "Backup Failed", "Login", "Exit",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(DortavelApp.appContext, UserLoginActivity.class);
                        // The result comes back to onActivityResult under request code 33001.
                        startActivityForResult(i, 33001);
                        // Clears the flag that showDialog checks, so later showDialog calls are
                        // not suppressed.
                        synchronized (this) {
                            isDialogShowing = false;
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.startBtn:

                onStartClicked();
                break;
        }
    }

    /**
     * Empty hook that the start button calls.
     */
    protected void onStartClicked(){

    }

    protected void showMessage(String message) {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage(message);
            // The OK listener is empty, so the button just closes the dialog.
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public boolean onBackPressed2() {
        // Consumes the back press only to close that dialog. Returning false leaves back handling
        // to the caller.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void removeRestoreResponse(int position) {
        restoreMap.remove(position);
    }

    @Override
    public void setRestoreResponses(int position, List<CloudRestoreResponse> restoreSelected) {
        restoreMap.put(position, restoreSelected);
    }

    @Override
    public void setRestoreResponse(int position, CloudRestoreResponse restoreSelected) {
        List<CloudRestoreResponse> list = new ArrayList<>();
        list.add(restoreSelected);
        restoreMap.put(position, list);
    }

    /**
     * Behaves like setRestoreResponse: it replaces the row's entry with a one-element list rather
     * than appending to it.
     */
    @Override
    public void addRestoreResponse(int position, CloudRestoreResponse restoreSelected) {
        List<CloudRestoreResponse> list = new ArrayList<>();
        list.add(restoreSelected);
        restoreMap.put(position, list);
    }

    @Override
    public boolean hasRestoreResponse(int position) {
        return restoreMap.containsKey(position);
    }

    // Reload the backup list when the restore list becomes the visible fragment again
    @Override
    public void onBackStackChanged() {
        // A reload also clears restoreMap through showBackupDetail, so earlier selections are
        // dropped. The check looks at dataBackupContainer rather than this fragment's own view.
        if(fragmentManager.findFragmentById(R.id.dataBackupContainer) instanceof CloudRestoreListFragment){
            loadBackupDetail();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This must mirror onAttach; a listener left registered would keep calling
        // loadBackupDetail on a detached fragment.
        fragmentManager.removeOnBackStackChangedListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This is the result of the login started from the session-expired dialog. Success reloads
        // the detail and resets the dialog flag; any other result shows the session-expired dialog
        // again.
        if (requestCode == 33001) {

            if (resultCode == Activity.RESULT_OK) {
                loadBackupDetail();
                synchronized (this) {
                    isDialogShowing = false;
                }
            }
            else {
                showSessionExpired();
            }
        }
    }
}
