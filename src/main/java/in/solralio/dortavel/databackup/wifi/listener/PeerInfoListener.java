package in.solralio.dortavel.databackup.wifi.listener;

import android.net.wifi.p2p.WifiP2pInfo;

import java.util.ArrayList;

/**
 * Peer listener to listen to peer connection and groupformations
 */
public interface PeerInfoListener {
    /**
     * In WifiDirectManager, onMessage carries both status and error text.
     */
    void onConnectionInfo(WifiP2pInfo groupInfo);
    void onMessage(String message);

    void onDeviceNames(ArrayList<String> listName);

    void onGroupFormed(WifiP2pInfo groupInfo);
}
