package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solralio.dortavel.R;
import in.solralio.dortavel.DortavelApp;

import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.fragment.TransferCompleteFragment;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.d.c.b.SessionInfo;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpListeners;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shown once the two phones are connected and have shaken hands. The sender picks the data to
 * send (ids 1 contacts, 2 SMS, 3 call logs, 4 calendar, 5 images, 6 videos, 7 music) and Start
 * hands them to BackupTransferFragment. The receiver waits: its file server on port 8989 takes
 * the files into the wifi-direct cache, and the sender's last completion signal opens the summary
 * of the counts the sender's meta file lists.
 */
public class WifiConnectedFragment extends WifiBackupFragment implements View.OnClickListener {
    private static final int[] ITEM_VIEWS = {R.id.contactLayout, R.id.messageLayout, R.id.calllayout,
            R.id.calendarLayout, R.id.photosLayout, R.id.videosLayout, R.id.musicLayout};
    private final ArrayList<Integer> selected = new ArrayList<>();
    private int completedSends;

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
                                    TransferCompleteFragment complete = new TransferCompleteFragment();
                                    complete.setFileStats(receivedCounts());
                                    ((DataBackupActivity) getActivity()).onFragmentVisibility(complete, false);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFileReceived(FileHeader header, long size) {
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
     * The counts per category the sender's meta file lists (e.g. {"Contacts":1,"Messages":2}), all
     * received; empty when no meta file came.
     */
    private static HashMap<String, SessionInfo> receivedCounts() {
        HashMap<String, SessionInfo> stats = new HashMap<>();
        File meta = new File(BackupFileUtils.createCacheDir(DortavelApp.appContext, "wifi-direct"), "meta_file");
        try (Reader reader = new FileReader(meta)) {
            Map<String, Double> counts = new Gson().fromJson(reader, new TypeToken<Map<String, Double>>() {}.getType());
            for (Map.Entry<String, Double> count : counts.entrySet()) {
                SessionInfo info = new SessionInfo();
                info.setTotal(count.getValue().intValue());
                info.setProgress(count.getValue().intValue());
                stats.put(count.getKey(), info);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return stats;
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
