/*
 * Sends the gathered backup files to the peer and tracks per-category progress for the transfer
 * screen provided by BaseTransferFragment. newInstance keeps the file list and category counts in
 * fields and puts only the size and connection info in the arguments. onViewCreated starts
 * sendFiles, which first counts files per category and then starts a type 444 transfer on port
 * 8989. Progress callbacks add to bytesSent and, on the UI thread, update the category of the file
 * in progress. When all files are sent, the counts received from BackupTransferFragment replace
 * the tallies and the completion screen is shown.
 */
package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import in.solralio.dortavel.databackup.fragment.BaseTransferFragment;
import in.solralio.dortavel.databackup.wifi.listener.TransferProgressListener;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.d.c.b.SessionInfo;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class SendProgressFragment extends BaseTransferFragment {

    private ArrayList<FileHeader> fileList;

    private HashMap<String, Integer> fileCounts;

    private WifiP2pInfo connectionInfo;

    /**
     * Running total of bytes read in progress callbacks. It is volatile so that a read on another
     * thread sees the latest written value.
     */
    private volatile long bytesSent;

    public SendProgressFragment() {

    }

    /**
     * The list and counts are set directly on this instance, not put in the bundle, so they exist
     * only on this object.
     */
    public static SendProgressFragment newInstance(ArrayList<FileHeader> files,
                                                   HashMap<String, Integer> fileCounts,
                                                   long size, WifiP2pInfo connectionInfo) {
        SendProgressFragment fragment = new SendProgressFragment();
        Bundle args = new Bundle();
        args.putLong("file_size_to_send", size);
        args.putParcelable("wifip2pinfo", connectionInfo);
        fragment.setFileList(files);
        fragment.setFileCounts(fileCounts);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFileCounts(HashMap<String, Integer> fileCounts) {
        this.fileCounts = fileCounts;
    }

    public void setFileList(ArrayList<FileHeader> fileList) {
        this.fileList = fileList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        connectionInfo = getArguments().getParcelable("wifip2pinfo");
        long size = getArguments().getLong("file_size_to_send");
        // With no files, no transfer starts and the screen stays idle.
        if (fileList == null || fileList.isEmpty()) {
            UiUtils.logVerbose("Empty file list");
            return;
        }
        transmissionText.setText("Data Send");
        sendFiles(fileList, size);

    }

    @Override
    protected long getTransferredBytes() {
        return bytesSent;
    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {

    }

    /**
     * The address choice matches BackupTransferFragment: the group owner's address, or this
     * device's local address when it is the owner.
     */
    public void sendFiles(final ArrayList<FileHeader> files, final long size) {
        String ipAddress = connectionInfo.groupOwnerAddress.getHostAddress();
        int port = 8989;
        if (connectionInfo.isGroupOwner && BackupFileUtils.getLocalAddress() != null) {
            // strip the leading '/' of InetAddress.toString()
            ipAddress = BackupFileUtils.getLocalAddress().toString().substring(1);
        }
        // Must run before the transfer so that each category's expected file count is in place
        // when progress callbacks start.
        countFiles();
        wifiManager.startTransfer(files, 444, ipAddress, port, new TransferProgressListener() {
            @Override
            public void onStart() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startAnimation();
                    }
                });
            }

            @Override
            public void onProgress(final int fileIndex, int progress, long bytesRead, float speed) {
                // Updated on the callback thread before the activity check, so the byte total
                // keeps growing even when the fragment is detached.
                bytesSent += bytesRead;
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int index = fileIndex;
                        // fileIndex is 1-based, so 1 maps to files.get(0). A value of 0, or
                        // anything past the list size, is ignored.
                        if (index < 1 || index > files.size()) {
                            return;
                        }
                        FileHeader file = files.get(index - 1);
                        if (file == null) {
                            return;
                        }
                        String tag = getFileCategory(file);
                        SessionInfo session = SendProgressFragment.this.files.get(tag);
                        if (session != null) {
                            // Each progress callback for a file adds one to its category's total;
                            // only categories created by countFiles are counted.
                            session.setTotal(session.getTotal() + 1);
                            SendProgressFragment.this.files.put(tag, session);
                        }
                        if (!TextUtils.isEmpty(tag)) {
                            titleText.setText("Transferring " + tag);
                        }
                        currentTransfer = file;
                    }
                });
            }

            @Override
            public void onAllFilesSent() {
                // restoreCounts then overwrites both fields of every known category with the
                // counts from the meta file, before the completion screen shows them.
                showWifiDisabledDialog();
                fileList.clear();
                restoreCounts();
                showCompleteScreen();
            }
        });
    }

    /**
     * For each tag in fileCounts that has a session, sets both progress and total to that tag's
     * reported count; tags without a session are skipped.
     */
    private void restoreCounts() {
        if (fileCounts == null || fileCounts.isEmpty()) {
            return;
        }

        Set<String> tags = fileCounts.keySet();
        for (String tag : tags) {
            SessionInfo session = files.get(tag);
            if (session == null) {
                continue;
            }
            session.setProgress(fileCounts.get(tag));
            session.setTotal(fileCounts.get(tag));
        }
    }

    /**
     * Tallies files per category into each session's progress, creating sessions as needed; files
     * with no category are skipped. For example, three files in one category raise that session's
     * progress by 3.
     */
    public void countFiles() {
        for (FileHeader fileHeader : fileList) {
            String tag = getFileCategory(fileHeader);
            if (TextUtils.isEmpty(tag)) {
                continue;
            }

            SessionInfo session = files.get(tag);
            if (session == null) {
                session = new SessionInfo();
            }
            session.setProgress(session.getProgress() + 1);
            files.put(tag, session);
        }
    }
}
