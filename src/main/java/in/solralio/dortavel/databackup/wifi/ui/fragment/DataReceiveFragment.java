/*
 * Receives backed-up files over Wi-Fi and shows byte progress per data type, then restores the
 * contacts, messages, call log and calendar files it received. createView reads the progress
 * models and total size from the arguments, builds the list, registers a transfer listener and
 * starts a one-second timer. Listener callbacks update TransferProgress entries in fileProgressMap
 * under the map's lock. Each timer tick rebuilds the per-type totals from a snapshot of that map
 * and posts the redraw to the UI thread. When reception ends the timer stops and a RestoreTask
 * runs the collected restorers; its callbacks update the heading and set the importing and
 * importCompleted flags that back-press and abort handling check.
 */
package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.common.restore.CalendarRestorer;
import in.solralio.dortavel.databackup.common.restore.CallLogRestorer;
import in.solralio.dortavel.databackup.common.restore.ContactRestorer;
import in.solralio.dortavel.databackup.common.restore.BaseRestorer;
import in.solralio.dortavel.databackup.common.restore.SmsRestorer;
import in.solralio.dortavel.databackup.common.listener.ProgressListener;
import in.solralio.dortavel.databackup.common.task.RestoreTask;
import in.solralio.dortavel.databackup.wifi.TransferItem;
import in.solralio.dortavel.databackup.wifi.adapter.ProgressAdapter;
import in.solralio.dortavel.databackup.wifi.direct.transfer.server.TransferEvents;
import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileHeader;
import in.solralio.dortavel.databackup.wifi.direct.transfer.model.TransferProgress;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.FileUtils;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows receive progress per data type and then restores the received files. Per-file byte counts
 * come from the transfer listener keyed by file id. A timer folds them into the progress models
 * once a second. After the transfer ends, the collected import files go to a RestoreTask.
 */
