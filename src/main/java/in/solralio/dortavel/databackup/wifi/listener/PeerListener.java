/*
 * Callback told when a Wi-Fi P2P peer changes, with an int use case.
 */
package in.solralio.dortavel.databackup.wifi.listener;

import android.net.wifi.p2p.WifiP2pDevice;

public interface PeerListener {
    void onPeerChanged(int useCase, WifiP2pDevice wifiP2pDevice);
}
