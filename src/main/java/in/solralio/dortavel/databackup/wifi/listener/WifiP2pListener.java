/*
 * Callbacks for Wi-Fi Direct connection, group readiness and transfer-error events.
 */
package in.solralio.dortavel.databackup.wifi.listener;

import android.net.wifi.p2p.WifiP2pInfo;

public interface WifiP2pListener {

    void onPeerConnected(WifiP2pInfo info);

    void onGroupFormed(WifiP2pInfo info);

    void onTransferError(String error);
}
