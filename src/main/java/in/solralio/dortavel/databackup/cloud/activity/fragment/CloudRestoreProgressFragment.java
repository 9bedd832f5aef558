/*
 * Runs a cloud restore. It reads one CloudRestoreResponse per backup type from its arguments and
 * builds one restorer per type. The start button, once runtime permissions are held, hands those
 * restorers to a RestoreTask. The task reports through the ProgressListener callbacks, which drive
 * the status text, the circular progress and the spinning wheel. On completion the restored tokens
 * are reported to the server, and a status of 1 leads to CloudRestoreResultFragment. The
 * downloading flag is set on start and cleared on completion, failure or quit, and it decides
 * whether back press asks before cancelling the task.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.widget.ProgressWheel;
import in.solralio.dortavel.common.widget.round_progress.CircleRoadProgress;
import in.solralio.dortavel.databackup.activity.DBBaseActivity;
import in.solralio.dortavel.databackup.activity.fragment.BaseBackupFragment;
import in.solralio.dortavel.databackup.cloud.adapter.BackupType;
import in.solralio.dortavel.databackup.cloud.resource.api.CloudRestoreSuccessService;
import in.solralio.dortavel.databackup.cloud.resource.request.BackUpSuccessItem;
import in.solralio.dortavel.databackup.cloud.resource.request.CloudRestoreSuccessRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreSuccessResponse;
import in.solralio.dortavel.databackup.common.listener.ProgressListener;
import in.solralio.dortavel.databackup.common.restore.BaseRestorer;
import in.solralio.dortavel.databackup.common.restore.CalendarRestorer;
import in.solralio.dortavel.databackup.common.restore.CallLogRestorer;
import in.solralio.dortavel.databackup.common.restore.ContactRestorer;
import in.solralio.dortavel.databackup.common.restore.SmsRestorer;
import in.solralio.dortavel.databackup.common.task.RestoreTask;
import in.solralio.dortavel.databackup.common.util.BackupPermissions;
import in.solralio.dortavel.databackup.common.util.DefaultSmsHelper;
import in.solralio.dortavel.util.DeviceInfo;
import in.solralio.dortavel.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CloudRestoreProgressFragment extends BaseBackupFragment implements View.OnClickListener, ProgressListener, BackupPermissions {
    private Button startButton;
    private TextView downloadingText, headingText;
    private boolean downloading, hasMessageBackup;
    private CircleRoadProgress circleProgress;
    private ProgressWheel progressWheel;
    /**
     * Slot order follows the key order of restoreResponses, and the itemIndex in progress
     * callbacks indexes into this array.
     */
    private BaseRestorer[] downloaders;
    /**
     * Keyed by BackupType value, so each type holds at most one response.
     */
    private HashMap<Integer, CloudRestoreResponse> restoreResponses = new HashMap<>();
    /**
     * One item per restored type with its token. Sent as-is in the success report.
     */
    private ArrayList<BackUpSuccessItem> restoreRequests = new ArrayList<>();
    /**
     * Item total of the current phase, set at each phase start and used as the denominator in
     * updateProgress.
     */
    private int totalCount;
    /**
     * Kept so the quit dialog can detach the listener and cancel the running task.
     */
    private RestoreTask restoreTask;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before inflation. If hostActivity is still null here, the title is simply not
        // set.
        setToolbarTitle();
        View v = inflater.inflate(R.layout.db_cloud_restore_layout, container, false);
        downloadingText = (TextView) v.findViewById(R.id.downloadingData);
        headingText = (TextView) v.findViewById(R.id.mainHeading);
        progressWheel = (ProgressWheel) v.findViewById(R.id.progress_wheel);
        downloadingText.setVisibility(View.INVISIBLE);
        circleProgress = (CircleRoadProgress) v.findViewById(R.id.circleProgress);
        circleProgress.setVisibility(View.GONE);
        startButton = (Button) v.findViewById(R.id.startBtn);
        startButton.setOnClickListener(this);
        // Starts the ring at 0 so a recreated view shows no stale progress.
        resetProgress();
        return v;
    }

    private void setToolbarTitle() {
        if (hostActivity != null)
            hostActivity.setPageTitle(getString(R.string.page_title_cloud_restore));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments come from CloudRestoreListFragment, one parcelable per selected type, keyed by
        // type label.
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Cleared first so a second onActivityCreated on the same instance does not append
            // duplicate requests.
            restoreResponses.clear();
            restoreRequests.clear();
            StringBuilder backupDetail = new StringBuilder();
            // Iterates all BackupType values in declaration order. With contacts and messages
            // present, the heading becomes the two labels joined by a comma in that order, with no
            // leading comma.
            for (BackupType backupType : BackupType.values()) {
                CloudRestoreResponse response = bundle.getParcelable(backupType.getLabel());
                if (response != null) {
                    if (backupDetail.length() != 0)
                        backupDetail.append(',');
                    backupDetail.append(backupType.getLabel());
                    restoreResponses.put(backupType.getValue(), response);
                    restoreRequests.add(new BackUpSuccessItem(backupType.getValue(), response.getToken()));
                    // The default SMS request is made as soon as a message backup is present,
                    // before the user taps start.
                    if (backupType == BackupType.MESSAGE_BACKUP) {
                        hasMessageBackup = true;
                        DefaultSmsHelper.requestDefaultSms(getContext());
                    }
                }
            }
            showHeading(backupDetail.toString());
            // Restorers are built from the filled map, so this must follow the loop.
            prepareDownloaders(restoreResponses);
        }
    }

    private void resetProgress() {
        circleProgress.setProgress(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startBtn:
                // Permissions are checked against the application context. If they are missing on
                // API 23 and above, request code 101 ties the result back to
                // onRequestPermissionsResult. Below API 23 the tap does nothing.
                if (PermissionUtils.hasPermissions(DortavelApp.appContext, REQUIRED_PERMISSIONS)) {
                    startDownload();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        requestPermissions(REQUIRED_PERMISSIONS, 101);
                }

                break;
        }
    }

    /**
     * Posted to the UI thread because it is reached from RestoreTask callbacks. If the fragment is
     * detached the status is dropped.
     */
    private void showStatus(final String status) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadingText.setText(status);
                    downloadingText.postInvalidate();

                }
            });
    }

    /**
     * onRestoreFailed clears downloading before calling this. That way onBackPressed2 from the OK
     * button shows no quit prompt and returns false.
     */
    private void showDownloadFailure(final String message) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadingText.setText(R.string.msg_download_failed);
                    downloadingText.postInvalidate();
                    showDialog(
                            getActivity(), false,
                            message,
                            getString(R.string.alert_data_restore_failed),
                            "OK",
                            null,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onBackPressed2();
                                }
                            }, null
                    );
                }
            });

    }

    /**
     * Puts the screen in its pre-start state: title set, start button visible, progress hidden.
     */
    private void showHeading(String title) {
        headingText.setText(title);
        downloadingText.setVisibility(View.INVISIBLE);
        circleProgress.setVisibility(View.INVISIBLE);
        startButton.setVisibility(View.VISIBLE);
    }

    private void prepareDownloaders(HashMap<Integer, CloudRestoreResponse> responseHashMap) {
        // The array is sized to the map, and each recognised type fills the next slot and advances
        // currentIndex.
        downloaders = new BaseRestorer[responseHashMap.size()];
        int currentIndex = 0;
        for (Integer id : responseHashMap.keySet()) {
            switch (BackupType.fromValue(id)) {
                case MESSAGE_BACKUP:
                    downloaders[currentIndex] = new SmsRestorer();
                    downloaders[currentIndex].setUrl(responseHashMap.get(id).getUrl());
                    currentIndex++;
                    break;
                case CONTACT_BACKUP:
                    downloaders[currentIndex] = new ContactRestorer();
                    downloaders[currentIndex].setUrl(responseHashMap.get(id).getUrl());
                    currentIndex++;
                    break;
                case CALLLOG_BACKUP:
                    downloaders[currentIndex] = new CallLogRestorer();
                    downloaders[currentIndex].setUrl(responseHashMap.get(id).getUrl());
                    currentIndex++;
                    break;
                case CALENDAR_BACKUP:
                    downloaders[currentIndex] = new CalendarRestorer();
                    downloaders[currentIndex].setUrl(responseHashMap.get(id).getUrl());
                    currentIndex++;
                    break;
            }
        }
    }

    /**
     * Hiding the start button keeps the user from launching a second task while one runs.
     */
    private void startDownload() {
        downloadingText.setVisibility(View.VISIBLE);
        circleProgress.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.INVISIBLE);
        // A fresh task on every start, with this fragment as its listener.
        restoreTask = new RestoreTask();
        restoreTask.setListener(this);
        restoreTask.execute(downloaders);
        EventTracker.trackOtherPageView(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Assumes the host is a DBBaseActivity. The download starts only for request 101 and only
        // if every permission was granted.
        boolean allGranted = ((DBBaseActivity) getActivity()).allPermissionsGranted(permissions, grantResults);
        if (allGranted) {
            if (requestCode == 101) {
                startDownload();
            }
        }
    }

    @Override
    public void onRestoreStarted() {
        downloading = true;
    }

    /**
     * The existing comments name the two phases. Within each phase, action 1 carries the item
     * total in progress and resets the ring, action 2 carries the count done, and action 3
     * (download only) switches to the spinning wheel for extraction.
     */
    @Override
    public void onItemProgress(int itemIndex, int backupItemType, int action, int progress) {
        switch (backupItemType) {
            // download phase
            case 101:
                switch (action) {
                    case 1:
                        setTotal(progress);
                        showStatus(getTypeLabel(itemIndex) + getString(R.string.text_downloading));
                        break;
                    case 2:
                        updateProgress(progress);
                        break;
                    case 3:
                        showStatus(getString(R.string.text_extracting_data));
                        progressWheel.setVisibility(View.VISIBLE);
                        progressWheel.spin();
                        break;
                }
                break;
            // import phase
            case 301:
                switch (action) {
                    case 1:
                        // The wheel started during extraction is hidden once import begins.
                        progressWheel.setVisibility(View.GONE);
                        setTotal(progress);
                        showStatus(getTypeLabel(itemIndex) + getString(R.string.text_importing));
                        break;
                    case 2:
                        updateProgress(progress);
                        // For example, 40 items saved of 200 shows the type label followed by "
                        // saving 40/200".
                        showStatus(getTypeLabel(itemIndex) + " saving " + progress + "/" + totalCount);
                        break;
                }
                break;
        }
    }

    /**
     * Maps the restorer class at that slot to a display string, and falls back to an empty string
     * for any other class.
     */
    private String getTypeLabel(int itemIndex) {
        String typeLabel = downloaders[itemIndex] instanceof ContactRestorer ? getString(R.string.text_contacts) :
                downloaders[itemIndex] instanceof SmsRestorer ? getString(R.string.text_sms) :
                        downloaders[itemIndex] instanceof CallLogRestorer ? getString(R.string.text_call_logs) :
                                downloaders[itemIndex] instanceof CalendarRestorer ? getString(R.string.text_calender) : "";
        return typeLabel;
    }

    /**
     * The progress argument here is the phase total, not a position. Resetting the ring keeps the
     * new phase from starting at the old percentage.
     */
    private void setTotal(int progress) {
        this.totalCount = progress;
        circleProgress.setProgress(0);
    }

    private void updateProgress(int currentProgress) {
        // Uses float division, so 50 of 200 gives 25.0. A zero total yields infinity or NaN rather
        // than an exception.
        float progress = (float) currentProgress / totalCount * 100.0F;
        circleProgress.setProgress(progress);
        circleProgress.postInvalidate();
    }

    @Override
    public void onRestoreFailed() {
        downloading = false;
        // The message text is fixed no matter what caused the failure.
        showDownloadFailure("Network Error");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRestoreComplete() {
        downloading = false;
        // The server is told of the restore only while the fragment is attached.
        if (getActivity() != null) {
            // The request carries the Android ID, "brand|model", the current time in milliseconds
            // and the list of restored type tokens.
            CloudRestoreSuccessRequest successRequest = new CloudRestoreSuccessRequest(
                    DeviceInfo.getAndroidId(DortavelApp.appContext),
                    DeviceInfo.getBrand() + "|" + DeviceInfo.getModel(),
                    System.currentTimeMillis(),
                    getRestoreRequests()
            );
            new CloudRestoreSuccessService().executeRequest(successRequest, new BaseApiCallback<CloudRestoreSuccessResponse>() {
                @Override
                public ResponseType getParser() {
                    return null;
                }

                @Override
                public void onSuccess(CloudRestoreSuccessResponse successResponse) {
                    if (getActivity() != null) {
                        // A status of 1 opens the result screen with the current heading as TITLE.
                        // Any other status offers a retry.
                        if (successResponse.getStatus() == 1) {
                            CloudRestoreResultFragment successFragment = new CloudRestoreResultFragment();
                            String heading = headingText.getText().toString();
                            Bundle args = new Bundle();
                            args.putString("TITLE", heading);
                            successFragment.setArguments(args);
                            if (getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).onToggle(successFragment, true);
                            }
                        } else {
                            showRestoreFailureDialog();
                        }
                    }
                }

                @Override
                public void onError(ApiError apiError) {
                    // Network or API errors go to the same retry dialog as a non-1 status.
                    super.onError(apiError);
                    if (getActivity() != null)
                        showRestoreFailureDialog();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Yes re-runs onRestoreComplete, which only re-sends the success report and does not repeat
     * the restore. No goes to the result screen without a TITLE argument.
     */
    private void showRestoreFailureDialog() {
        showDialog(
                getActivity(), false,
                getString(R.string.error_restore_sync_fail),
                getString(R.string.text_success),
                getString(R.string.text_yes),
                getString(R.string.text_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onRestoreComplete();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((BaseActivity) getActivity()).onToggle(new CloudRestoreResultFragment(), true);
                    }
                }
        );
    }

    /**
     * Returns true while a restore runs, after showing the quit prompt, so the caller treats the
     * back press as handled.
     */
    @Override
    public boolean onBackPressed2() {
        if (downloading) {
            showDialog(
                    getActivity(),
                    false, getString(R.string.aler_quit),
                    getString(R.string.title_warning),
                    getString(R.string.text_yes_caps),
                    getString(R.string.text_no_caps),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The listener is removed before cancelling so no further callbacks
                            // reach this fragment.
                            restoreTask.setListener(null);
                            restoreTask.cancel(true);
                            // Cleared before activity.onBackPressed so a further onBackPressed2
                            // call returns false instead of prompting again.
                            downloading = false;
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                activity.onBackPressed();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        }
        return downloading;
    }

    /**
     * Returns the live list, which onRestoreComplete passes into the success request.
     */
    public ArrayList<BackUpSuccessItem> getRestoreRequests() {
        return restoreRequests;
    }
}
