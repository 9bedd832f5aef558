/*
 * Lets the user choose which kinds of data (contacts, messages, call logs, calendar) to back up to
 * the cloud from a two-column grid, and then starts that backup. When the view is created, the
 * item list is built first, and then the last cloud backup dates for this device are requested;
 * the reply replaces each item's path with its date and clears every selection. The start button
 * either shows an alert when nothing is selected, or passes the selected class names under
 * "backupSelected" to a CloudBackupActivity (when hosted by MainActivity) or to a
 * CloudBackupFragment added to the current activity. A 403 on the dates request broadcasts
 * "session_expire" and offers login (request code 33001) or exit; a successful login fetches the
 * dates again.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.db.type.DBDataType;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.databackup.activity.fragment.AlertFragment;
import in.solralio.dortavel.databackup.cloud.activity.BackupItem;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.databackup.cloud.adapter.BackupSelectionAdapter;
import in.solralio.dortavel.databackup.cloud.resource.api.LastCloudBackupDetailResource;
import in.solralio.dortavel.databackup.cloud.resource.request.LastCloudBackupDetailRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.LastCloudBackupDetailResponse;
import in.solralio.dortavel.databackup.common.backup.CalendarBackupTask;
import in.solralio.dortavel.databackup.common.backup.CallLogBackupTask;
import in.solralio.dortavel.databackup.common.backup.ContactsBackup;
import in.solralio.dortavel.databackup.common.backup.SmsBackup;
import in.solralio.dortavel.databackup.wifi.listener.WifiStateListener;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.util.DeviceInfo;
import in.solralio.dortavel.util.NetworkUtils;

import java.util.ArrayList;

public class SelectDataFragment extends AlertFragment implements View.OnClickListener {

    private View rootView;
    /**
     * Holds only the select-data alert, so that onBackPressed2 can close it.
     */
    private AlertDialog dialog;
    /**
     * Created in setupRecyclerView; updateItemDates and startBackup both read it, so createView
     * must have run before either of them.
     */
    private BackupSelectionAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setScreenTitle();

        rootView = inflater.inflate(R.layout.db_cloud_select_data_layout, container, false);


        // The grid and its adapter must exist before getSourceType runs, because the response
        // handler reads the adapter's items.
        setupRecyclerView();
        getSourceType();

        return rootView;
    }

    private void setScreenTitle() {

        if (listener != null) {
            listener.onScreenNamed(getString(R.string.page_title_cloud_backup));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time this fragment becomes visible again, a WifiStateListener activity is asked
        // through onCleared whether to return to its home screen.
        if (!hidden) {
            // The host activity decides through onCleared whether to return home; openHome is
            // called only when onCleared returns true.
            if (getActivity() instanceof WifiStateListener) {
                if (((WifiStateListener) getActivity()).onCleared()) {
                    ((WifiStateListener) getActivity()).openHome();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the last cloud backup dates for this device. Without a network connection no request
     * is sent, the progress indicator is hidden again, and the items keep the paths they already had.
     */
    private void getSourceType() {

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (listener != null) {
            listener.setProgressVisible(true);
        }

        if (NetworkUtils.isNetworkAvailable(DortavelApp.appContext)) {

            // The device is identified the same way as for the backup list: Android ID plus a
            // "brand,model" string.
            LastCloudBackupDetailRequest serviceRequest = new LastCloudBackupDetailRequest(
                    DeviceInfo.getAndroidId(DortavelApp.appContext),
                    DeviceInfo.getBrand() + "," + DeviceInfo.getModel()
            );


            LastCloudBackupDetailResource resource = new LastCloudBackupDetailResource();
            resource.sendRequest(serviceRequest, new ApiCallback(activity) {
                @Override
                public void onSuccess(ResponseSpec response) {
                    handleResponse((LastCloudBackupDetailResponse) response);
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    handleResponse((LastCloudBackupDetailResponse) response);
                }

                public void handleResponse(LastCloudBackupDetailResponse response) {
                    updateItemDates(response);
                }

                @Override
                public void onFailure(ApiError error) {
                    super.onFailure(error);
                    // Only a 403 counts as an expired session here: the local broadcast goes out
                    // first, then the login or exit dialog is shown.
                    if (error.statusCode == 403) {
                        LocalBroadcastManager.getInstance(DortavelApp.appContext).sendBroadcast(new Intent("session_expire"));
                        showSessionExpiredDialog();
                    }
                }

                @Override
                public void onComplete() {
                    if (listener != null) {
                        listener.setProgressVisible(false);
                    }
                }

                @Override
                public DBDataType<LastCloudBackupDetailResponse> getDBDataType() {
                    return null;
                }
            });
        } else if (listener != null) {
            listener.setProgressVisible(false);
        }

    }


    private void updateItemDates(final LastCloudBackupDetailResponse response) {
        if (getActivity() != null) {
            // Posts the item update to the UI thread, so the adapter is changed there.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ArrayList<BackupItem> items = adapter.getItems();
                    // Items are matched case-insensitively by the class name they were created
                    // with. An item that matches no class is still deselected but keeps its old
                    // path.
                    for (BackupItem item : items) {
                        item.setSelected(false);
                        if (item.getName().equalsIgnoreCase(ContactsBackup.class.getName())) {
                            item.setPath(response.getContactDate());
                        } else if (item.getName().equalsIgnoreCase(SmsBackup.class.getName())) {
                            item.setPath(response.getMessageDate());
                        } else if (item.getName().equalsIgnoreCase(CallLogBackupTask.class.getName())) {
                            item.setPath(response.getCalllogDate());
                        } else if (item.getName().equalsIgnoreCase(CalendarBackupTask.class.getName())) {
                            item.setPath(response.getCalendarDate());
                        }
                    }
                    // The same list, now edited in place, is handed back so that the adapter shows
                    // the new dates and the cleared selections.
                    adapter.setItems(items);
                }
            });
        }

    }

    private void showSessionExpiredDialog() {
        // Login closes the dialog, starts login with request code 33001 and sets suppressAlerts
        // back to false; Exit closes the dialog and finishes the host activity when one is
        // attached.
        showAlertDialog(getActivity(), false, "Session has been expired!.Please login to continue", "Backup Failed", "Login", "Exit",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(DortavelApp.appContext, UserLoginActivity.class);
                        // The result comes back in onActivityResult under 33001, where success
                        // refetches the dates and failure shows this dialog again.
                        startActivityForResult(intent, 33001);
                        synchronized (this) {
                            suppressAlerts = false;
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getActivity() != null)
                            getActivity().finish();

                    }
                });

    }

    private void setupRecyclerView() {

        rootView.findViewById(R.id.startBtn).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.select_item_recycler_view);
        // Two columns, so the four items form a 2 by 2 grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Each item's name is a backup class name. updateItemDates uses it as the key for matching
        // dates, and startBackup sends it on as the selection.
        ArrayList<BackupItem> itemList = new ArrayList<>();
        itemList.add(new BackupItem(ContactsBackup.class
                .getName(), R.string.text_contacts, R.drawable.contacts));
        itemList.add(new BackupItem(SmsBackup.class
                .getName(), R.string.text_backup_message, R.drawable.messages));
        itemList.add(new BackupItem(CallLogBackupTask.class
                .getName(), R.string.text_call_logs, R.drawable.call_logs));
        itemList.add(new BackupItem(CalendarBackupTask.class
                .getName(), R.string.text_calender, R.drawable.calender));

        adapter = new BackupSelectionAdapter(getContext(), itemList);
        recyclerView.setAdapter(adapter);

        // This hides the progress indicator, but getSourceType, which runs right after this method
        // in createView, shows it again while its request is in flight.
        if (listener != null) {
            listener.setProgressVisible(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.startBtn) {
            startBackup();
        }
    }

    private void startBackup() {
        // A null or empty selection produces the alert instead of a backup.
        ArrayList<String> selectNames = adapter.getSelectedNames();
        if (selectNames == null || selectNames.isEmpty()) {
            showSelectDataAlert();
        } else {

            final FragmentActivity activity = getActivity();

            if (activity != null) {
                // When the host is MainActivity, a separate activity is started from that activity
                // with request code 68, so its result goes to the activity rather than to this
                // fragment. Any other host is cast to BaseActivity and gets the next fragment
                // added with a fade animation.
                if (activity instanceof MainActivity) {
                    Intent intent = new Intent(activity, CloudBackupActivity.class);
                    intent.putExtra("backupSelected", selectNames);
                    getActivity().startActivityForResult(intent, 68);
                } else {
                    CloudBackupFragment nextFragment = new CloudBackupFragment();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("backupSelected", selectNames);
                    nextFragment.setArguments(bundle);
                    ((BaseActivity) activity).addFragmentAnimated(nextFragment, true, R.anim.alpha_anim_visible, R.anim.alpha_anim_invisible);
                }
            }
        }
    }

    private void showSelectDataAlert() {

        if (getActivity() == null) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage("Please select data for Backup.");
        // The OK button does nothing extra; pressing an AlertDialog button already closes the
        // dialog.
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialog = alertDialogBuilder.create();
        dialog.show();
    }

    @Override
    public boolean onBackPressed2() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                return true;
            } else return false;
        } else return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result refreshes the backup dates, and a successful login (33001) also sets
        // suppressAlerts back to false. A failed or cancelled login shows the session dialog
        // again, so the user stays in that loop until they log in or exit.
        if (resultCode == Activity.RESULT_OK) {
            getSourceType();
            if (requestCode == 33001) {
                synchronized (this) {
                    suppressAlerts = false;
                }
            }
        } else if (requestCode == 33001) {
            showSessionExpiredDialog();
        }
    }

    @Override
    protected boolean shouldLoadData() {
        return true;
    }
}
