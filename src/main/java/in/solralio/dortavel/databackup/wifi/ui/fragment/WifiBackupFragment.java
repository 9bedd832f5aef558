/*
 * Base for backup screens that share one WifiTransferManager and give it the hosting
 * DataBackupActivity as listener. It shows dialogs for a lost connection, disabled Wi-Fi, exit and
 * denied permissions. Confirmed exits and acknowledged errors call stopTransfer and finish the
 * activity once the server reports shutdown.
 */
package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.activity.fragment.AlertFragment;
import in.solralio.dortavel.databackup.wifi.transfer.p2p.manager.WifiTransferManager;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpServer;
import in.solralio.dortavel.util.UiUtils;

public abstract class WifiBackupFragment extends AlertFragment implements WifiP2pManager.ConnectionInfoListener, WifiP2pManager.PeerListListener {

    protected WifiTransferManager wifiManager;
    private AlertDialog wifiDialog;

    protected WifiBackupFragment() {
        // Each fragment shares the single manager, so listener and session state carry across
        // screens.
        wifiManager = WifiTransferManager.getInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a DataBackupActivity host is set as listener. Other hosts leave the earlier
        // listener in place.
        if (getActivity() != null && getActivity() instanceof DataBackupActivity) {
            wifiManager.setListener((DataBackupActivity) getActivity());
        }
    }

    @Override
    protected boolean shouldLoadData() {
        return false;
    }

    protected void showConnectionLostDialog() {
        // suppressAlerts blocks repeat dialogs while it stays set, and is set as the dialog is
        // built.
        if (getActivity() != null && !suppressAlerts) {
            if (isAdded()) {
                // The dialog is built on the UI thread because errors can arrive from the
                // handshake thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        suppressAlerts = true;

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Error");
                        // The message comes from getSourceType, so subclasses can override the
                        // error text.
                        builder.setMessage(getSourceType());
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressDialog.show();
                                // With suppressAlerts already set, this call doesn't open a second
                                // dialog unless a subclass overrides onTransferError.
                                onTransferError("reset");
                                // The spinner stays up until the server reports shutdown. Only
                                // then is the activity finished.
                                wifiManager.stopTransfer(new FtpServer.ShutdownListener() {
                                    @Override
                                    public void onShutdown() {
                                        progressDialog.dismiss();
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                });

                            }
                        });
                        builder.setCancelable(false);
                        builder.create().show();
                    }
                });
            }
        }
    }

    public void retryConnection() {
        showConnectionLostDialog();
    }

    /**
     * The lost-connection dialog uses this as its message text.
     */
    protected String getSourceType() {
        return getString(R.string.error_transfer_disconnection);
    }

    public void onWifiStateChanged(boolean enabled) {
        if (!enabled) {
            showWifiDisabledDialog();
        }
    }

    private void showWifiDisabledDialog() {
        // The dialog is built once and kept, so later calls show the same instance.
        if (getActivity() != null && wifiDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("WIFI STATE CHANGED");
            builder.setMessage(R.string.wifi_p2p_disabled);
            builder.setPositiveButton("ENABLE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            // RETRY leads to the lost-connection dialog through retryConnection.
            builder.setNegativeButton("RETRY", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dg, int which) {
                    retryConnection();
                }
            });
            wifiDialog = builder.create();
        }
        if (wifiDialog != null) {
            wifiDialog.show();
        }
    }

    protected void confirmExit() {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Warning");
            builder.setMessage("Do you really want to close the backup process of your crucial data");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    // As with the error dialog, the activity finishes only once the server's
                    // shutdown callback fires.
                    wifiManager.stopTransfer(new FtpServer.ShutdownListener() {
                        @Override
                        public void onShutdown() {
                            progressDialog.dismiss();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });

                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            // Not cancelable, so the user must choose Yes or No.
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    public void showPermissionDeniedDialog() {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Warning");
            builder.setMessage("Without given all Permission you can't proceed.");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
            // The only way out is OK, which finishes the activity.
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    @Override
    public boolean onBackPressed2() {
        // Always returns true after showing the exit confirmation.
        confirmExit();
        return true;
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        // Only logs here. Connection info arrives through the manager instead.
        UiUtils.logVerbose("info changed");
    }

    public void onTransferError(String message) {
        // Every error message, including "reset", is handled the same way, by the lost-connection
        // dialog.
        showConnectionLostDialog();
    }

    public void onPeerDeviceChanged(WifiP2pDevice device) {

    }

    /**
     * Called when the Wi-Fi Direct connection drops; a screen that lists peers clears its list.
     */
    public void clearPeers() {
    }
}
