/*
 * Shows the receiver's waiting screen: four images pulse through rotating alpha values every 100
 * ms, and the two device names come from DataBackupActivity. A TransferHandler listener tracks
 * per-file progress by file name and records the name of each completed file. When the transfer
 * completes, the animation timer is replaced by a watch timer that polls every 200 ms and passes
 * the list to filesCallback once exactly two names are present. The one timer field is shared by
 * the animation and the watch, so cancelTransfer stops whichever is current.
 */
package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.wifi.transfer.core.handler.TransferHandler;
import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileHeader;
import in.solralio.dortavel.databackup.wifi.direct.transfer.model.TransferProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class WaitingFragment extends WifiTransferBaseFragment {

    private View loadImageOne;
    private View loadImageTwo;
    private View loadImageThree;
    private View loadImageFour;
    private TimerTask animationTask;
    private TextView ownDeviceNameView;
    private TextView peerDeviceNameView;
    /**
     * Each tick subtracts 0.25 and wraps below zero by adding 1, so 1, .75, .5, .25 becomes .75,
     * .5, .25, 0 and then .5, .25, 0, .75; the brightest image moves along every 100 ms.
     */
    private float[] imageAlphas = new float[]{1f, .75f, .5f, .25f};
    /**
     * Shared by the animation task and the watch task; each replaces it with a new Timer, and
     * cancelling it stops the current task.
     */
    private Timer timer = new Timer();
    /**
     * Appended from listener callbacks and read from the watch timer's thread.
     */
    private ArrayList<String> receivedFiles = new ArrayList<>();

    /**
     * Fills the device names again once the activity exists, using the views found in createView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            DataBackupActivity activity = (DataBackupActivity) getActivity();
            if (activity.ownDevice != null) {
                ownDeviceNameView.setText(activity.ownDevice.deviceName);
                ownDeviceNameView.postInvalidate();
            }
            if (activity.peerDevice != null) {
                peerDeviceNameView.setText(activity.peerDevice.deviceName);
                peerDeviceNameView.postInvalidate();
            }

        }
    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {

    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {

    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.db_transfer_fragment, container, false);
        TextView heading1 = (TextView) rootView.findViewById(R.id.heading1);
        heading1.setText(R.string.waiting_for_sender);

        loadImageOne = rootView.findViewById(R.id.load_image_1);
        loadImageTwo = rootView.findViewById(R.id.load_image_2);
        loadImageThree = rootView.findViewById(R.id.load_image_3);
        loadImageFour = rootView.findViewById(R.id.load_image_4);
        TextView minTextView = (TextView) rootView.findViewById(R.id.mins);
        ownDeviceNameView = (TextView) rootView.findViewById(R.id.ownDeviceName);
        peerDeviceNameView = (TextView) rootView.findViewById(R.id.anotherDeviceName);
        SeekBar animationTime = (SeekBar) rootView.findViewById(R.id.seekBar);

        minTextView.setVisibility(View.INVISIBLE);
        animationTime.setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.minsText).setVisibility(View.INVISIBLE);

        showDeviceNames();
        registerTransferListener();
        scheduleAnimation();
        // Schedules on the Timer that scheduleAnimation just created, every 100 ms with no initial
        // delay.
        timer.schedule(animationTask, 0, 100);
        return rootView;
    }

    private void scheduleAnimation() {
        animationTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks that arrive after the fragment is detached are skipped.
                if (isAdded()) {
                    advanceAlphas();
                    // onCancel only applies the current alphas to the four images on the UI
                    // thread.
                    onCancel();
                }

            }
        };
        timer = new Timer();
    }

    /**
     * The cycle returns to the starting values after four ticks.
     */
    private void advanceAlphas() {
        for (int index = 0; index < imageAlphas.length; index++) {
            imageAlphas[index] = imageAlphas[index] - 0.25f;
            if (imageAlphas[index] < 0) {
                imageAlphas[index] = imageAlphas[index] + 1f;
            }
        }
    }

    public void onCancel() {
        DataBackupActivity activity = (DataBackupActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadImageOne.setAlpha(imageAlphas[0]);
                loadImageTwo.setAlpha(imageAlphas[1]);
                loadImageThree.setAlpha(imageAlphas[2]);
                loadImageFour.setAlpha(imageAlphas[3]);
            }
        });
    }

    private void showDeviceNames() {
        if (getActivity() != null) {
            DataBackupActivity activity = (DataBackupActivity) getActivity();
            if (activity.ownDevice != null) {
                ownDeviceNameView.setText(activity.ownDevice.deviceName);
                ownDeviceNameView.postInvalidate();
            }
            if (activity.peerDevice != null) {
                peerDeviceNameView.setText(activity.peerDevice.deviceName);
                peerDeviceNameView.postInvalidate();
            }
        }
    }

    private void registerTransferListener() {
        transferHandler.registerListener(new TransferHandler.Listener() {
            // Belongs to this listener instance only and is keyed by file name.
            HashMap<String, TransferProgress> progressMap = new HashMap<>();

            @Override
            public void onFileStarted(FileHeader headerToProcess) {
                //check if headerTo process is in map
                TransferProgress progress = progressFor(headerToProcess);
                // Locks the listener object around the check-and-set of the start time.
                synchronized (this) {
                    if (progress.getStartTime() == -1) {
                        progress.setStartTime(System.currentTimeMillis());
                    }
                }
            }

            @Override
            public void onFileProgress(FileHeader headerToProcess,
                                 long filePosition, long totalFileSize, float averageSpeed) {
                TransferProgress progress = progressFor(headerToProcess);
                progress.setTransferredBytes(filePosition);
                progress.setRemainingBytes(totalFileSize - filePosition);
            }

            @Override
            public void onFileCompleted(FileHeader headerToProcess, long fileLength) {
                TransferProgress progress = progressFor(headerToProcess);
                progress.setTransferredBytes(fileLength);
                progress.setRemainingBytes(0);
                // Each completed file's name is appended, so the same name completing twice counts
                // twice.
                receivedFiles.add(headerToProcess.getFileName());
            }

            @Override
            public void onTransferCompleted() {
                startTransferWatch();
            }

            private TransferProgress progressFor(FileHeader headerToProcess) {
                TransferProgress progress;
                if (!progressMap.containsKey(headerToProcess.getFileName())) {
                    progress = new TransferProgress(headerToProcess);
                    progressMap.put(headerToProcess.getFileName(), progress);
                } else {
                    progress = progressMap.get(headerToProcess.getFileName());
                }
                return progress;
            }
        });
    }

    public void startTransferWatch() {
        TimerTask watchTask = new TimerTask() {
            @Override
            public void run() {
                // Hands the received files on once two of them have arrived
                if (receivedFiles.size() == 2) {
                    // Hands off only while the callback is set, the transfer is not cancelled and
                    // the activity is alive and not finishing; each 200 ms tick checks for exactly
                    // two names.
                    if (transferHandler.filesCallback != null && !isCancelled() && (getActivity() != null && !getActivity().isFinishing())) {
                        // Cancelled before the callback runs, so a later tick cannot hand the
                        // files off a second time.
                        timer.cancel();
                        transferHandler.filesCallback.onFilesReceived(receivedFiles);
                    }
                }
            }
        };
        // Stops the animation; a new Timer is needed because a cancelled java.util.Timer rejects
        // any further scheduling.
        timer.cancel();
        timer = new Timer();
        timer.schedule(watchTask, 0, 200);
    }

    @Override
    public boolean handleBackPress() {
        // Back-press always asks for confirmation and is always consumed.
        confirmCancel();

        return true;
    }


    @Override
    public void cancelTransfer() {
        // Stops whichever task currently owns the timer before the base class cancels the
        // transfer.
        timer.cancel();
        super.cancelTransfer();
    }
}
