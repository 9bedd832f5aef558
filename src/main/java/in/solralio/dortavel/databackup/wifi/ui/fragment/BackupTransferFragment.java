/*
 * Builds the backup sources the user picked, runs them as tasks on the shared BackupManager, and
 * shows their combined progress before handing the collected files over Wi-Fi Direct. The chosen
 * type codes arrive in the fragment arguments; prepareBackups turns them into BackupFile items,
 * checks permissions, and starts both the tasks and the looping progress animation. Task results
 * reach handleMessage, which re-posts them to TransferHandler. Progress messages feed itemCounts,
 * progressByIndex and totalCount, which animateProgress reads every two seconds. The completion
 * message leads to sendMetaFile, which sends a JSON file of per-category counts to the peer on
 * port 8989 and, once it is sent, replaces this screen with SendProgressFragment carrying all the
 * gathered files.
 */
package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.widget.round_progress.CircleRoadProgress;
import in.solralio.dortavel.databackup.activity.DBBaseActivity;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.common.backup.BackupFile;
import in.solralio.dortavel.databackup.common.backup.BackupTaskFile;
import in.solralio.dortavel.databackup.common.backup.CalendarBackup;
import in.solralio.dortavel.databackup.common.backup.CallLogBackup;
import in.solralio.dortavel.databackup.common.backup.ContactsBackupType;
import in.solralio.dortavel.databackup.common.backup.MediaBackup;
import in.solralio.dortavel.databackup.common.backup.SmsBackup;
import in.solralio.dortavel.databackup.common.tasks.BackupManager;
import in.solralio.dortavel.databackup.common.tasks.BackupTask;
import in.solralio.dortavel.databackup.common.tasks.MessageListener;
import in.solralio.dortavel.databackup.common.util.BackupPermissions;
import in.solralio.dortavel.databackup.wifi.listener.TransferProgressListener;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class BackupTransferFragment extends WifiBackupFragment implements MessageListener, BackupPermissions {

    /**
     * Wi-Fi Direct group details read from the arguments; sendMetaFile uses them to pick the peer
     * address and passes them on to SendProgressFragment.
     */
    private WifiP2pInfo connectionInfo;

    private TextView progressText;

    private CircleRoadProgress progressRing;

    /**
     * One item per chosen source, in submission order. A task's index is its position here, so the
     * list must not be reordered after startTransfer.
     */
    private ArrayList<BackupFile> backupItems;

    /**
     * Latest total count per category tag, filled by step 0 progress messages. Only the tags of
     * sources 1 to 4 are keys, so media totals are not recorded here. The map is serialized as the
     * meta file and handed on to SendProgressFragment.
     */
    private HashMap<String, Integer> itemCounts = new HashMap<>();

    /**
     * Latest done count per task index; the animation sums all values to get overall progress.
     */
    private SparseIntArray progressByIndex;

    /**
     * Percentage currently shown, from 0 to 100. Each animation run starts from this value.
     */
    private float progress;

    /**
     * Sum of getFileSize over all items, added up in sendMetaFile and sent as the meta header's
     * size.
     */
    private long totalSize = 0;

    /**
     * Denominator for the percentage. It starts at 1 so animateProgress never divides by zero
     * before any totals arrive; each item's step 0 total is then added to it.
     */
    private int totalCount = 1;

    /**
     * Created in onViewCreated; until then handleMessage drops incoming messages.
     */
    private TransferHandler handler;

    /**
     * Current animation run. onAnimationEnd restarts the loop only when the finished animator is
     * still this one, which lets onDestroyView stop the loop.
     */
    private ValueAnimator progressAnimator;

    public BackupTransferFragment() {
        progressByIndex = new SparseIntArray();
        progress = 0.0f;
    }

    /**
     * Only the type codes and connection info go into the arguments bundle.
     */
    public static BackupTransferFragment newInstance(ArrayList<Integer> items, WifiP2pInfo connectionInfo) {
        BackupTransferFragment backupFragment = new BackupTransferFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList("selected_backup", items);
        args.putParcelable("wifip2pinfo", connectionInfo);
        backupFragment.setArguments(args);
        return backupFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments connectionInfo stays null, and prepareBackups also returns early.
        if (getArguments() != null) {
            connectionInfo = getArguments().getParcelable("wifip2pinfo");
        }
        return inflater.inflate(R.layout.db_fragment_data_transfer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View bottomSizeView = view.findViewById(R.id.layout_bottom_size);
        bottomSizeView.setVisibility(View.GONE);
        // Bound to the looper of the thread running onViewCreated, so messages forwarded by
        // handleMessage are handled there.
        handler = new TransferHandler(Looper.myLooper());
        TextView titleText = (TextView) view.findViewById(R.id.transfer_title);
        titleText.setText("Processing...");
        progressText = (TextView) view.findViewById(R.id.transfer_progress);
        progressRing = (CircleRoadProgress) view.findViewById(R.id.circleProgress);
        // Runs after progressText and progressRing are set, since it starts the animation that
        // writes to them.
        prepareBackups();
    }

    /**
     * Turns the selected type codes into backup items. Codes 1 to 4 each add a tagged item and a
     * zero count entry. Codes 5, 6 and 7 only switch on images, videos or audio in one shared
     * MediaBackup, which is added once after the loop, so it is always last. Unknown codes are
     * ignored. For example, codes 2, 5, 7 give a Messages item at index 0 and one MediaBackup with
     * images and audio at index 1.
     */
    private void prepareBackups() {
        if (getArguments() == null) {
            return;
        }
        ArrayList<Integer> selectedBackups = getArguments().getIntegerArrayList("selected_backup");
        if (selectedBackups == null || selectedBackups.isEmpty()) {
            return;
        }
        backupItems = new ArrayList<>();
        MediaBackup mediaBackup = null;
        for (Integer backupType : selectedBackups) {
            BackupFile backupItem;
            switch (backupType) {
                case 1:
                    backupItem = new ContactsBackupType();
                    backupItem.setTag("Contacts");
                    backupItems.add(backupItem);
                    itemCounts.put("Contacts", 0);
                    break;
                case 2:
                    backupItem = new BackupTaskFile(new SmsBackup());
                    backupItem.setTag("Messages");
                    backupItems.add(backupItem);
                    itemCounts.put("Messages", 0);
                    break;
                case 3:
                    backupItem = new CallLogBackup();
                    backupItem.setTag("Call Logs");
                    backupItems.add(backupItem);
                    itemCounts.put("Call Logs", 0);
                    break;
                case 4:
                    backupItem = new CalendarBackup();
                    backupItem.setTag("Calender");
                    backupItems.add(backupItem);
                    itemCounts.put("Calender", 0);
                    break;
                case 5:
                    if (mediaBackup == null) {
                        mediaBackup = new MediaBackup();
                    }
                    mediaBackup.setIncludeImages(true);
                    break;
                case 6:
                    if (mediaBackup == null) {
                        mediaBackup = new MediaBackup();
                    }
                    mediaBackup.setIncludeVideos(true);
                    break;
                case 7:
                    if (mediaBackup == null) {
                        mediaBackup = new MediaBackup();
                    }
                    mediaBackup.setIncludeAudios(true);
                    break;
            }
        }
        if (mediaBackup != null) {
            backupItems.add(mediaBackup);
        }
        // Without all permissions, the tasks wait for onRequestPermissionsResult with request code
        // 101. Below Android M no request is made, so no tasks start on that path.
        if (!PermissionUtils.hasPermissions(DortavelApp.appContext, REQUIRED_PERMISSIONS)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(REQUIRED_PERMISSIONS, 101);
            }
        } else {
            startTransfer();
        }
        // Started on both paths. It keeps re-running every 2 seconds until progress passes 99 or
        // the view is destroyed.
        animateProgress();
    }

    @Override
    public void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
    }

    @Override
    public void onDestroyView() {
        // The field is cleared before cancel because cancel also ends the animator; onAnimationEnd
        // then sees a different animator and does not schedule another run after the view is gone.
        if (progressAnimator != null) {
            ValueAnimator animator = progressAnimator;
            progressAnimator = null;
            animator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission shows the denial dialog and stops here; only a full grant for
        // request 101 starts the tasks.
        if (!((DBBaseActivity) getActivity()).allPermissionsGranted(permissions, grantResults)) {
            showPermissionDeniedDialog();
            return;
        }
        if (requestCode == 101) {
            startTransfer();
            return;
        }
    }

    @Override
    public void onPeerDeviceChanged(WifiP2pDevice device) {

    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {

    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {

    }

    /**
     * Registers this fragment with the singleton BackupManager so that task messages come to
     * handleMessage, then submits one task per item.
     */
    private void startTransfer() {
        Log.d("TRANSFER", "Start");
        BackupManager backupManager = BackupManager.getInstance();
        backupManager.setListener(this);
        // i is both the task's index and the item's position in backupItems. Progress messages
        // carry it back, and updateProgress passes it to backupItems.get.
        // Held while submitting, so no finished task counts the batch complete before all are in.
        synchronized (backupManager) {
            for (int i = 0; i < backupItems.size(); i++) {
                BackupTask task = new BackupTask(backupItems.get(i), i);
                task.setListener(backupManager);
                backupManager.submitTask(task);
            }
        }
    }

    /**
     * Returns silently if the fragment is detached or its activity is gone, since sendMetaFile
     * needs the activity for dialogs and for the next screen.
     */
    private void onBackupComplete(File metaFile) {
        Log.d("BACKUP", "Complete");
        if (isActivityGone() || !isAdded()) {
            return;
        }
        sendMetaFile(metaFile);
    }

    /**
     * Resets the manager's task state before the base class retries the connection.
     */
    @Override
    public void retryConnection() {
        BackupManager.getInstance().reset();
        super.retryConnection();
    }

    /**
     * Gathers every item's files and sizes, but sends only the meta file of counts at first; the
     * gathered files go to SendProgressFragment after the peer has received it. If no item has any
     * files, a warning is shown and nothing is sent.
     */
    private void sendMetaFile(File metaFile) {
        if (backupItems == null || backupItems.isEmpty()) {
            return;
        }
        final ArrayList allFiles = new ArrayList<>();
        for (BackupFile item : backupItems) {
            allFiles.addAll(item.getFiles());
            totalSize += item.getFileSize();
        }
        if (allFiles.isEmpty()) {
            showWarning("There are no files in device to transfer");
            return;
        } else {
            ArrayList<FileHeader> headers = new ArrayList<>();
            // The meta file holds itemCounts as JSON, for example {"Contacts":120,"Messages":45},
            // written to the app cache directory.
            metaFile = BackupFileUtils.writeFile(DortavelApp.appContext.getCacheDir(), "meta_file", new Gson().toJson(itemCounts));
            FileHeader fileHeader = null;
            try {
                fileHeader = new FileHeader(metaFile.getName(), metaFile.getPath(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the header cannot be built, the transfer stops here without any dialog.
            if (fileHeader == null) {
                return;
            }
            // The same code 333 is set on the header and passed as the transfer type below. The
            // size field carries totalSize of all gathered files rather than the meta file's own
            // length.
            fileHeader.setFileType(333);
            fileHeader.setSize(String.valueOf(totalSize));
            headers.add(fileHeader);
            // By default the peer is the group owner. When this device is the owner, its own local
            // address is used instead, if one is found.
            String ipAddress = connectionInfo.groupOwnerAddress.getHostAddress();
            int port = 8989;
            if (connectionInfo.isGroupOwner && BackupFileUtils.getLocalAddress() != null) {
                ipAddress = BackupFileUtils.getLocalAddress().getHostAddress();
            }
            wifiManager.startTransfer(headers, 333, ipAddress, port, new TransferProgressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int fileIndex, int progress, long bytesRead, float speed) {

                }

                @Override
                public void onAllFilesSent() {
                    // Runs once the meta file is sent and switches to the screen that sends the
                    // gathered files themselves.
                    SendProgressFragment fragment = SendProgressFragment.newInstance(allFiles, itemCounts, totalSize, connectionInfo);
                    ((DataBackupActivity) getActivity()).onFragmentVisibility(fragment, true);
                }
            });

        }
    }

    /**
     * The dialog is not cancelable, so the only way out is Ok, which pops this fragment off the
     * back stack.
     */
    private void showWarning(String str) {
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Warning");
        builder.setMessage(str);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Forwards each task message to TransferHandler, so the progress and completion work runs on
     * that handler's looper whatever thread calls in. Messages that arrive before onViewCreated
     * are dropped.
     */
    @Override
    public void handleMessage(Message msg) {
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    /**
     * index is the task index, which is also the item's position in backupItems. Step 0 values are
     * added to totalCount each time they arrive, while step 1 values replace the previous count
     * for that index.
     */
    private void updateProgress(int index, int step, int progress) {
        switch (step) {
            // step 0 reports an item's total count, step 1 how many of its entries are done
            case 0:
                String tag = backupItems.get(index).getTag();
                if (!TextUtils.isEmpty(tag) && itemCounts.containsKey(tag)) {
                    itemCounts.put(tag, progress);
                }
                totalCount += progress;
                return;
            case 1:
                progressByIndex.put(index, progress);
                return;
            default:
                return;
        }
    }

    /**
     * Animates from the shown percentage to the current one over 2000 ms, and on end calls itself
     * again, giving a two second polling loop. Example: totals 30 and 70 make totalCount 101; done
     * counts 30 and 35 give 65 / 101 * 100, about 64.4, so the text ends at 64. The loop stops
     * once a run has ended above 99.
     */
    private void animateProgress() {
        if (progress > 99.0f || totalCount <= 0) {
            return;
        }
        // This local sum shadows the progress field; this.progress below is the percentage on
        // screen.
        int progress = 0;
        for (int i = 0; i < progressByIndex.size(); i++) {
            progress += progressByIndex.get(progressByIndex.keyAt(i));
        }
        float percentage = (float) progress / (float) totalCount * 100;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.progress, percentage);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BackupTransferFragment.this.progress = (float) animation.getAnimatedValue();
                BackupTransferFragment.this.progressText.setText(String.valueOf((int) BackupTransferFragment.this.progress));
                BackupTransferFragment.this.progressRing.setProgress(BackupTransferFragment.this.progress);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the current animator restarts the loop; a cancelled or replaced one does
                // not.
                if (animation == progressAnimator) {
                    animateProgress();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        progressAnimator = valueAnimator;
        valueAnimator.start();
    }

    /**
     * Builds the dialog on the UI thread. suppressAlerts is set when the first dialog is built, so
     * later errors show nothing while it stays true.
     */
    private void showErrorDialog(String message) {
        if (getActivity() != null && !suppressAlerts) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Warning");
                    builder.setMessage(message);
                    suppressAlerts = true;
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setCancelable(true);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
        }

    }

    /**
     * Always consumes the back press and asks for exit confirmation instead.
     */
    @Override
    public boolean onBackPressed2() {
        confirmExit();
        return true;

    }

    /**
     * Resets the manager's tasks on any error. The string transferFailed, in any letter case,
     * shows the connection lost dialog; anything else is shown as the error text.
     */
    @Override
    public void onTransferError(String error) {
        super.onTransferError(error);
        BackupManager.getInstance().reset();
        if (error.equalsIgnoreCase("transferFailed")) {
            showConnectionLostDialog();
            return;
        } else {
            showErrorDialog(error);
            return;
        }

    }

    /**
     * Runs on the looper passed in onViewCreated. Code 14 carries the task index in obj, the step
     * in arg2 and the value in arg1. Code 15 carries the finished File, and code 12 zeroes the
     * ring.
     */
    private class TransferHandler extends Handler {
        public TransferHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int step = msg.arg2;
            int what = msg.what;
            switch (what) {
                case 14:
                    updateProgress(((Integer) msg.obj).intValue(), step, msg.arg1);
                    return;
                case 15:
                    onBackupComplete((File) msg.obj);
                    return;
                case 12:
                    progressRing.setProgress(0.0f);
                    return;
                default:
                    return;
            }
        }
    }
}
