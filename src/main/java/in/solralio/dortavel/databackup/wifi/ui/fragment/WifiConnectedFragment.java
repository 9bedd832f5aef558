package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.common.listener.ProgressListener;
import in.solralio.dortavel.databackup.common.restore.BaseRestorer;
import in.solralio.dortavel.databackup.common.restore.ContactRestorer;
import in.solralio.dortavel.databackup.common.restore.SmsRestorer;
import in.solralio.dortavel.databackup.common.task.RestoreTask;
import in.solralio.dortavel.databackup.common.util.DefaultSmsHelper;
import in.solralio.dortavel.databackup.fragment.TransferCompleteFragment;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.d.c.b.SessionInfo;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpListeners;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shown once the two phones are connected and have shaken hands. The sender picks the data to
 * send (ids 1 contacts, 2 SMS, 3 call logs, 4 calendar, 5 images, 6 videos, 7 music) and Start
 * hands them to BackupTransferFragment. The receiver waits: its file server on port 8989 takes
 * the files into the wifi-direct cache; after the sender's last completion signal the received
 * contacts and SMS are restored into the phone's stores as the cloud restore does (the restorers
 * on RestoreTask, SMS once the app was asked to be the default SMS app), and the summary lists the
 * counts restored.
 */
public class WifiConnectedFragment extends WifiBackupFragment implements View.OnClickListener, ProgressListener {
    private static final int[] ITEM_VIEWS = {R.id.contactLayout, R.id.messageLayout, R.id.calllayout,
            R.id.calendarLayout, R.id.photosLayout, R.id.videosLayout, R.id.musicLayout};
    private final ArrayList<Integer> selected = new ArrayList<>();
    private int completedSends;
    /** The received files' restorers and, at the same index, the summary's label of each. */
    private final ArrayList<BaseRestorer> restorers = new ArrayList<>();
    private final ArrayList<String> labels = new ArrayList<>();
    private final HashMap<String, SessionInfo> restored = new HashMap<>();
    private boolean restoreOnResume;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.db_select_data_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataBackupActivity activity = (DataBackupActivity) getActivity();
        WifiP2pDevice peer = activity.remoteDevice != null ? activity.remoteDevice : activity.localDevice;
        TextView heading = (TextView) view.findViewById(R.id.heading2);
        String peerName = peer != null ? peer.deviceName : "";
        if (activity.isReceiver()) {
            heading.setText("Connected to " + peerName + ". Waiting for the data...");
            for (int id : ITEM_VIEWS) {
                view.findViewById(id).setVisibility(View.GONE);
            }
            view.findViewById(R.id.startBtn).setVisibility(View.GONE);
            wifiManager.setFtpListener(new FtpListeners.Listener() {
                @Override
                public void onStart() {
                    // The sender signals the end of each of its two sends (the meta file, then
                    // the data files): after the second every file has arrived.
                    if (++completedSends == 2 && getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    restoreReceivedFiles();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFileReceived(FileHeader header, long size) {
                    String name = header.getName();
                    if (name.startsWith("Contacts_") && name.endsWith(".xml")) {
                        restorers.add(new ContactRestorer().setFileName(name));
                        labels.add("Contacts");
                    } else if (name.startsWith("messages_") && name.endsWith(".xml")) {
                        restorers.add(new SmsRestorer().setFileName(name));
                        labels.add("Messages");
                    }
                }

                @Override
                public void onProgress(FileHeader header, long totalSize, long readSize, float progress) {
                }

                @Override
                public void onHeader(FileHeader header) {
                }
            });
        } else {
            heading.setText("Connected to " + peerName + ". Select the data to send");
            for (int id : ITEM_VIEWS) {
                view.findViewById(id).setOnClickListener(this);
            }
            view.findViewById(R.id.startBtn).setOnClickListener(this);
        }
    }

    /**
     * SMS are written once the app was asked to be the default SMS app, as the cloud restore asks:
     * the restore then starts when the user is back from the system page.
     */
    private void restoreReceivedFiles() {
        if (labels.contains("Messages") && !getContext().getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(getContext()))) {
            restoreOnResume = true;
            DefaultSmsHelper.requestDefaultSms(getContext());
        } else {
            restore();
        }
    }

    private void restore() {
        RestoreTask restoreTask = new RestoreTask();
        restoreTask.setRestoring(true);
        restoreTask.setListener(this);
        restoreTask.execute(restorers.toArray(new BaseRestorer[0]));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restoreOnResume) {
            restoreOnResume = false;
            restore();
        }
    }

    @Override
    public void onRestoreStarted() {
        ((TextView) getView().findViewById(R.id.heading2)).setText(R.string.importing);
    }

    /** Import phase (301) of the restorer at index: step 1 gives its file's count, step 2 the count restored so far. */
    @Override
    public void onItemProgress(int index, int phase, int step, int count) {
        if (phase == 301 && step == 1) {
            SessionInfo info = new SessionInfo();
            info.setTotal(count);
            restored.put(labels.get(index), info);
        } else if (phase == 301 && step == 2) {
            restored.get(labels.get(index)).setProgress(count);
        }
    }

    @Override
    public void onRestoreComplete() {
        showRestored();
    }

    @Override
    public void onRestoreFailed() {
        showRestored();
    }

    private void showRestored() {
        if (isAdded()) {
            TransferCompleteFragment complete = new TransferCompleteFragment();
            complete.setFileStats(restored);
            ((DataBackupActivity) getActivity()).onFragmentVisibility(complete, false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.startBtn) {
            if (!selected.isEmpty()) {
                ((DataBackupActivity) getActivity()).onFragmentVisibility(
                        BackupTransferFragment.newInstance(selected, wifiManager.getInfo()), true);
            }
            return;
        }
        for (int i = 0; i < ITEM_VIEWS.length; i++) {
            if (ITEM_VIEWS[i] == v.getId()) {
                Integer item = i + 1;
                v.setSelected(!selected.contains(item));
                if (!selected.remove(item)) {
                    selected.add(item);
                }
            }
        }
    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {
    }
}
