package dortavel.run;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;

import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpListeners;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpServer;

import java.net.InetAddress;
import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiP2pManager;

/**
 * Wi-Fi Direct, a device: the platform's shadow, whose discovery also finds one peer phone nearby
 * (peers-changed broadcast, then the list). The peer accepts a connection: the group forms with the
 * peer as its owner (the app asks to be no owner), and the peer runs its side of the transfer, the
 * receiving file server on port 8989 (over loopback here).
 */
@Implements(WifiP2pManager.class)
public class WifiDirectPeer extends ShadowWifiP2pManager {
    static final int TRANSFER_PORT = 8989;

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

    @Override
    @Implementation
    protected void connect(WifiP2pManager.Channel channel, WifiP2pConfig config, WifiP2pManager.ActionListener listener) {
        super.connect(channel, config, listener);
        Application app = RuntimeEnvironment.getApplication();
        FtpServer.start2(TRANSFER_PORT, BackupFileUtils.createCacheDir(app, "wifi-direct"), 0, new FtpListeners.Listener() {
            public void onStart() {
            }

            public void onFileReceived(FileHeader header, long size) {
                System.out.println("(the peer phone received " + header.getName() + ", " + size + " bytes)");
            }

            public void onProgress(FileHeader header, long totalSize, long readSize, float progress) {
            }

            public void onHeader(FileHeader header) {
            }
        });
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.groupOwnerAddress = InetAddress.getLoopbackAddress();
        setConnectionInfo(channel, info);
        new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))));
    }

    @Implementation
    protected void cancelConnect(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
    }
}
