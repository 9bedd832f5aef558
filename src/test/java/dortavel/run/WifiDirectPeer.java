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
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Base64;

import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpListeners;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpServer;
import in.solralio.dortavel.databackup.wifi.e.FileSendTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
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

    /** The app's last discovery: the peer phone's user can pick this phone from it. */
    private static WifiDirectPeer discovering;
    private static WifiP2pManager.Channel discoveringChannel;
    /** Whether the peer is connected to this phone (as the peer list then shows it). */
    private static boolean connected;

    @Implementation
    protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        discovering = this;
        discoveringChannel = channel;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION));
    }

    @Implementation
    protected void requestPeers(WifiP2pManager.Channel channel, WifiP2pManager.PeerListListener listener) {
        WifiP2pDevice peer = new WifiP2pDevice();
        peer.deviceName = "Old phone";
        peer.deviceAddress = "02:00:00:00:00:01";
        peer.status = connected ? WifiP2pDevice.CONNECTED : WifiP2pDevice.AVAILABLE;
        ArrayList<WifiP2pDevice> peers = new ArrayList<>();
        peers.add(peer);
        listener.onPeersAvailable(new WifiP2pDeviceList(peers));
    }

    @Override
    @Implementation
    protected void connect(WifiP2pManager.Channel channel, WifiP2pConfig config, WifiP2pManager.ActionListener listener) {
        super.connect(channel, config, listener);
        Application app = RuntimeEnvironment.getApplication();
        FtpServer.start(TRANSFER_PORT, BackupFileUtils.createCacheDir(app, "wifi-direct"), 0, new FtpListeners.Listener() {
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

    /**
     * The peer phone's user sends its data to this phone, found in the app's last discovery: the
     * peer connects and this phone owns the group (so it runs the file server); then, as the app's
     * sender does, the peer shakes hands (its role: sender), sends the meta file with its counts and
     * then its data files, each send closed by a completion signal. Its data: a contact and an SMS.
     */
    public static void sendToThisPhone() {
        if (discovering == null) {
            System.out.println("(the peer phone finds no phone looking for it)");
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = true;
        info.groupOwnerAddress = InetAddress.getLoopbackAddress();
        discovering.setConnectionInfo(discoveringChannel, info);
        connected = true;
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION));
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        new Thread(() -> {
            try {
                shakeHands();
                Thread.sleep(1500); // the user of this phone sees the connected screen
                File dir = BackupFileUtils.createCacheDir(app, "old-phone");
                // as ContactsBackup and SmsBackup write them (a mobile number is type 2; the body in Base64)
                String declaration = "<?xml version='1.0' encoding='UTF-8' standalone='yes' ?>";
                File contacts = BackupFileUtils.writeFile(dir, "Contacts_1.xml", declaration
                        + "<contacts number=\"1\"><contact><name>Meera Iyer</name><phone type=\"2\">+919812300002</phone></contact></contacts>");
                File messages = BackupFileUtils.writeFile(dir, "messages_1.xml", declaration
                        + "<messages number=\"1\"><sms><name>1</name><address>+919812300002</address><type>1</type><date>1765800000000</date>"
                        + "<read>1</read><body>" + Base64.encodeToString("See you at the station".getBytes(), Base64.DEFAULT) + "</body></sms></messages>");
                File meta = BackupFileUtils.writeFile(dir, "meta_file", "{\"Contacts\":1,\"Messages\":1}");
                FileHeader metaHeader = new FileHeader(meta.getName(), meta.getPath(), 0);
                metaHeader.setFileType(333);
                metaHeader.setSize(String.valueOf(contacts.length() + messages.length()));
                send(metaHeader);
                send(new FileHeader(contacts.getName(), contacts.getPath(), 0), new FileHeader(messages.getName(), messages.getPath(), 0));
                System.out.println("(the peer phone sent a contact and an SMS)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "Old phone").start();
    }

    /** The sender's side of the handshake with the group owner's file server (channel 1). */
    private static void shakeHands() throws Exception {
        for (int tries = 0; ; tries++) {
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), TRANSFER_PORT)) {
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] name = "Old phone".getBytes();
                out.writeInt(1);
                out.writeInt(name.length);
                out.write(name);
                in.readFully(new byte[in.readInt()]);
                out.writeInt(1);
                out.flush();
                if (in.readInt() != 1) {
                    throw new IllegalStateException("This phone refused the peer as a sender");
                }
                return;
            } catch (java.net.ConnectException e) {
                if (tries == 50) {
                    throw e;
                }
                Thread.sleep(100); // this phone's file server starts once it sees the connection
            }
        }
    }

    /** One send as the app's sender runs it, waiting for its end. */
    private static void send(FileHeader... files) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        new FileSendTask(new ArrayList<>(Arrays.asList(files)), InetAddress.getLoopbackAddress().getHostAddress(), TRANSFER_PORT, 1,
                new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        if ("allFilesSend".equals(resultData.getString("message")) || "transferFailed".equals(resultData.getString("message"))) {
                            done.countDown();
                        }
                    }
                }).executeOnExecutor(java.util.concurrent.Executors.newSingleThreadExecutor());
        done.await(20, TimeUnit.SECONDS);
    }

    @Resetter
    public static void reset() {
        ShadowWifiP2pManager.reset();
        discovering = null;
        discoveringChannel = null;
        connected = false;
    }

    @Implementation
    protected void cancelConnect(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
    }
}
