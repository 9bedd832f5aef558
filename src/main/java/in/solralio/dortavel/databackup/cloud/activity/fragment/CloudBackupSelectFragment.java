/*
 * Lets the user choose which kinds of data (contacts, messages, call log, calendar) to back up to
 * the cloud, and starts that backup. On creation it asks the server for this device's last backup
 * details and shows each category's last date. A network failure offers retry or exit; a 403
 * broadcasts "session_expire" and asks the user to log in, and a successful login refetches.
 * Tapping a category toggles its backup class name in selectedBackups and swaps its tick image.
 * Start passes the list as "backupSelected", either to CloudBackupActivity when hosted by
 * MainActivity or to a CloudBackupFragment added to any other host.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.databackup.activity.fragment.BaseBackupFragment;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.databackup.cloud.resource.request.LastCloudBackupDetailRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.LastCloudBackupDetailResponse;
import in.solralio.dortavel.databackup.cloud.resource.api.LastCloudBackupDetailService;
import in.solralio.dortavel.databackup.common.backup.CalendarBackupTask;
import in.solralio.dortavel.databackup.common.backup.CallLogBackupTask;
import in.solralio.dortavel.databackup.common.backup.ContactsBackup;
import in.solralio.dortavel.databackup.common.backup.SmsBackup;
import in.solralio.dortavel.databackup.wifi.listener.ConnectionListener;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.util.DeviceInfo;
import in.solralio.dortavel.util.NetworkUtils;

import java.util.ArrayList;

public class CloudBackupSelectFragment extends BaseBackupFragment implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell a login result from a finished backup.
     */
    private static final int REQUEST_LOGIN = 33001;
    private static final int REQUEST_BACKUP = 8812;
    private View rootView;
    /**
     * Last-backup date labels, filled from the server response or made invisible when a date is
     * empty.
     */
    private TextView contactDateView, messageDateView, calendarDateView, calllogDateView;
    private LastCloudBackupDetailResponse lastBackupDetail;
    /**
     * Fully qualified names of the chosen backup classes; toggleSelection adds a name only when it
     * is absent, so no name appears twice.
     */
    private ArrayList<String> selectedBackups;
    /**
     * Kept so that onBackPressed2 can dismiss the "select data" warning.
     */
    private AlertDialog dialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showTitle();
        rootView = inflater.inflate(R.layout.db_cloud_select_data_layout, container, false);
        initViews();
        fetchLastBackupDetail();
        // Created after the fetch starts but before the view is returned, so it exists before any
        // click handler can use it.
        selectedBackups = new ArrayList<>();
        return rootView;
    }

    private void showTitle() {
        if (hostActivity != null) {
            hostActivity.setPageTitle(getString(R.string.page_title_cloud_backup));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, an open connection held by a
        // ConnectionListener host is closed.
        if (!hidden && getActivity() instanceof ConnectionListener && ((ConnectionListener) getActivity()).isConnected()) {
            ((ConnectionListener) getActivity()).close();
        }
    }

    @Override
    protected boolean showsBackNavigation() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void fetchLastBackupDetail() {
        if (hostActivity != null) {
            hostActivity.showProgress(true);
        }
        // With no network the request is skipped, the progress indicator is hidden again, and a
        // retry/exit dialog appears.
        if (NetworkUtils.isNetworkAvailable(DortavelApp.appContext)) {
            // The device is identified by its Android ID and a "brand,model" string; for example,
            // brand Foo and model X1 give "Foo,X1".
            LastCloudBackupDetailRequest request = new LastCloudBackupDetailRequest(DeviceInfo.getAndroidId(DortavelApp.appContext), DeviceInfo.getBrand() + "," + DeviceInfo.getModel());
            new LastCloudBackupDetailService()
                    .executeRequest(request, new BaseApiCallback<LastCloudBackupDetailResponse>() {
                        @Override
                        public void onComplete() {
                            // Hides the progress indicator when the call finishes; hostActivity is
                            // null-checked because the fragment may be detached by then.
                            if (CloudBackupSelectFragment.this.hostActivity != null) {
                                CloudBackupSelectFragment.this.hostActivity.showProgress(false);
                            }
                        }

                        @Override
                        public void onSuccess(LastCloudBackupDetailResponse response) {
                            showLastBackupDetail(response);
                        }

                        @Override
                        public void onError(ApiError error) {
                            super.onError(error);
                            // A 403 is treated as an expired session: it broadcasts
                            // "session_expire" and offers login. Every other error shows the
                            // retry/exit dialog with the error text.
                            if (error.statusCode == 403) {
                                LocalBroadcastManager.getInstance(DortavelApp.appContext)
                                        .sendBroadcast(new Intent("session_expire"));
                                showSessionExpiredDialog();
                            } else {
                                showFetchError(getActivity(), error.getLocalizedMessage());
                            }
                        }

                        @Override
                        public ResponseType getParser() {
                            return null;
                        }
                    });
        } else {
            if (hostActivity != null) {
                hostActivity.showProgress(false);
            }
            showFetchError(getActivity(), "No network connection. Please check your connection and try again.");
        }
    }

    private void showLastBackupDetail(LastCloudBackupDetailResponse response) {
        // The response is stored, then the labels are updated only if the fragment is still
        // attached.
        lastBackupDetail = response;
        if (getActivity() != null) {
            // View changes are posted to the UI thread because TextViews may only be changed
            // there.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setDateText(response.getContactDate(), contactDateView);
                    setDateText(response.getMessageDate(), messageDateView);
                    setDateText(response.getCalllogDate(), calllogDateView);
                    setDateText(response.getCalendarDate(), calendarDateView);
                }
            });
        }
    }

    private void setDateText(String date, TextView textView) {
        // Null or empty dates make the label INVISIBLE, so it keeps its space in the layout,
        // rather than GONE.
        if (!TextUtils.isEmpty(date)) {
            textView.setText(date);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    private void showFetchError(Activity activity, String errorText) {
        // "Try Again" reruns fetchLastBackupDetail, which shows the progress indicator again;
        // "Exit" finishes the host.
        showDialog(getActivity(), false, errorText, "Failed", "Try Again", "Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                fetchLastBackupDetail();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    private void showSessionExpiredDialog() {
        showDialog(getActivity(), false, "Session has been expired!.Please login to continue", "Backup Failed", "Login", "Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Login opens UserLoginActivity under REQUEST_LOGIN, and onActivityResult then
                // refetches or asks again.
                Intent intent = new Intent(DortavelApp.appContext, UserLoginActivity.class);
                startActivityForResult(intent, REQUEST_LOGIN);
                synchronized (this) {
                    // Clears the base class's isDialogShowing flag once the user chooses to log
                    // in.
                    isDialogShowing = false;
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    private void initViews() {
        rootView.findViewById(R.id.contactLayout)
                .setOnClickListener(this);
        rootView.findViewById(R.id.messageLayout)
                .setOnClickListener(this);
        rootView.findViewById(R.id.calllayout)
                .setOnClickListener(this);
        rootView.findViewById(R.id.calendarLayout)
                .setOnClickListener(this);
        rootView.findViewById(R.id.startBtn)
                .setOnClickListener(this);
        contactDateView = (TextView) rootView.findViewById(R.id.lastContactDate);
        messageDateView = (TextView) rootView.findViewById(R.id.lastMessageDate);
        calllogDateView = (TextView) rootView.findViewById(R.id.lastCalllogDate);
        calendarDateView = (TextView) rootView.findViewById(R.id.lastCalendarDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contactLayout: {
                // Each row maps to one backup class name and to the tick image that reflects its
                // state.
                toggleSelection(ContactsBackup.class.getName(), R.id.contactTick);
            }
            break;
            case R.id.messageLayout: {
                toggleSelection(SmsBackup.class.getName(), R.id.messageTick);
            }
            break;
            case R.id.calllayout: {
                toggleSelection(CallLogBackupTask.class.getName(), R.id.calllogTick);
            }
            break;
            case R.id.calendarLayout: {
                toggleSelection(CalendarBackupTask.class.getName(), R.id.calendarTick);
            }
            break;
            case R.id.startBtn: {
                onStartBackup();
            }
            break;
        }
    }

    private void onStartBackup() {
        // An empty selection only shows a warning; no backup is started.
        if (selectedBackups.isEmpty()) {
            showSelectDataWarning();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // A MainActivity host gets a separate activity whose return is handled under
                // REQUEST_BACKUP. Any other host must be a BaseActivity, because of the cast, and
                // receives the backup fragment with fade animations.
                if (activity instanceof MainActivity) {
                    Intent intent = new Intent(activity, CloudBackupActivity.class);
                    // ArrayList<String> is Serializable, so the list travels as a serializable
                    // extra under "backupSelected".
                    intent.putExtra("backupSelected", selectedBackups);
                    startActivityForResult(intent, REQUEST_BACKUP);
                } else {
                    CloudBackupFragment cloudBackupFragment = new CloudBackupFragment();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("backupSelected", selectedBackups);
                    cloudBackupFragment.setArguments(bundle);
                    ((BaseActivity) activity).addFragmentAnimated(cloudBackupFragment, true, R.anim.alpha_anim_visible, R.anim.alpha_anim_invisible);
                }
            }
        }
    }

    private void showSelectDataWarning() {
        if (getActivity() != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle("");
            alertDialogBuilder
                    .setMessage("Please select data for Backup.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });

            // create alert dialog
            dialog = alertDialogBuilder.create();
            dialog.show();
        }
    }

    @Override
    public boolean onBackPressed2() {
        // Returns true only when the warning dialog was open and has just been dismissed, which
        // reports the back press as consumed.
        boolean dialogShowing = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialogShowing = true;
        }
        return dialogShowing;
    }

    private boolean isSelected(String className) {
        return selectedBackups.contains(className);
    }

    private void addSelection(String className) {
        selectedBackups.add(className);
    }

    private void removeSelection(String className) {
        selectedBackups.remove(className);
    }

    /**
     * For example, the first tap on contacts adds ContactsBackup's name and shows the active tick;
     * a second tap removes it and shows the inactive tick.
     */
    private void toggleSelection(String className, int id) {
        if (isSelected(className)) {
            removeSelection(className);
            showTickInactive(id);
        } else {
            addSelection(className);
            showTickActive(id);
        }
    }

    private void showTickActive(int id) {
        // Looks the tick up in rootView by id each time, so createView must already have inflated
        // rootView.
        ImageView tickView = (ImageView) rootView.findViewById(id);
        tickView.setImageResource(R.mipmap.tick_active_corner);
    }

    private void showTickInactive(int id) {
        ImageView tickView = (ImageView) rootView.findViewById(id);
        tickView.setImageResource(R.mipmap.tick_inactive_corners);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A failed or cancelled login shows the session dialog again, so the user keeps getting it
        // until they log in or choose Exit.
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                fetchLastBackupDetail();
                synchronized (this) {
                    // After a successful login the base class's isDialogShowing flag is cleared as
                    // well.
                    isDialogShowing = false;
                }
            } else {
                showSessionExpiredDialog();
            }
        } else if (requestCode == REQUEST_BACKUP) {
            // The backup result is handled whatever the result code; the host then reopens the
            // cloud backup view or shows the backup list.
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).openCloudBackup();
            } else if (activity instanceof CloudBackupTabActivity) {
                ((CloudBackupTabActivity) activity).showBackupList();
            }
        }
    }
}
