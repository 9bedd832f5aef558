/*
 * Runs Wi-Fi Direct peer discovery for the backup flow and shows the found peers through an
 * adapter that the radar view draws. A scan can start from onResume, from Wi-Fi being switched on,
 * or from the scan-again button, and each path first checks the scanning flag. startDiscovery
 * bumps currentScan and starts a background thread. That thread asks the host activity to discover
 * peers and, after 20 seconds, stops the scan only if no newer scan has begun. onPeersAvailable
 * ends the scan early and refills the devices list shared with the adapter. Tapping a peer on the
 * sending side moves on to ConnectingFragment, while connection info with a formed group goes to
 * ConnectionHandler.
 */
package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.wifi.listener.ConnectionListener;
import in.solralio.dortavel.databackup.wifi.listener.PeerListener;
import in.solralio.dortavel.databackup.wifi.ui.RadarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for Wi-Fi Direct peers and shows them on a radar. A scan starts on resume unless one is
 * already running, lasts at most 20 seconds, and ends early when a peer list arrives.
 */
public class SearchFragment extends WifiTransferBaseFragment implements View.OnClickListener, PeerListener {


    private ConnectionListener host;
    private RadarView radarView;
    private TextView statusText;
    private TextView scanAgainButton;
    private DeviceAdapter adapter;
    /**
     * Read and written from both the UI thread and the discovery thread, hence volatile. It is
     * true from startDiscovery or onCancel until stopDiscovery, and while true every scan trigger
     * is ignored.
     */
    private volatile boolean scanning;
    /**
     * Scan generation counter. Each scan captures its own value so that a timer outliving its scan
     * cannot end a later one.
     */
    private volatile int currentScan;
    /**
     * The same list instance is handed to DeviceAdapter, so clearing or adding here changes what
     * the radar shows once notifyDataSetChanged is called.
     */
    private List<WifiP2pDevice> devices = new ArrayList<WifiP2pDevice>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the hosting activity does not implement
        // ConnectionListener.
        host = (ConnectionListener) getActivity();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.db_search_layout, container, false);
        TextView header = (TextView) view.findViewById(R.id.heading1);
        // The receiving side waits for an incoming request instead of picking a peer, so only its
        // heading text changes.
        if (getActivity() != null && ((DataBackupActivity) getActivity()).isReceiver()) {
            header.setText(R.string.waiting_for_device_connection_request);
        }
        radarView = (RadarView) view.findViewById(R.id.scanImg);
        radarView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        statusText = (TextView) view.findViewById(R.id.searchingText);
        radarView.setDrawingCacheEnabled(true);
        createAdapter();
        // The radar takes its items from the adapter and gets this fragment as its item-click
        // listener.
        radarView.setArrayAdapter(adapter);
        radarView.setSearchedItemClickListner(this);
        scanAgainButton = (TextView) view.findViewById(R.id.scanAgain);
        scanAgainButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment while a scan is still running must not start a second one.
        if (!scanning) {
            startDiscovery();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onWifiStateChanged(boolean enabled) {

        Log.d("Data Backup Activity", "search started");
        // Only a switch to enabled starts a scan. Turning Wi-Fi off does nothing here.
        if (enabled && !scanning) {
            startDiscovery();
        }
    }


    private void createAdapter() {
        adapter = new DeviceAdapter(getActivity(), R.layout.db_searched_device_layout, devices);
    }

    private void startDiscovery() {
        // The flag is set on the calling thread before the worker starts, so a quick second tap or
        // resume cannot start another scan.
        scanning = true;
        // Example: the first scan gets id 1 and ends early when peers arrive. A rescan then gets
        // id 2, so when the id-1 timer wakes it sees currentScan is 2 and leaves the new scan
        // running.
        final int scanId = ++currentScan;

        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d("Data Backup Activity", "success start peer discovery");
                if (getActivity() != null) {
                    // Starts the radar sweep and switches the labels to the searching state.
                    // onCancel posts its text changes to the UI thread because it is running on
                    // this worker.
                    onCancel();
                    ((DataBackupActivity) getActivity()).discoverPeers();
                    // Let the discovery run for 20 seconds before stopping it
                    try {
                        // Discovery is given 20 seconds unless a peer list ends it sooner through
                        // onPeersAvailable.
                        Thread.sleep(20000);
                        if (scanId == currentScan) {
                            stopDiscovery();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void stopDiscovery() {
        // Whichever caller comes first, the timer or a peer list, flips the flag and updates the
        // UI. Any later call does nothing.
        if (scanning) {
            scanning = false;
            radarView.stopSweep();
            if (getActivity() != null) {
                // This method can run on the discovery thread, so the label and button changes are
                // posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusText.setText(R.string.serachComplete);
                        statusText.postInvalidate();
                        scanAgainButton.setVisibility(View.VISIBLE);
                    }
                });
            }

            Log.d("Data Backup Activity", "success stop peer discovery");
        }
    }

    public void onCancel() {
        // Marks a scan as running even though the method is named onCancel, and shows the
        // searching state.
        scanning = true;
        // Before the view exists only the flag is set, because there is no radar or label to
        // update yet.
        if (radarView != null) {
            radarView.startSweep();
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusText.setText(R.string.searchingdata);
                        statusText.postInvalidate();
                        scanAgainButton.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The scan-again button does nothing while a scan is running.
        if (!scanning) {
            startDiscovery();
        }
    }

    @Override
    public void abortBackup() {
        if (getActivity() != null) {
            // Only the sending side keeps a peer list, so only it clears the list on abort.
            if (!((DataBackupActivity) getActivity()).isReceiver()) {
                devices.clear();
                if (getAdapter() != null) {
                    getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onThisDeviceChanged(WifiP2pDevice device) {

    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        Log.d("Data Backup Activity", "Search info Searched Fragment");
        // A group that was not formed is reported to the user as a refused request.
        if (info.groupFormed) {
            for (WifiP2pDevice device : devices) {
                // Status 0 is WifiP2pDevice.CONNECTED. If several listed peers are connected, the
                // last one in the list becomes the selected device.
                if (device.status == 0 && getActivity() != null)
                    ((DataBackupActivity) getActivity()).selectedDevice = device;
            }
            if (getActivity() != null) {

                DataBackupActivity activity = (DataBackupActivity) getActivity();
                // The connection info and this device's role are passed on so the next step can be
                // decided.
                ConnectionHandler.onConnectionInfo(info, activity.isReceiver(), activity);
            }
        } else {
            Toast.makeText(getActivity(), "You denied request", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPeersAvailable(final WifiP2pDeviceList peerList) {
        // A peer list arriving ends the current scan at once.
        stopDiscovery();

        devices.clear();
        // The whole list is replaced each time, so peers that have gone away disappear.
        devices.addAll(peerList.getDeviceList());
        getAdapter().notifyDataSetChanged();

        if (devices.isEmpty()) {
            Log.d("Data Backup Activity", "No devices found");

        } else {
            Log.d("Data Backup Activity", "devices found " + devices.size());
            for (WifiP2pDevice d : devices) {
                Log.d("Data Backup Activity", "devices found " + d.status);
            }
        }
    }

    public ArrayAdapter<WifiP2pDevice> getAdapter() {
        return this.adapter;
    }

    @Override
    public void onPeerChanged(int position, WifiP2pDevice device) {
        Log.d("Data Backup Activity", "clicked " + position);
        DataBackupActivity activity = ((DataBackupActivity) getActivity());
        // Taps are ignored on the receiving side. The sender stores the tapped device and moves to
        // the connecting screen.
        if (activity != null && !activity.isReceiver()) {
            activity.selectedDevice = device;
            activity.addFragment(new ConnectingFragment(), true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onBackPressed2() {
        // On the receiving side, back cancels the whole activity and consumes the event. On the
        // sending side, an open connection is closed and false is still returned, so normal back
        // handling goes on.
        if (getActivity() != null && ((DataBackupActivity) getActivity()).isReceiver()) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
            return true;
        } else if (getActivity() instanceof ConnectionListener) {
            if (((ConnectionListener) getActivity()).isConnected()) {
                ((ConnectionListener) getActivity()).close();
                return false;
            }

        }
        return false;
    }

    public class DeviceAdapter extends ArrayAdapter<WifiP2pDevice> {
        /**
         * The same list object the fragment fills.
         */
        private List<WifiP2pDevice> devices;

        public DeviceAdapter(Context context, int resource, List<WifiP2pDevice> devices) {
            super(context, resource, devices);
            this.devices = devices;
        }

        public LinearLayout createDeviceView(int index) {
            // Builds a single row outside any list view so the radar can place it itself.
            final LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            LinearLayout view = (LinearLayout) vi.inflate(R.layout.db_searched_device_layout, null);
            WifiP2pDevice p2pDevice = devices.get(index);
            if (p2pDevice != null) {
                TextView name = (TextView) view.findViewById(R.id.deviceName);
                if (name != null) {
                    name.setText(p2pDevice.deviceName);
                }
            }
            // In UNSPECIFIED mode the 100 sets no limit, so the row measures to its content.
            // Laying it out at those sizes gives it bounds it can be drawn at without a parent.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.UNSPECIFIED);
            view.measure(measureSpec, measureSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Log.d("Data Backup Activity", view.getMeasuredWidth() + "      " + view.getMeasuredHeight());
            return view;
        }

    }

}
