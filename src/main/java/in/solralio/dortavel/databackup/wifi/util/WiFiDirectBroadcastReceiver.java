/*
 * Receives Wi-Fi Direct broadcasts and forwards four actions to DataBackupActivity or to the
 * fragment shown in its dataBackupContainer. State changes toggle the activity's fragment state,
 * and peer changes ask the manager for the peer list. Connection changes ask for connection info
 * when connected, and device changes pass the device details on. Disabling Wi-Fi Direct and losing
 * a connection both end in a refresh of the Wi-Fi fragment.
 */
package in.solralio.dortavel.databackup.wifi.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiBackupFragment;

public class WiFiDirectBroadcastReceiver extends BroadcastReceiver {

    private WifiP2pManager.Channel channel;
    private WifiP2pManager manager;
    private DataBackupActivity activity;

    public WiFiDirectBroadcastReceiver(
            WifiP2pManager manager,
            WifiP2pManager.Channel channel,
            DataBackupActivity activity) {
        super();
        this.manager = manager;
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Data Backup Activity", " ON RECEIVE ACTION");
        String action = intent.getAction();

        // Any action other than these four is ignored.
        if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
            handleStateChanged(intent);
        } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            handlePeersChanged();
        } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
            handleConnectionChanged(intent);
        } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
            handleThisDeviceChanged(intent);
        }
    }

    private void handleThisDeviceChanged(Intent intent) {
        Log.d("Data Backup Activity", " WIFI_P2P_THIS_DEVICE_CHANGED_ACTION ");

        if (activity != null) {

            // Hands the WifiP2pDevice carried in the broadcast extra to the activity.
            activity.updateRemoteDevice(
                    (WifiP2pDevice) intent
                            .getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE));
        }
    }

    private void handleConnectionChanged(Intent intent) {
        Log.d("Data Backup Activity", " WIFI_P2P_CONNECTION_CHANGED_ACTION ");
        if (manager == null) {
            return;
        }

        NetworkInfo networkInfo = (NetworkInfo) intent.
                getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);

        if (networkInfo.isConnected()) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

            if (activity != null && supportFragmentManager.
                    findFragmentById(R.id.dataBackupContainer) instanceof WifiBackupFragment) {
                WifiBackupFragment fragment = (WifiBackupFragment) supportFragmentManager
                        .findFragmentById(R.id.dataBackupContainer);
                // The fragment is passed as the connection-info listener, and the answer arrives
                // on it asynchronously. Nothing is requested when another fragment is showing.
                manager.requestConnectionInfo(channel, fragment);

            }

        } else {
            // Any network info that is not connected is treated as a disconnect.
            resetAsOfDisconnect();
        }
    }

    private void handlePeersChanged() {
        Log.d("Data Backup Activity", "P2P peers changed");
        if (manager == null) {
            return;
        }

        // Peers are requested only while the container's fragment implements PeerListListener.
        // That fragment then receives the peer list asynchronously.
        if (activity != null && activity.getSupportFragmentManager()
                .findFragmentById(R.id.dataBackupContainer) instanceof WifiP2pManager.PeerListListener) {
            manager.requestPeers(
                    channel,
                    (WifiP2pManager.PeerListListener) activity.getSupportFragmentManager().findFragmentById(R.id.dataBackupContainer));
        }
    }

    private void handleStateChanged(Intent intent) {
        // Defaults to -1 when the extra is absent, which falls into the disabled branch below.
        int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
        Log.d("Data Backup Activity", "P2P state changed - " + state);

        if (activity != null) {
            if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                activity.updateFragmentState(true);

            } else {
                activity.updateFragmentState(false);
                // Disabling also refreshes the Wi-Fi fragment, just as a lost connection does.
                resetAsOfDisconnect();
            }
        }
    }

    private void resetAsOfDisconnect() {
        Log.d("Data Backup Activity", "P2P state changed - resetAsOfDisconnect");
        if (activity != null) {
            activity.refreshWifiFragment();
        }
    }
}
