package dortavel.run;

import android.content.Intent;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiP2pManager;

/** Wi-Fi Direct, a device: the platform's shadow, whose discovery also finds one peer phone nearby (peers-changed broadcast, then the list). */
@Implements(WifiP2pManager.class)
public class WifiDirectPeer extends ShadowWifiP2pManager {
    @Implementation
    protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION));
    }

    @Implementation
    protected void requestPeers(WifiP2pManager.Channel channel, WifiP2pManager.PeerListListener listener) {
        WifiP2pDevice peer = new WifiP2pDevice();
        peer.deviceName = "Old phone";
        peer.deviceAddress = "02:00:00:00:00:01";
        ArrayList<WifiP2pDevice> peers = new ArrayList<>();
        peers.add(peer);
        listener.onPeersAvailable(new WifiP2pDeviceList(peers));
    }

    @Implementation
    protected void cancelConnect(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
    }
}
