/*
 * Runs the Wi-Fi Direct data transfer screen. It swaps fragments in one container, either showing
 * the role choice (SyncNowFragment) first or going straight to device search, and it forwards P2P
 * and transfer callbacks to whichever WifiBackupFragment is shown. Before search it turns Wi-Fi
 * on, saves the current network id, disables every configured network and acquires a
 * high-performance Wi-Fi lock. The held lock is the marker that openHome later uses to re-enable
 * the networks and reconnect. A broadcast receiver for P2P intents exists only between onResume
 * and onPause, and onDestroy tears down the transfer singleton and the P2P group before Wi-Fi is
 * restored.
 */
package in.solralio.dortavel.databackup.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiManager.WifiLock;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.WifiP2pManager.ActionListener;
import android.net.wifi.p2p.WifiP2pManager.Channel;
import android.net.wifi.p2p.WifiP2pManager.ChannelListener;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.databackup.fragment.DeviceSearchFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiBackupFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiConnectedFragment;
import in.solralio.dortavel.databackup.wifi.listener.WifiP2pListener;
import in.solralio.dortavel.databackup.wifi.listener.WifiStateListener;
import in.solralio.dortavel.databackup.wifi.transfer.p2p.manager.WifiTransferManager;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.databackup.wifi.util.WiFiDirectBroadcastReceiver;
import in.solralio.dortavel.databackup.wifi.listener.PeerInfoListener;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.UiUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * isReceiver holds the role passed to beginTransfer. connectionEstablished becomes true in
 * onGroupFormed and is read through isConnectionEstablished.
 */
public class DataBackupActivity extends DBBaseActivity implements WifiP2pListener, ChannelListener, WifiStateListener, PeerInfoListener {
    private boolean isReceiver;
    private WifiP2pManager p2pManager;
    private Channel p2pChannel;
    private boolean connectionEstablished;
    /**
     * Null whenever no receiver is registered; unregisterP2pReceiver relies on that to unregister
     * at most once.
     */
    private BroadcastReceiver receiver = null;
    /**
     * Filled once by initP2p with four P2P actions and reused on every onResume.
     */
    private final IntentFilter intentFilter = new IntentFilter();

