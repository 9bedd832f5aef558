/*
 * Base for the Wi-Fi Direct transfer screens. It binds to the shared WifiDirectManager, makes the
 * host DataBackupActivity its listener, and supplies the dialogs that end a transfer. The error
 * and cancel dialogs both stop the manager behind a spinner and finish the activity only once the
 * shutdown callback fires. Subclasses hook in through onTransferError, getErrorMessage,
 * abortBackup and onBackPressed2.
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
import in.solralio.dortavel.databackup.activity.fragment.DBBaseDialog;
import in.solralio.dortavel.databackup.wifi.transfer.direct.manager.WifiDirectManager;
import in.solralio.dortavel.databackup.wifi.direct.transfer.server.FtpServer;
import in.solralio.dortavel.util.AppUtils;

/**
 * isDialogShowing, used here and in subclasses to allow only one error or warning dialog at a
 * time, is inherited from DBBaseDialog.
 */
public abstract class WifiTransferBaseFragment extends DBBaseDialog implements WifiP2pManager
        .ConnectionInfoListener, WifiP2pManager.PeerListListener
{


    /**
     * WIFI P2P Connection manager;
     */
    protected WifiDirectManager backupManager;
    /**
     * The Wi-Fi disabled dialog, built once and reused on later state changes.
     */
    private AlertDialog dialog;


    protected WifiTransferBaseFragment()
    {
        // getInstance returns a shared manager, so every transfer fragment works with the same
        // one.
        backupManager = WifiDirectManager.getInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // set the wifi manager instance
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be DataBackupActivity; nothing is set while the fragment
        // has no activity.
        if (getActivity() != null)
            backupManager.setListener((DataBackupActivity) getActivity());
    }


    protected void showErrorDialog()
    {
        // Returns early when detached or while a dialog is already up; the flag is set on the UI
        // thread before the dialog is built.
        if (getActivity() == null || isDialogShowing)
            return;

        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                isDialogShowing = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Error");
                builder.setMessage(getErrorMessage());
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // OK shows a spinner, lets the subclass react through
                        // onTransferError("reset"), then stops the manager; the spinner stays
                        // until the shutdown callback fires.
                        final ProgressDialog progress = new ProgressDialog(getActivity());
                        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progress.show();
                        onTransferError("reset");
                        backupManager.stop(new FtpServer.ShutdownCallback()
                        {
                            @Override
                            public void onStopped()
                            {
                                progress.dismiss();
                                // The activity may be gone by the time the stop callback runs,
                                // hence the check before finishing it.
                                if (getActivity() != null)
                                    getActivity().finish();
                            }
                        });
                    }
                });
                // Not cancelable, so OK is the only way out, and it ends with the activity
                // finishing once the manager stops.
                builder.setCancelable(false);
                builder.create().show();
            }
        });


    }

    /**
     * Shows the error dialog; subclasses cancel their own running work before calling this.
     */
    public void abortBackup()
    {
        showErrorDialog();
    }

    /**
     * Text for the error dialog; subclasses may override it.
     */
    protected String getErrorMessage()
    {
        return "Seems like other device is disconnected.Please try again to take backup of your crucial data.";
    }

    protected boolean isWifiRequired()
    {
        return false;
    }

    public void onWifiStateChanged(boolean isConnected)
    {
        // Only a disconnect shows the dialog; reconnects are ignored.
        if (!isConnected)
            showWifiDisabledDialog();
    }

    private void showWifiDisabledDialog()
    {
        // Built once while attached and then reused; ENABLE only closes it, and RETRY goes through
        // abortBackup to the error dialog.
        if (getActivity() != null && dialog == null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("WIFI STATE CHANGED");
            builder.setMessage(R.string.wifi_p2p_disabled);
            builder.setPositiveButton("ENABLE", new DialogInterface.OnClickListener()
            {

                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                }
            });
            builder.setNegativeButton("RETRY", new DialogInterface.OnClickListener()
            {

                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    abortBackup();
                }
            });
            dialog = builder.create();
        }
        if (dialog != null)
            dialog.show();
    }

    public void onTransferError(String error)
    {

    }

    public void onThisDeviceChanged(WifiP2pDevice device)
    {

    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info)
    {
        AppUtils.logVerbose("info changed");

    }

    /**
     * Asks the user to confirm closing the backup process
     */
    protected void confirmCancel()
    {
        // Yes stops the manager behind a spinner and finishes the activity once the manager
        // reports it has stopped; No only closes the dialog.
        if (getActivity() == null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Warning");
        builder.setMessage("Do you really want to close the backup process of your crucial data");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                final ProgressDialog progress = new ProgressDialog(getActivity());
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.show();

                backupManager.stop(new FtpServer.ShutdownCallback()
                {
                    @Override
                    public void onStopped()
                    {
                        progress.dismiss();
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                });
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Shows alert to user that permission are required to proceed further
     */
    public void showPermissionDenied()
    {
        // OK finishes the activity, since the transfer cannot go on without the permissions.
        if (getActivity() == null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Warning");
        builder.setMessage("Without given all Permission you can't proceed.");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public boolean onBackPressed2()
    {
        // Returns false by default; subclasses that handle the press themselves, such as
        // TransferFragment, return true.
        return false;
    }

}