public class DataReceiveFragment extends WifiTransferBaseFragment implements View.OnClickListener,
        ProgressListener {

    /**
     * Names of received files that matched an import prefix, appended in the order the files
     * finished, in step with fileInfos.
     */
    ArrayList<String> fileNames = new ArrayList<>();
    /**
     * One restorer per finished import file, in completion order; importingMessage treats the id
     * reported by the restore task as an index into this list.
     */
    ArrayList<BaseRestorer> fileInfos = new ArrayList<>();
    /**
     * Total byte count read from the "data" argument; shown as the total and, once reception
     * completes, as the received size.
     */
    private long totalSize;
    /**
     * Recomputed on every timer tick; it is a field so the UI-thread runnable posted by
     * updateProgress can read it.
     */
    private long transferredBytes;
    private TextView headingText;
    private ProgressAdapter progressAdapter;
    private TextView progressSizeText;
    private TextView totalSizeText;
    private Timer timer;
    /**
     * Set by onRestoreComplete; once true, abortBackup does nothing.
     */
    private boolean importCompleted;
    /**
     * Set by onRestoreStarted; it switches back-press from confirm-cancel to finishing the
     * activity and also blocks abortBackup.
     */
    private boolean importing;
    private Button finishButton;
    /**
     * Per-file progress keyed by header path; the listener writes it and the timer snapshots it,
     * and every access locks the map itself.
     */
    private HashMap<String, TransferProgress> fileProgressMap = new HashMap<>();
    /**
     * One model per data type, taken from the arguments; its name must match the type names built
     * in indexOfFileType, and its transferred value is rebuilt from zero on each tick.
     */
    private List<TransferItem> progressModels;
    /**
     * Item count reported by the restore task with what == 1, reused in the later progress
     * headings.
     */
    private int totalCount;

    @Override
    public void onThisDeviceChanged(WifiP2pDevice device) {

    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {

    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {

    }

    /**
     * Before import starts, the press asks for confirmation and is consumed (true); during import
     * it finishes the activity and returns false.
     */
    @Override
    public boolean onBackPressed2() {
        if (!importing) {
            confirmCancel();
            return true;
        } else {
            getActivity().finish();
            return false;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, because totalSize and progressModels are used by the lines below and by
        // setupProgressList.
        readArguments(savedInstanceState);
        View rootView = inflater.inflate(R.layout.db_data_receive_layout, container, false);
        headingText = (TextView) rootView.findViewById(R.id.heading1);
        progressSizeText = (TextView) rootView.findViewById(R.id.dataProgressSize);
        totalSizeText = (TextView) rootView.findViewById(R.id.totalDataSize);
        totalSizeText.setText(FileUtils.formatSize(totalSize));
        finishButton = (Button) rootView.findViewById(R.id.finisBtn);
        finishButton.setVisibility(View.GONE);
        finishButton.setOnClickListener(this);

        TextView totalSize = (TextView) rootView.findViewById(R.id.totalDataSize);
        totalSize.setText(FileUtils.formatSize(this.totalSize));

        // The timer's first run has no delay and uses progressAdapter, so the list must be built
        // before the timer starts.
        setupProgressList(rootView);
        registerTransferListener();
        startProgressTimer();
        return rootView;
    }

    private void startProgressTimer() {
        TimerTask updateTask = new TimerTask() {
            @Override
            public void run() {
                updateProgress();
            }
        };
        timer = new Timer();
        // Runs on the Timer's own thread every 1000 ms; updateProgress routes all view changes
        // through runOnUiThread.
        timer.scheduleAtFixedRate(updateTask, 0, 1000);
    }


    @SuppressWarnings("ConstantConditions")
    private void updateProgress() {
        try {
            transferredBytes = 0;
            for (TransferItem progressModel : progressModels) {
                progressModel.setTransferred(0);
            }
            long totalSize = 0;
            TransferProgress[] progresses;
            // Copying under the lock lets listener threads add entries while the copy is being
            // iterated.
            synchronized (fileProgressMap) {
                progresses = new TransferProgress[fileProgressMap.values().size()];
                progresses = fileProgressMap.values().toArray(progresses);
            }
            for (TransferProgress progress : progresses) {
                if (progress != null) {
                    addProgress(progress.getHeader(), progress);
                    transferredBytes += progress.getTransferredBytes();
                    // This local sums remaining bytes, shadows the field, and feeds only the debug
                    // log below.
                    totalSize += progress.getRemainingBytes();
                }
            }
            if (totalSize == 0) {
                Log.d("FTP_SERVICE", "updateProgress: >>>>>>>>>>>>>>>>>>>>>>>>" + transferredBytes);
            }
            // getActivity is null once the fragment is detached; the redraw is skipped then.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressAdapter.notifyDataSetChanged();
                        showTransferredSize(transferredBytes);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                timer.cancel();
            } catch (Exception ignored) {
            }
        }
    }

    private void showTransferredSize(long transferredBytes) {
        String transferred = FileUtils.formatSize(transferredBytes);
        progressSizeText.setText(transferred);
        progressSizeText.postInvalidate();
    }


    private void readArguments(Bundle savedInstanceState) {
        // Saved state is preferred and the fragment arguments are the fallback; if both are null,
        // progressModels stays null and totalSize stays 0.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            progressModels = savedInstanceState.getParcelableArrayList("progress_model_list");
            totalSize = savedInstanceState.getLong("data");
        }
    }

    private void setupProgressList(View rootView) {
        RecyclerView progressList = (RecyclerView) rootView.findViewById(R.id.progressList);
        progressList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same list instance, so in-place changes made in updateProgress
        // appear on notifyDataSetChanged.
        progressAdapter = new ProgressAdapter(progressModels, progressList);
        progressList.setAdapter(progressAdapter);
    }

    private void registerTransferListener() {
        backupManager.receiveFiles(new TransferEvents.Listener() {
            @Override
            public void onTransferStarted(FileHeader headerToProcess) {
                //check if headerTo process is in map
                TransferProgress progress = progressFor(headerToProcess);
                // -1 marks an unset start time, so only the first start call records it.
                if (progress.getStartTime() == -1) {
                    progress.setStartTime(System.nanoTime());
                }
            }

            @Override
            public void onTransferProgress(FileHeader headerToProcess, long filePosition, long
                    totalFileSize, float averageSpeed) {
                TransferProgress progress = progressFor(headerToProcess);
                // The last chunk is the new position minus the previous one; for example, 4096
                // previously and 8192 now gives 4096.
                progress.setLastChunkBytes((filePosition - progress.getTransferredBytes()));
                progress.setTransferredBytes(filePosition);
                progress.setRemainingBytes(totalFileSize - filePosition);
            }

            @Override
            public void onTransferFinished(FileHeader headerToProcess, long fileLength) {
                TransferProgress progress = progressFor(headerToProcess);
                progress.setLastChunkBytes((fileLength - progress.getTransferredBytes()));
                progress.setTransferredBytes(fileLength);
                // Remaining bytes are the piece length minus the received length, which is 0 when
                // the whole piece has arrived.
                progress.setRemainingBytes(headerToProcess.getPieceLength() - fileLength);
                // Only finished files become import candidates, so fileInfos follows completion
                // order.
                collectImportFile(headerToProcess);
            }

            @Override
            public void onComplete() {
                showReceivingCompleted();
            }

            // Gets or creates the entry under the map lock, so whichever callback sees a path
            // first creates it with remaining set to the piece length; headers with the same path
            // share one entry.
            private TransferProgress progressFor(FileHeader headerToProcess) {
                TransferProgress progress;
                synchronized (fileProgressMap) {
                    if (!fileProgressMap.containsKey(headerToProcess.getPath())) {
                        progress = new TransferProgress(headerToProcess);
                        progress.setRemainingBytes(headerToProcess.getPieceLength());
                        fileProgressMap.put(headerToProcess.getPath(), progress);
                    } else {
                        progress = fileProgressMap.get(headerToProcess.getPath());
                    }
                }
                return progress;
            }
        });
    }

    private void collectImportFile(FileHeader headerToProcess) {
        String fileName = headerToProcess.getName();
        // Accepts only names that start with one of four case-sensitive prefixes and end in
        // ".xml"; any other file is received but not restored.
        if ((fileName.startsWith("Contacts_") || fileName.startsWith("messages_") || fileName.startsWith("calllogs_") || fileName.startsWith("calendar_")) && fileName.endsWith(".xml")) {
            fileNames.add(headerToProcess.getName());
            if (fileName.startsWith("Contacts_")) {
                fileInfos.add(new ContactRestorer().setFileName(fileName));
            } else if (fileName.startsWith("messages_")) {
                fileInfos.add(new SmsRestorer().setFileName(fileName));
            } else if (fileName.startsWith("calllogs_")) {
                fileInfos.add(new CallLogRestorer().setFileName(fileName));
            } else if (fileName.startsWith("calendar_")) {
                fileInfos.add(new CalendarRestorer().setFileName(fileName));
            }
        }
    }

    /**
     * Adds one file's bytes to the model for its data type; a file with no matching model is
     * logged and left out of the totals.
     */
    private void addProgress(FileHeader headerToProcess, TransferProgress progress) {
        int position = indexOfFileType(headerToProcess);
        // The bounds check also rejects the -1 that indexOfFileType returns when nothing matches.
        if (position > -1 && position < progressModels.size()) {
            TransferItem model = progressModels.get(position);
            model.setTransferred(model.getTransferred() + progress.getTransferredBytes());
            progressModels.set(position, model);
        } else {
            TransferLog.info("Progress", " lost the progress of file " + headerToProcess.getName());
        }
    }

    // The progress models carry the simple class names of the data types, so these classes keep their names
    private int indexOfFileType(FileHeader headerToProcess) {
        // This default type name covers type-0 files that match none of the prefixes and any type
        // code outside 0 to 3.
        String fileType = in.solralio.dortavel.databackup.common.backup.MediaFilesBackup.class.getSimpleName();
        // For example, type 0 with name "messages_1.xml" selects SmsBackup's simple name, and type
        // 2 selects "music"; names are then compared ignoring case.
        switch (headerToProcess.getFileType()) {
            case 0:
                String fileName = headerToProcess.getName();
                if ((fileName.startsWith("Contacts_")) && fileName.endsWith(".xml")) {
                    fileType = in.solralio.dortavel.databackup.common.backup.ContactsBackup.class.getSimpleName();
                }
                if ((fileName.startsWith("messages_")) && fileName.endsWith(".xml")) {
                    fileType = in.solralio.dortavel.databackup.common.backup.SmsBackup.class.getSimpleName();
                }
                if ((fileName.startsWith("calllogs_")) && fileName.endsWith(".xml")) {
                    fileType = in.solralio.dortavel.databackup.common.backup.CallLogBackupTask.class.getSimpleName();
                }
                if ((fileName.startsWith("calendar_")) && fileName.endsWith(".xml")) {
                    fileType = in.solralio.dortavel.databackup.common.backup.CalendarBackupTask.class.getSimpleName();
                }
                break;
            case 1:
                fileType = "image";
                break;
            case 2:
                fileType = "music";
                break;
            case 3:
                fileType = "video";
                break;
        }

        // The first model whose name matches wins; -1 means no match.
        for (int index = 0; index < progressModels.size(); index++) {
            if (progressModels.get(index).getName().equalsIgnoreCase(fileType)) {
                return index;
            }
        }
        return -1;
    }


    private void showReceivingCompleted() {
        final int greenColor = Color.parseColor("#3EB6B5");
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stops the periodic ticks; the direct updateProgress call below still
                    // recomputes the model totals once from the map, on the UI thread.
                    timer.cancel();
                    for (TransferItem progressModel : progressModels) {
                        progressModel.setTransferred(progressModel.getSize());
                    }
                    progressAdapter.notifyDataSetChanged();

                    headingText.setText(R.string.receiving_completed);
                    updateProgress();
                    // Shows the totalSize argument as the received amount, replacing the sum that
                    // updateProgress just wrote.
                    progressSizeText.setText(FileUtils.formatSize(totalSize));
                    progressSizeText.setTextColor(greenColor);
                    totalSizeText.setTextColor(greenColor);
                    headingText.postInvalidate();
                    totalSizeText.postInvalidate();
                    progressSizeText.postInvalidate();

                    RestoreTask restorer = new RestoreTask();
                    restorer.setRestoring(true);
                    restorer.setListener(DataReceiveFragment.this);
                    // Restorers run in completion order, which is the order importingMessage
                    // indexes by id.
                    BaseRestorer[] contactToRestore = new BaseRestorer[fileInfos.size()];
                    fileInfos.toArray(contactToRestore);
                    restorer.execute(contactToRestore);
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // Only the finish button is handled; it reports RESULT_OK and closes the activity.
        switch (v.getId()) {
            case R.id.finisBtn:
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onRestoreStarted() {
        if (getActivity() != null) {
            // Set before the UI post, so back-press and abort see it at once.
            importing = true;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    headingText.setText(R.string.importing);
                    headingText.invalidate();
                }
            });
        }
    }

    @Override
    public void onItemProgress(int contactId, int dataType, int what, int progress) {
        // Only dataType 101 with what 3, and dataType 301 with what 1, 2 or 3, change the heading;
        // all other combinations are ignored. what 1 stores progress as the total and shows 0 of
        // it.
        switch (dataType) {
            case 101:
                switch (what) {
                    case 3:
                        setHeading("Extracting data ...");
                        break;
                }
                break;
            case 301:
                switch (what) {
                    case 1:
                        totalCount = progress;
                        setHeading(importingMessage(contactId, 0, totalCount));
                        break;
                    case 2:
                        setHeading(importingMessage(contactId, progress, totalCount));
                        break;
                    case 3:
                        setHeading(importingMessage(contactId, progress, totalCount));
                        break;
                }
                break;
        }

    }

    /**
     * Chooses the label from the restorer type at index id; an unknown type yields an empty
     * string. For example, an SmsRestorer with progress 5 and total 20 gives "Sms importing 5 /
     * 20". An id outside fileInfos makes ArrayList.get throw.
     */
    private String importingMessage(int id, int progress, int totalCount) {
        BaseRestorer fileInfo = fileInfos.get(id);
        if (fileInfo instanceof ContactRestorer) {
            return "Contacts importing " + progress + " / " + totalCount;
        } else if (fileInfo instanceof SmsRestorer) {
            return "Sms importing " + progress + " / " + totalCount;
        } else if (fileInfo instanceof CallLogRestorer) {
            return "Call Logs importing " + progress + " / " + totalCount;
        } else if (fileInfo instanceof CalendarRestorer) {
            return "Calendar importing " + progress + " / " + totalCount;
        }
        return "";
    }

    @Override
    public void onRestoreFailed() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    headingText.setText(R.string.import_failed);
                }
            });
        }
    }

    @Override
    public void onRestoreComplete() {
        if (getActivity() != null) {
            // Set only while attached, like importing; it makes later abort calls do nothing.
            importCompleted = true;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    headingText.setText(R.string.import_completed);
                    finishButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void abortBackup() {
        // Aborting is allowed only before import begins, and it stops the progress timer first.
        if (!importCompleted && !importing) {
            timer.cancel();
            super.abortBackup();
        }
    }

    /**
     * Callable from any thread, because the change is posted to the UI thread; it is dropped when
     * the fragment is detached.
     */
    public void setHeading(final String heading) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    headingText.setText(heading);
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they do not keep running after destruction.
        timer.cancel();
        System.out.println("DataReceiveFragment.onDestroy");
    }
}
