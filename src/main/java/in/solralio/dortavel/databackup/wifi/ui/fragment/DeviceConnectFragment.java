package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.fragment.DeviceSearchFragment;

/**
 * Sender side: asks the device picked on the search screen (DataBackupActivity.localDevice) for a
 * Wi-Fi Direct connection, the peer to be group owner. When the group is formed it goes back to
 * the search screen and hands it the connection info, which starts the handshake; back cancels
 * the request.
 */
public class DeviceConnectFragment extends WifiBackupFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.db_connect_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataBackupActivity activity = (DataBackupActivity) getActivity();
        WifiP2pDevice device = activity.localDevice;
        if (device != null) {
            ((TextView) view.findViewById(R.id.connectingDeviceName)).setText(device.deviceName);
            WifiP2pConfig config = new WifiP2pConfig();
            config.deviceAddress = device.deviceAddress;
            config.groupOwnerIntent = 0;
            config.wps.setup = WpsInfo.PBC;
            activity.connectToPeer(config);
        }
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        manager.popBackStackImmediate();
        Fragment search = manager.findFragmentById(R.id.dataBackupContainer);
        if (search instanceof DeviceSearchFragment) {
            ((DeviceSearchFragment) search).onConnectionInfoAvailable(info);
        }
    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {
    }

    @Override
    public boolean onBackPressed2() {
        if (getActivity() != null) {
            ((DataBackupActivity) getActivity()).cancelConnect();
        }
        return false;
    }
}
