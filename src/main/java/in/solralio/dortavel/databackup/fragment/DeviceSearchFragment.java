/*
 * Peer-discovery screen for the Wi-Fi Direct backup flow. Each resume starts a ripple animation
 * and asks the hosting DataBackupActivity to discover peers; the peer and connection callbacks
 * then fill the list adapter and pass a formed group to wifiManager. The activity's isReceiver
 * flag splits the behavior. Only the sending side collapses the app bar on results, clears the
 * list and can pick a device, which opens DeviceConnectFragment. On back, the receiving side
 * finishes with a cancelled result. The app bar cannot be dragged by the user, and its expanded or
 * collapsed state starts or stops the ripple.
 */
package in.solralio.dortavel.databackup.fragment;

import android.app.Activity;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.widget.RippleBackground;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.ui.listener.AppBarStateListener;
import in.solralio.dortavel.databackup.wifi.listener.WifiStateListener;
import in.solralio.dortavel.databackup.wifi.ui.fragment.DeviceConnectFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiBackupFragment;
import in.solralio.dortavel.util.UiUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Search devices continuously for connect in p2p direct mode
 * Express screen which contains list to display the available peers
 */

public class DeviceSearchFragment extends WifiBackupFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private RippleBackground rippleBackground;
    /**
     * Created in onViewCreated; clearPeers, the peer callbacks and item clicks all use it, so they
     * need the view to exist first.
     */
    private DeviceAdapter deviceAdapter;
    private AppBarLayout appBar;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.db_fragment_device_search, container, false);
        appBar = view.findViewById(R.id.fdsAppbar);
        rippleBackground = view.findViewById(R.id.fdsDeviceSearch);
        // Depends on appBar and rippleBackground being assigned just above; it returns early when
        // appBar is null.
        showWifiDisabledDialog();
        return view;
    }

    /**
     * Makes the ripple a rescan button, locks the app bar against dragging, and ties the ripple
     * animation to the app bar's expanded or collapsed state.
     */
    private void showWifiDisabledDialog() {
        if (appBar == null) return;
        rippleBackground.setOnClickListener(this);

        // Disabling drag ability of the AppBarLayout
        ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).setBehavior(new AppBarLayout.Behavior());
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    // Blocks only user drags; expandAppBar and collapseAppBar still move the bar
                    // through setExpanded.
                    return false;
                }
            });
        }

        // Listening state of app bar layout
        appBar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanding the bar restarts the ripple and collapsing it stops the ripple, so
                // expandAppBar and collapseAppBar also control the animation.
                switch (state) {
                    case EXPANDED:
                        if (rippleBackground != null) rippleBackground.startRippleAnimation();
                        break;

                    case COLLAPSED:
                        if (rippleBackground != null) rippleBackground.stopRippleAnimation();
                        break;
                }
            }
        });
    }


    private void expandAppBar() {
        appBar.setExpanded(true);
    }

    private void collapseAppBar() {
        appBar.setExpanded(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deviceAdapter = new DeviceAdapter();
        ListView listView = view.findViewById(R.id.listview_devices);
        listView.setOnItemClickListener(this);
        listView.setAdapter(deviceAdapter);
        ((WifiStateListener) getActivity()).getSourceType();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning restarts on every resume, not only the first time the screen opens.
        startScanning();
    }

    private void startScanning() {
        if(rippleBackground != null)rippleBackground.startRippleAnimation();
        discoverPeers();
    }

    private void discoverPeers() {
        ((DataBackupActivity) getActivity()).discoverPeers();
    }

    @Override
    public void clearPeers() {
        // The receiving side keeps its list; only the sender's list is emptied.
        if (getActivity() != null && !((DataBackupActivity) getActivity()).isReceiver()) {
            deviceAdapter.clearDevices();
        }
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        Log.d("Data Backup Activity", "Search info Searched Fragment");
        List<WifiP2pDevice> devices = deviceAdapter.getDevices();
        if (info.groupFormed) {
            for (WifiP2pDevice device : devices) {
                // The loop does not break, so if several listed devices report CONNECTED, the last
                // one becomes localDevice.
                if (device.status == WifiP2pDevice.CONNECTED && getActivity() != null)
                    ((DataBackupActivity) getActivity()).localDevice = device;
            }
            if(getActivity()!=null) {
                DataBackupActivity activity = (DataBackupActivity) getActivity();
                // The second argument is true on the sending side and false on the receiver.
                wifiManager.onGroupFormed(info, !activity.isReceiver(), activity);
            }
        }else{
            // The toast is shown whenever connection info arrives without a formed group.
            Toast.makeText(getActivity(), "You denied request", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {
        // setDevices ignores null or empty lists, so an empty scan result leaves the previous
        // devices listed.
        deviceAdapter.setDevices(peers.getDeviceList());
        DataBackupActivity activity = (DataBackupActivity) getActivity();
        // Only the sender collapses the bar, which also stops the ripple through the state
        // listener; the explicit stop covers the case where the bar is already collapsed.
        if (activity != null && !activity.isReceiver()) {
            collapseAppBar();
            rippleBackground.stopRippleAnimation();
        }
    }

    @Override
    public void onPeerDeviceChanged(WifiP2pDevice wifiP2pDevice) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void resetRipple() {
        if(!isAdded())return;
        // Posted to the UI thread so it can be called from a background thread; the isAdded check
        // avoids a null activity.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rippleBackground.resetRippleAnimation();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WifiP2pDevice device = deviceAdapter.getDevice(position);
        DataBackupActivity activity = (DataBackupActivity) getActivity();
        if(activity!=null) {
            // Taps on the receiving side are ignored; the sender stores the chosen device before
            // opening the connect screen.
            if(!activity.isReceiver()) {
                activity.localDevice = device;
                activity.onFragmentVisibility(new DeviceConnectFragment(), true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.fdsDeviceSearch) {
            startScanning();
            // Expanding the bar also starts the ripple through the offset listener.
            expandAppBar();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onBackPressed2() {
        if(!isAdded()) return false;
        // The receiver consumes back by finishing with RESULT_CANCELED; the sender path always
        // returns false, even after opening home.
        if (getActivity() != null && (((DataBackupActivity) getActivity()).isReceiver())) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
            return true;
        } else if (getActivity() instanceof WifiStateListener) {
            // openHome is called only when onCleared reports true.
            if (((WifiStateListener) getActivity()).onCleared())
                ((WifiStateListener) getActivity()).openHome();
        }
        return false;
    }

    public class DeviceAdapter extends BaseAdapter {
        /**
         * getDevices returns this live list, so callers see later setDevices and clearDevices
         * changes.
         */
        private List<WifiP2pDevice> devices;

        public DeviceAdapter() {
            devices = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return devices.size();
        }

        public WifiP2pDevice getDevice(int position) {
            return devices.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getDevice(position);
        }

        public List<WifiP2pDevice> getDevices() {
            return devices;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setDevices(Collection<WifiP2pDevice> devices) {
            // A null or empty collection leaves the current list untouched; a non-empty one
            // replaces it completely.
            if (devices == null || devices.isEmpty()) return;
            this.devices.clear();
            this.devices.addAll(devices);

            for (WifiP2pDevice device : this.devices) {
                UiUtils.logVerbose(device.deviceAddress + " wbekjkweb " + device.deviceAddress);
            }
            notifyDataSetChanged();
        }

        public void clearDevices() {
            devices.clear();
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycles convertView when one is given; the row layout's root must be a TextView
                // for the cast below.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.db_searched_device_layout, parent, false);
            }
            TextView textView = (TextView) convertView;
            WifiP2pDevice device = devices.get(position);
            if (device == null) return convertView;
            // A device with a null or empty name shows a blank row instead of "null".
            textView.setText(TextUtils.isEmpty(device.deviceName) ? "" : device.deviceName);
            return convertView;
        }
    }
}