    public WifiP2pDevice localDevice;
    /**
     * Set by updateRemoteDevice even when no WifiBackupFragment is shown.
     */
    public WifiP2pDevice remoteDevice;
    /**
     * Stays null if the Wi-Fi service is unavailable. Whether it is held tells getSourceType and
     * openHome whether this activity currently has the networks disabled.
     */
    private WifiLock wifiLock;
    private WifiManager wifiManager;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.dataBackupContainer);
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // onMessage is overridden below to forward to onTransferError, so this title only reaches
        // a fragment if a WifiBackupFragment already fills the container.
        onMessage(getString(R.string.page_title_data_transfer));
        initP2p();

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager != null) {
            // The lock is only created here; getSourceType acquires it once Wi-Fi is prepared.
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "FTP");
        }
        // SyncNowFragment.openDataBackup sets this extra when it starts the activity with a role
        // already chosen; without it the role choice screen is shown first.
        if (!getIntent().getBooleanExtra("key_from_sync_now_fragment",false)) {
            SyncNowFragment fragment = new SyncNowFragment();
            onFragmentVisibility(fragment,false);
        } else {
            final boolean isReceiver = getIntent().getBooleanExtra("is_reciever", false);
            beginTransfer(isReceiver);
        }
    }

    /**
     * Called from onInit or from a hosted SyncNowFragment. It records the role, prepares Wi-Fi,
     * then replaces the container with device search without adding to the back stack.
     */
    public void beginTransfer(boolean isReceiver) {
        this.isReceiver = isReceiver;

        getSourceType();

        DeviceSearchFragment deviceSearchFragment = new DeviceSearchFragment();
        onFragmentVisibility(deviceSearchFragment, false);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onCleared() {
        // Reports whether the lock is held, which is true exactly while getSourceType's network
        // changes are in effect.
        return wifiLock.isHeld();
    }

    @Override
    public void getSourceType() {
        // A held lock means Wi-Fi is already prepared. Returning here stops a second call from
        // disabling again and saving, as the last network, the id read after everything was
        // disconnected.
        if (wifiLock.isHeld())
            return;

        if (!wifiManager.isWifiEnabled())
            wifiManager.setWifiEnabled(true);

        // The current network id is saved inside disableAllNetworks before anything is disabled,
        // and the lock is acquired last so that holding it marks a finished preparation.
        disableAllNetworks(wifiManager);

        wifiLock.acquire();
    }

    private void disableAllNetworks(WifiManager wifiManager){
        if (wifiManager.getConnectionInfo() != null) {
            // getNetworkId gives -1 when not connected, which matches the -1 default that
            // restoreNetworks treats as no saved network.
            int networkId = wifiManager.getConnectionInfo().getNetworkId();
            Preferences.getInstance().putInt("last_network_id_key", networkId);
        }

        // getConfiguredNetworks can return null, for example while Wi-Fi is off. Each disable
        // result is only logged, so one failure does not stop the loop.
        List<WifiConfiguration> availableNetworks = wifiManager.getConfiguredNetworks();
        if(availableNetworks!=null){
            for (WifiConfiguration wifiConfig : availableNetworks) {
                if (wifiConfig!=null) {
                    boolean result = wifiManager.disableNetwork(wifiConfig.networkId);
                    UiUtils.logVerbose("disableNetwork = " + result);
                }
            }
        }
    }

    private void restoreNetworks(WifiManager wifiManager) {
        // Example: saved id 5 with configured ids 3, 5, 7 means 3 and 7 are enabled without
        // disabling others and 5 is enabled with disableOthers true. With no saved id (-1), all
        // three are enabled with false.
        final int lastNetworkId = Preferences.getInstance().getInt("last_network_id_key", Integer.valueOf(-1));

        List<WifiConfiguration> availableNetworks = wifiManager.getConfiguredNetworks();
        if(availableNetworks!=null){
            for (WifiConfiguration wifiConfig : availableNetworks) {
                if(wifiConfig!=null) {
                    final int networkId = wifiConfig.networkId;
                    if (lastNetworkId == -1) {
                        wifiManager.enableNetwork(networkId, false);
                        continue;
                    }
                    if (lastNetworkId == networkId) {
                        wifiManager.enableNetwork(networkId, true);
                    } else {
                        wifiManager.enableNetwork(networkId, false);
                    }
                }
            }
        }
        // Turning Wi-Fi off and on, then calling reconnect, makes the platform reassociate using
        // the re-enabled configurations.
        wifiManager.setWifiEnabled(false);
        wifiManager.setWifiEnabled(true);
        wifiManager.reconnect();
    }

    @Override
    public void openHome() {
        // Restores only while the lock is held, so the call from onDestroy and any earlier call
        // restore at most once per acquire. The lock is released after the restore; an exception
        // from either step is only logged, and the lock stays held if restoreNetworks threw.
        if (wifiLock != null && wifiLock.isHeld()) {
            try {
                restoreNetworks(wifiManager);
                wifiLock.release();
            } catch(Exception e){
                Log.e("Data Backup Activity","Error in releasing lock");
            }
        }
    }


    private void initP2p() {
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);

        // Without a P2P service the method returns early and p2pChannel stays null.
        p2pManager = (WifiP2pManager) getApplicationContext().getSystemService(Context.WIFI_P2P_SERVICE);
        if (p2pManager == null) {
            return;
        }
        // Passing the activity as ChannelListener routes channel loss to onChannelDisconnected.
        p2pChannel = p2pManager.initialize(this, getMainLooper(), this);
        // make sure to get rid of previous group
        p2pManager.removeGroup(p2pChannel, new ActionListener() {
            @Override
            public void onSuccess() {
                Log.d("Data Backup Activity", " remove group success");
            }

            @Override
            public void onFailure(int reasonCode) {
                Log.d("Data Backup Activity", " remove group failure " + reasonCode);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, so the receiver is registered only while the activity is in the
        // foreground.
        unregisterP2pReceiver();
    }

    public void unregisterP2pReceiver() {
        if (receiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so the field is cleared to make repeated calls harmless.
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new receiver is built on each resume because onPause discards the old one. The
        // transfer manager singleton is given this activity as its listener again each time.
        receiver = new WiFiDirectBroadcastReceiver(p2pManager, p2pChannel, this);
        registerReceiver(receiver, intentFilter);
        WifiTransferManager.getInstance().setListener(this);
    }


    public boolean isReceiver() {
        return isReceiver;
    }


    /*********************************Other Helper Functions****************************************/


    //refresh wifi transfer fragment details.
    public void refreshWifiFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // An empty container gives null, the instanceof check fails, and nothing is cleared.
        if (fragmentManager.findFragmentById(R.id.dataBackupContainer) instanceof WifiBackupFragment) {
            WifiBackupFragment wifiBackupFragment = (WifiBackupFragment) fragmentManager.findFragmentById(R.id.dataBackupContainer);
            if (wifiBackupFragment != null && !isFinishing()) {
                wifiBackupFragment.clearPeers();
            }
        }
    }

    public void onFragmentVisibility(BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment's simple class name serves as both its tag and its back stack entry name.
        transaction.replace(R.id.dataBackupContainer, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // commitAllowingStateLoss lets this run from P2P callbacks after onSaveInstanceState,
        // where commit would throw IllegalStateException. The cost is that the change may be lost
        // if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.db_activity_data_trasfer;
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The server is closed before the transfer is aborted, and the shared instance and local
        // address are then nulled. openHome runs last and outside the null check, so networks are
        // restored even on devices without P2P.
        BackupFileUtils.cleanCacheFiles();
        if (p2pManager != null) {
            WifiTransferManager.getInstance().closeServer();
            WifiTransferManager.getInstance().abortTransfer();
            WifiTransferManager.setInstance((WifiTransferManager) null);
            BackupFileUtils.setLocalAddress((InetAddress) null);
            removeGroup();
        }
        openHome();
    }

    @Override
    public void onGroupFormed(WifiP2pInfo info) {
        connectionEstablished = true;
    }

    @Override
    public void onPeerConnected(WifiP2pInfo info) {
        Fragment topFragment = getCurrentFragment();
        // Switches only away from device search, so connection info that arrives while another
        // fragment is showing changes nothing.
        if (topFragment != null && topFragment instanceof DeviceSearchFragment) {
            ((DeviceSearchFragment) topFragment).resetRipple();
            onFragmentVisibility(new WifiConnectedFragment(), false);
        }
    }

    public void updateRemoteDevice(WifiP2pDevice remoteDevice) {
        this.remoteDevice = remoteDevice;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.dataBackupContainer) instanceof WifiBackupFragment) {
            WifiBackupFragment wifiBackupFragment = (WifiBackupFragment) fragmentManager.findFragmentById(R.id.dataBackupContainer);
            wifiBackupFragment.onPeerDeviceChanged(remoteDevice);
        }
    }

    public void updateFragmentState(boolean isWifiEnabled) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.dataBackupContainer) instanceof WifiBackupFragment) {
            WifiBackupFragment wifiBackupFragment = (WifiBackupFragment) fragmentManager.findFragmentById(R.id.dataBackupContainer);
            wifiBackupFragment.onWifiStateChanged(isWifiEnabled);
        }
    }

    public void discoverPeers() {
        // Both callbacks are empty, so the outcome is ignored here. Peers found later arrive as a
        // peers-changed broadcast through the receiver registered in onResume.
        if (p2pManager == null) {
            return;
        }
        p2pManager.discoverPeers(p2pChannel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int i) {

            }
        });
    }

    public boolean isConnectionEstablished() {
        return connectionEstablished;
    }

    public void removeGroup() {
        // Outcome is only logged; this also runs during onDestroy.
        p2pManager.removeGroup(p2pChannel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Log.d("backup", "remove group");
            }

            @Override
            public void onFailure(int reason) {
                Log.d("backup", "remove failure");
            }
        });
    }

    public void connectToPeer(WifiP2pConfig config) {
        Log.d("Data Backup Activity", "connect");

        // Success here only means the connect request was accepted. The connection itself is
        // reported later through the connection-changed broadcast.
        p2pManager.connect(p2pChannel, config, new ActionListener() {
            @Override
            public void onSuccess() {
                Log.d("Data Backup Activity", "on connect success");
            }

            @Override
            public void onFailure(int reason) {
                Log.e("Data Backup Activity", "on connect failed");
            }
        });
    }


    public void cancelConnect() {
        Log.d("Data Backup Activity", "cancel connect");

        p2pManager.cancelConnect(p2pChannel, new ActionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int i) {
            }
        });
    }


    @Override
    public void onChannelDisconnected() {

    }

    @Override
    public void onTransferError(String errorMsg) {
        // Skipped while finishing so no fragment is touched during teardown.
        if (!isFinishing()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.findFragmentById(R.id.dataBackupContainer) instanceof WifiBackupFragment) {
                WifiBackupFragment wifiBackupFragment = (WifiBackupFragment) fragmentManager.findFragmentById(R.id.dataBackupContainer);
                wifiBackupFragment.onTransferError(errorMsg);
            }
        }
    }

    // WifiDirectManager reports through PeerInfoListener what WifiTransferManager reports
    // through WifiP2pListener.
    @Override
    public void onConnectionInfo(WifiP2pInfo groupInfo) {
        onPeerConnected(groupInfo);
    }

    @Override
    public void onMessage(String message) {
        // Messages from the transfer manager are shown the same way as transfer errors.
        onTransferError(message);
    }

    @Override
    public void onDeviceNames(ArrayList<String> listName) {
    }
}
