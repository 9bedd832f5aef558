package in.solralio.dortavel.backup;

import static in.solralio.dortavel.backup.CloudBackupTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.widget.ListView;

import com.google.gson.Gson;
import com.solralio.dortavel.R;

import dortavel.run.PhoneStore;
import dortavel.run.WifiDirectPeer;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.common.util.BackupPermissions;
import in.solralio.dortavel.databackup.fragment.DeviceSearchFragment;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpListeners;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpServer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.util.ReflectionHelpers;

/** Phone-to-phone transfer: the sender, started as SyncNowFragment starts it, sends its SMS over Wi-Fi Direct to the receiving phone's file server; the receiver restores the old phone's data into its stores. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiDirectPeer.class)
public class WifiTransferTest {
    /** Runs the main looper, moving the clock, until done. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void sendsTheSmsToTheReceivingPhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (DortavelApp.appContext == null) {
            DortavelApp.appContext = app;
        }
        // The transfer screens animate without end: frames run only when the clock is moved.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(SmsStore.class, "sms");
        shadowOf(app).grantPermissions(BackupPermissions.REQUIRED_PERMISSIONS);
        ContentValues values = new ContentValues();
        values.put("address", "+919812345678");
        values.put("body", "Meet at six");
        values.put("date", "1700000000000");
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);

        // The receiving phone is the group owner: its file server on port 8989 (loopback here).
        List<FileHeader> received = new ArrayList<>();
        FtpServer.start(8989, BackupFileUtils.createCacheDir(app, "wifi-direct"), 0, new FtpListeners.Listener() {
            public void onStart() {
            }

            public void onFileReceived(FileHeader header, long size) {
                received.add(header);
            }

            public void onProgress(FileHeader header, long totalSize, long readSize, float progress) {
            }

            public void onHeader(FileHeader header) {
            }
        });

        Intent intent = new Intent(app, DataBackupActivity.class).putExtra("key_from_sync_now_fragment", true).putExtra("is_reciever", false);
        DataBackupActivity activity = Robolectric.buildActivity(DataBackupActivity.class, intent).setup().get();
        // Discovery finds the receiving phone; the sender picks it.
        waitFor(() -> ((ListView) activity.findViewById(R.id.listview_devices)).getCount() > 0);
        ((ListView) activity.findViewById(R.id.listview_devices)).performItemClick(null, 0, 0);
        waitFor(() -> view(activity, "DeviceConnectFragment", R.id.connectingDeviceName) != null);

        // The platform reports the group formed, the peer being its owner.
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.groupOwnerAddress = InetAddress.getLoopbackAddress();
        WifiP2pManager manager = (WifiP2pManager) app.getSystemService(Context.WIFI_P2P_SERVICE);
        shadowOf(manager).setConnectionInfo(ReflectionHelpers.getField(activity, "p2pChannel"), info);
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));

        waitFor(() -> view(activity, "WifiConnectedFragment", R.id.messageLayout) != null);
        view(activity, "WifiConnectedFragment", R.id.messageLayout).performClick();
        view(activity, "WifiConnectedFragment", R.id.startBtn).performClick();
        waitFor(() -> view(activity, "TransferCompleteFragment", R.id.data_transfer_done) != null);

        StringBuilder files = new StringBuilder();
        for (FileHeader header : received) {
            files.append(new String(Files.readAllBytes(new File(BackupFileUtils.resolveBackupPath(header), header.getName()).toPath()), "UTF-8"));
        }
        assertTrue(files.toString().contains("+919812345678"));
        FtpServer.addShutdownListener(8989, () -> { });
    }

    /** The old phone stops in the middle of a file: the receiving phone ends that file with the bytes that came. */
    @Test
    public void endsAFileTheSenderStoppedSending() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (DortavelApp.appContext == null) {
            DortavelApp.appContext = app;
        }
        List<Long> sizes = new CopyOnWriteArrayList<>();
        FtpServer.start(8990, BackupFileUtils.createCacheDir(app, "wifi-direct"), 0, new FtpListeners.Listener() {
            public void onStart() {
            }

            public void onFileReceived(FileHeader header, long size) {
                sizes.add(size);
            }

            public void onProgress(FileHeader header, long totalSize, long readSize, float progress) {
            }

            public void onHeader(FileHeader header) {
            }
        });
        File file = new File(app.getCacheDir(), "notes.txt");
        Files.write(file.toPath(), new byte[100]);
        FileHeader header = new FileHeader(file.getName(), file.getPath(), 0);
        header.setPieceLength(100);
        byte[] json = new Gson().toJson(header).getBytes("UTF-8");
        Socket socket = null;
        for (int i = 0; socket == null && i < 50; i++) {
            try {
                socket = new Socket(InetAddress.getLoopbackAddress(), 8990);
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        // The first 10 of the file's 100 bytes, then the old phone closes the connection.
        try (DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
            out.writeInt(0);
            out.writeInt(json.length);
            out.write(json);
            out.write(new byte[10]);
        }
        waitFor(() -> !sizes.isEmpty());
        assertEquals(10L, (long) sizes.get(0));
        FtpServer.addShutdownListener(8990, () -> { });
    }

    /**
     * The receiving phone: the old phone connects and sends; once the user made the app the default
     * SMS app on the system page the app opened, its contact and SMS are in the phone's stores.
     */
    @Test
    public void receivesTheOldPhonesDataIntoThePhonesStores() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (DortavelApp.appContext == null) {
            DortavelApp.appContext = app;
        }
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        shadowOf(app).grantPermissions(BackupPermissions.REQUIRED_PERMISSIONS);
        Robolectric.setupContentProvider(PhoneStore.class, "sms");
        Robolectric.setupContentProvider(PhoneStore.class, ContactsContract.AUTHORITY);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        Intent intent = new Intent(app, DataBackupActivity.class).putExtra("key_from_sync_now_fragment", true).putExtra("is_reciever", true);
        ActivityController<DataBackupActivity> controller = Robolectric.buildActivity(DataBackupActivity.class, intent).setup();
        DataBackupActivity activity = controller.get();
        waitFor(() -> ((ListView) activity.findViewById(R.id.listview_devices)).getCount() > 0);

        WifiDirectPeer.sendToThisPhone();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                && Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT.equals(shadowOf(activity).peekNextStartedActivity().getAction()));
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        controller.pause().resume();
        waitFor(() -> view(activity, "TransferCompleteFragment", R.id.data_transfer_done) != null);
        try (Cursor sms = app.getContentResolver().query(Uri.parse("content://sms/inbox"), null, "address=? AND body=?",
                new String[]{"+919812300002", "See you at the station"}, null);
             Cursor contact = app.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, "data1=?", new String[]{"Meera Iyer"}, null)) {
            assertEquals(1, sms.getCount());
            assertEquals(1, contact.getCount());
        }
        FtpServer.addShutdownListener(8989, () -> { });
    }
}
