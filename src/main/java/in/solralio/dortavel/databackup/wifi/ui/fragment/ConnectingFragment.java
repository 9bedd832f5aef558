/*
 * Shows the selected peer's name and starts a Wi-Fi P2P connection to it through the hosting
 * DataBackupActivity, then waits for the result. onActivityCreated reads the selected device and
 * calls onCancel, which sends the connect request and starts the timeout Timer. When connection
 * info arrives, the timer is cancelled and a formed group goes to ConnectionHandler. A timeout, an
 * unformed group or a transfer error shows the error dialog, and back or abort cancel the timer
 * and the pending connection.
 */
package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.app.Activity;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.activity.DataBackupActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ConnectingFragment extends WifiTransferBaseFragment {

    private WifiP2pDevice peerDevice;
    private TextView deviceNameView;
    private View rootView;
    private Timer timeoutTimer;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.db_connect_fragment, container, false);
        return rootView;
    }


    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
    }


    @Override
    protected String getErrorMessage() {
        return "Seems like receiver device  has declined the connection request or there is no receiving device to accept connection request";
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            // The activity is cast to DataBackupActivity, so this fragment must be hosted by one.
            // If no device is selected, no name is shown and no connection is attempted.
            peerDevice = ((DataBackupActivity) getActivity()).selectedDevice;
        }
        if (peerDevice != null) {
            // Relies on rootView having been inflated by createContentView; the looked-up view is
            // kept in deviceNameView.
            if (deviceNameView == null) {
                deviceNameView = (TextView) rootView.findViewById(R.id.connectingDeviceName);
            }
            deviceNameView.setText(peerDevice.deviceName);
            deviceNameView.postInvalidate();

            onCancel();
        }

    }


    private void onCancel() {
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = peerDevice.deviceAddress;
        // A group owner intent of 0 is the lowest value, asking for the peer rather than this
        // device to become group owner; PBC selects WPS push-button setup.
        config.groupOwnerIntent = 0;
        config.wps.setup = WpsInfo.PBC;
        ((DataBackupActivity) getActivity()).connect(config);
        startTimeout();
    }

    // Gives up and shows the error if no connection is made within 40 seconds
    private void startTimeout() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own background thread, not the UI thread.
                abortConnection();
                showErrorDialog();
            }
        };
        timeoutTimer = new Timer();
        timeoutTimer.schedule(task, 40000);
    }


    @Override
    public void onThisDeviceChanged(WifiP2pDevice device) {
        Log.d("Data Backup Activity", "updateThisDevice");

    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        Log.d("Data Backup Activity", "onConnectionInfoAvailable");
        // Stops the timeout so it cannot fire after a result has arrived.
        timeoutTimer.cancel();
        handleConnectionInfo(info);

    }


    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {
        Log.d("Data Backup Activity", "onPeersAvailable");
    }


    public void handleConnectionInfo(WifiP2pInfo info) {
        // Only a formed group moves on to the transfer; otherwise the error dialog is shown.
        if (info.groupFormed) {
            DataBackupActivity dataBackupActivity = ((DataBackupActivity) getActivity());
            ConnectionHandler.onGroupFormed(info, dataBackupActivity.getTransferData(), dataBackupActivity);
        } else {
            showErrorDialog();
        }


    }


    @Override
    public void abortBackup() {
        timeoutTimer.cancel();
        abortConnection();
        super.abortBackup();

    }

    @Override
    public boolean onBackPressed2() {
        // The null check covers the case where no device was selected, so no timer was ever
        // started.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        abortConnection();
        return false;
    }

    /**
     * Does nothing once the fragment is detached, since getActivity then returns null.
     */
    private void abortConnection() {
        if (getActivity() != null) {
            ((DataBackupActivity) getActivity()).cancelConnection();

        }
    }

    @Override
    public void onTransferError(String err) {
        showErrorDialog();
    }
}
