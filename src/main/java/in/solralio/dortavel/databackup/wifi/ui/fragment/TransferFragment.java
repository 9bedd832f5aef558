/*
 * Runs the sending side of a Wi-Fi Direct backup. A BackupRunner backs up contacts, SMS, call log,
 * calendar and media. The resulting zip, together with the media module's output file list, is
 * then sent to the peer through backupManager. After that send, a transfer listener waits for two
 * files from the receiver; the MediaFiles_ one is parsed to replace the media module.
 * BackupSizeLoadTask then finds the files to send, and their transfer drives the seek bar and the
 * remaining-time text. While the backup runs, a timer pulses four dot images, and connectionInfo
 * must arrive through setArguments before any file is sent.
 */
package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.databackup.activity.DBBaseActivity;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.common.backup.BackupTask;
import in.solralio.dortavel.databackup.common.backup.CalendarBackupTask;
import in.solralio.dortavel.databackup.common.backup.CallLogBackupTask;
import in.solralio.dortavel.databackup.common.backup.ContactsBackup;
import in.solralio.dortavel.databackup.common.backup.MediaFilesBackup;
import in.solralio.dortavel.databackup.common.backup.SmsBackup;
import in.solralio.dortavel.databackup.common.listener.BackupListener;
import in.solralio.dortavel.databackup.common.task.BackupRunner;
import in.solralio.dortavel.databackup.common.util.BackupPermissions;
import in.solralio.dortavel.databackup.common.util.media.MediaFilesParser;
import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileHeader;
import in.solralio.dortavel.databackup.wifi.direct.transfer.model.TransferProgress;
import in.solralio.dortavel.databackup.wifi.direct.transfer.server.TransferEvents;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.FileUtils;
import in.solralio.dortavel.databackup.wifi.listener.FileListListener;
import in.solralio.dortavel.databackup.wifi.listener.TransferProgressListener;
import in.solralio.dortavel.databackup.wifi.tasks.BackupSizeLoadTask;
import in.solralio.dortavel.util.PermissionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the BackupListener of the backup runner and the FileListListener of the size-load
 * task, so both background tasks report back through the callbacks below; that is why most UI
 * updates here are posted with runOnUiThread.
 */
public class TransferFragment extends
        WifiTransferBaseFragment implements
        BackupListener, BackupPermissions, FileListListener
{
    /**
     * Five modules in fixed order; each index matches the module number used by onBackupProgress
     * and progressMessage. Slot 4 must hold a MediaFilesBackup for sendBackupFile to go on, and
     * parseMediaFile may replace it.
     */
    private BackupTask[] backupModules;
    /**
     * Current alpha of each of the four dots; 0.25 steps are exact in float, so repeated adds in
     * advanceDotAlphas never drift.
     */
    private float[] dotAlphas = new float[]{1f, 0.75f, 0.5f, 0.25f};
    private View rootView;
    private View loadImage1, loadImage2, loadImage3, loadImage4;
    private WifiP2pInfo connectionInfo;
    private TextView ownDeviceNameView, anotherDeviceNameView;
    private TextView headingText;
    /**
     * Runs progressTask every 100 ms once the backup starts; it is cancelled on finish, on error,
     * after the final send and in onDestroy.
     */
    private Timer progressTimer;
    private TimerTask progressTask;
    private BackupRunner transferTask;
    /**
     * Item total of the module currently being backed up, saved when its state-0 event arrives and
     * reused for the state-1 counts that follow.
     */
    private int totalCount;
    private SeekBar seekBar;
    private TextView minsTextView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // get the view and set the icons
        rootView = inflater.inflate(R.layout.db_transfer_fragment, container, false);
        loadImage1 = rootView.findViewById(R.id.load_image_1);
        loadImage2 = rootView.findViewById(R.id.load_image_2);
        loadImage3 = rootView.findViewById(R.id.load_image_3);
        loadImage4 = rootView.findViewById(R.id.load_image_4);
        minsTextView = (TextView) rootView.findViewById(R.id.minsText);
        ownDeviceNameView = (TextView) rootView.findViewById(R.id.ownDeviceName);
        anotherDeviceNameView = (TextView) rootView.findViewById(R.id.anotherDeviceName);
        headingText = (TextView) rootView.findViewById(R.id.heading1);
        seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
        // Consumes every touch so the user cannot drag the bar; the bar only displays progress.
        seekBar.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return true;
            }
        });
        // Must follow the view lookups above, because initTransfer uses the seek bar and the root
        // view.
        initTransfer();
        showDeviceNames();
        return rootView;
    }

    /**
     * Shows device names when this fragment is created
     */
    private void showDeviceNames()
    {
        if (getActivity() == null)
            return;
        // The cast assumes the host is DataBackupActivity; each name is shown only if that
        // activity already holds the device.
        DataBackupActivity activity = (DataBackupActivity) getActivity();
        if (activity.ownDevice != null)
        {
            ownDeviceNameView.setText(activity.ownDevice.deviceName);
            ownDeviceNameView.postInvalidate();
        }
        if (activity.otherDevice != null)
        {
            anotherDeviceNameView.setText(activity.otherDevice.deviceName);
            anotherDeviceNameView.postInvalidate();
        }
    }

    @Override
    public void setArguments(Bundle args)
    {
        super.setArguments(args);
        // Keeps the P2P info passed under "wifip2pinfo"; sendBackupFile and onFilesFound read its
        // group owner address, so it must be set before any send.
        connectionInfo = args.getParcelable("wifip2pinfo");
    }

    /**
     * Initializes the objects and starts transfer
     */
    private void initTransfer()
    {
        backupModules = new BackupTask[5];
        // add backup classes
        backupModules[0] = new ContactsBackup();
        backupModules[1] = new SmsBackup();
        backupModules[2] = new CallLogBackupTask();
        backupModules[3] = new CalendarBackupTask();
        backupModules[4] = new MediaFilesBackup();
        // create a task to handle these backups
        transferTask = new BackupRunner(true);
        transferTask.setListener(this);
        // dummy seekbar and translucent logo to indicate progress
        seekBar.setMax(5);
        seekBar.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.minsText).setVisibility(View.INVISIBLE);
        // Only builds the timer; scheduling waits for onBackupStarted. After that, the transfer
        // starts at once if the backup permissions are held, or otherwise once
        // onRequestPermissionsResult sees them granted under request code 101.
        initProgressTimer();
        // check write permissions and then start executing the task
        if (PermissionUtils.hasPermissions(DortavelApp.context, permissions))
            startTransfer();
        else
        {
            // request permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(permissions, 101);
        }
    }

    /**
     * Sets the timer task for showing progress before actual progress is received
     */
    private void initProgressTimer()
    {
        // Each tick shifts and repaints the dot alphas; the isAdded check keeps ticks from
        // reaching the activity after the fragment is detached.
        progressTask = new TimerTask()
        {
            @Override
            public void run()
            {
                // check if this is added to parent or not
                if (isAdded())
                {
                    advanceDotAlphas();
                    applyDotAlphas();
                }
            }
        };
        // A Timer runs its tasks on its own background thread, so applyDotAlphas has to post the
        // view changes to the UI thread.
        progressTimer = new Timer();

    }

    @Override
    protected void onActivityAttached(Activity activity)
    {
        super.onActivityAttached(activity);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancelling ends the timer thread, so no tick runs after the fragment is destroyed.
        if (progressTimer != null)
            progressTimer.cancel();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The DBBaseActivity host decides whether all permissions were granted; any denial shows a
        // dialog whose OK button closes the activity.
        boolean success = ((DBBaseActivity) getActivity()).arePermissionsGranted(permissions, grantResults);
        // check if we got all the permissions or not
        if (!success)
        {
            // alert an error in permissions
            showPermissionDenied();
        } else
        {
            // execute the task once we have the required permissions
            switch (requestCode)
            {
                // 101 matches the request code used in initTransfer.
                case 101:
                    startTransfer();
                    break;
            }
        }

    }


    private void startTransfer()
    {
        // execute runs only while the runner is still PENDING, so a repeated grant or call does
        // not try to start the task a second time.
        Log.d("TRANSFER", "demo");
        // start the process if the task is in pending state
        if (transferTask.getStatus() == AsyncTask.Status.PENDING)
            transferTask.execute(backupModules);
    }

    @Override
    public void onBackupStarted()
    {
        // Skipped when the fragment is detached; in that case the heading stays unchanged and the
        // dot animation never starts.
        if (isAdded())
        {
            // run this on UI thread
            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // After the heading is set, the dot animation is scheduled with no delay and a
                    // 100 ms period.
                    headingText.setText(R.string.creating_contacts_backup);
                    // start the progress handler
                    progressTimer.schedule(progressTask, 0, 100);
                }
            });
        }
    }

    /**
     * Adds 0.25 to each dot and wraps values above 1, which rotates the pattern one place. For
     * example, {1, 0.75, 0.5, 0.25} becomes {0.25, 1, 0.75, 0.5}. A value of exactly 1 is kept, so
     * the brightest dot moves one slot right per tick.
     */
    private void advanceDotAlphas()
    {
        for (int i = 0; i < dotAlphas.length; i++)
        {
            dotAlphas[i] += 0.25f;
            if (dotAlphas[i] > 1f)
                dotAlphas[i] -= 1f;
        }
    }

    /**
     * Called from the timer thread, it posts the four alphas to the dot views on the UI thread; it
     * calls getActivity without a check, so the timer task tests isAdded first.
     */
    public void applyDotAlphas()
    {
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                loadImage1.setAlpha(dotAlphas[0]);
                loadImage2.setAlpha(dotAlphas[1]);
                loadImage3.setAlpha(dotAlphas[2]);
                loadImage4.setAlpha(dotAlphas[3]);
            }
        });
    }

    /**
     * Stops the dot animation. A cancelled Timer and TimerTask cannot be scheduled again, and the
     * later cancel calls in this class simply repeat this.
     */
    @Override
    public void onFinish()
    {
        // stop progress bar and timer
        progressTask.cancel();
        progressTimer.cancel();
        Log.d("BACKUP", "Failed");
    }

    /**
     * Receives the zip built by the runner and sends it only when isAborted reports that the
     * backup was not aborted.
     */
    @Override
    public void onFileReady(File output)
    {
        Log.d("BACKUP", "Complete");
        if (!isAborted())
            sendBackupFile(output);
    }

    /**
     * Interrupts and cancels the runner before the base class shows the error dialog.
     */
    @Override
    public void abortBackup()
    {
        transferTask.cancel(true);
        super.abortBackup();
    }

    /**
     * Sends nothing unless slot 4 still holds a MediaFilesBackup, whose audio count and size are
     * logged.
     */
    private void sendBackupFile(File zipFile)
    {
        // get all the file names
        if (backupModules[4] instanceof MediaFilesBackup)
        {
            MediaFilesBackup backup = (MediaFilesBackup) backupModules[4];
            Log.d("FTP_SERVICE", " file count " + backup.getAudioCount() + "size = " + backup.getAudioSize());
        } else
            return;
        // The zip is appended to the media module's output file list, so both go out in a single
        // sendFiles call.
        ArrayList<FileHeader> files = ((MediaFilesBackup) backupModules[4]).getOutputFiles();
        try
        {
            // A failure while adding the zip header is only logged, and the list is then sent
            // without the zip.
            files.add(new FileHeader(zipFile.getName(), zipFile.getPath(), 0));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // get group owner address
        String hostAddress = connectionInfo.groupOwnerAddress.getHostAddress();
        //get receiver info
        String address = connectionInfo.isGroupOwner && FileUtils.getLocalAddress() != null
                ? FileUtils.getLocalAddress().getHostAddress() : hostAddress;
        // The target is this device's own local address when it is group owner and has one, else
        // the group owner's address. This send passes 333 where onFilesFound passes 444, with port
        // 8989 in both.
        backupManager.sendFiles(files, 333, address,
                8989, new TransferProgressListener()
                {
                    // The first send reports no progress on screen.
                    @Override
                    public void onProgress(int progress, int speed, long totalSize, float percentComplete)
                    {
                        // do not show any progress
                    }

                    @Override
                    public void onAllFilesSent()
                    {
                        // The receive listener is registered only after every file has gone out,
                        // so the receiver's replies are tracked from then on.
                        registerTransferListener();
                        if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    headingText.setText(R.string.Waiting_for_receiver_response);
                                }
                            });
                    }
                });


    }

    private void registerTransferListener()
    {
        // Replaces the manager's listener with one that tracks incoming files by name and starts
        // the next phase once the receiver's files have arrived.
        backupManager.setListener(new TransferEvents.Listener()
        {
            // map of current headers and number of bytes received
            HashMap<String, TransferProgress> headers = new HashMap<>();
            // files which are complete and can be restored
            List<String> completedFiles = Collections.synchronizedList(new ArrayList<String>());

            // Stamps the current time into lastOffset only while it is -1, so a repeated start for
            // the same name keeps the first stamp.
            @Override
            public void onTransferStarted(FileHeader header)
            {
                TransferProgress progress = progressOf(header);
                if (progress.getLastOffset() == -1)
                    progress.setLastOffset(System.currentTimeMillis());
            }

            // Stores bytes read so far and keeps the remainder in totalBytes; with bufferSize 1000
            // and bytesRead 400, totalBytes becomes 600.
            @Override
            public void onTransferProgress(FileHeader header, long bytesRead, long bufferSize, float percentComplete)
            {
                TransferProgress progress = progressOf(header);
                progress.setBytesDone(bytesRead);
                progress.setTotalBytes(bufferSize - bytesRead);
            }

            // Marks the file done: totalBytes becomes the piece length minus the bytes received,
            // and the name is added to completedFiles.
            @Override
            public void onTransferFinished(FileHeader header, long totalBytes)
            {
                Log.d("Data Backup Activity", "Transfer Completed Downloading for the File " + header.getName() + " total bytes : " + totalBytes);
                TransferProgress progress = progressOf(header);
                progress.setBytesDone(totalBytes);
                progress.setTotalBytes(header.getPieceLength() - totalBytes);
                completedFiles.add(header.getName());
            }

            // Moves on only when exactly two files have finished; with any other count, nothing
            // happens.
            @Override
            public void onComplete()
            {
                if (completedFiles.size() == 2)
                    startReceiving(completedFiles);
            }

            /**
             * Returns the TransferProgress if it exists or creates a new one
             */
            private TransferProgress progressOf(FileHeader header)
            {
                TransferProgress progress;
                if (!headers.containsKey(header.getName()))
                {
                    progress = new TransferProgress(header);
                    progress.setTotalBytes(header.getPieceLength());
                    headers.put(header.getName(), progress);
                } else
                    progress = headers.get(header.getName());
                return progress;
            }
        });
    }


    /**
     * Expects two names and takes the first if it begins with MediaFiles_, else the second, whose
     * prefix is not checked.
     */
    private void startReceiving(List<String> completedFiles)
    {
        //get media files name
        String fpath = (completedFiles.get(0).startsWith("MediaFiles_")) ?
                completedFiles.get(0) : completedFiles.get(1);
        // parse the file
        File dirPath = FileUtils.getOrCreateCacheDir(getActivity(), "wifi-direct");
        // Looks the file up in the wifi-direct cache dir; if it is missing, parsing is skipped and
        // slot 4 keeps the module this device built.
        File f = new File(dirPath, fpath);
        if (f.exists())
            parseFileSafely(f);
        Log.d("FTP_SERVICE", "response");
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    seekBar.setVisibility(View.VISIBLE);
                    headingText.setText(R.string.TransferingData);
                    headingText.postInvalidate();
                }
            });
        // Sizes the modules in the background, including any media module replaced by parsing, and
        // reports back through this fragment's FileListListener callbacks.
        BackupSizeLoadTask task = new BackupSizeLoadTask();
        task.setListener(this);
        task.execute(backupModules);
    }

    /**
     * Tries to parse the media list file and skips it if failed
     */
    private void parseFileSafely(File f)
    {
        FileInputStream is = null;
        try
        {
            is = new FileInputStream(f);
            parseMediaFile(is, f);
        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            if (is != null)
                try
                {
                    is.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Parses the media file received for the backup
     */
    private void parseMediaFile(FileInputStream is, File parent)
    {
        // A failed parse is only logged, and a MediaFilesBackup is still built from whatever lists
        // the parser holds. Each non-empty list is set with flag true, and the result replaces
        // slot 4. If an exception occurs before that assignment, slot 4 stays unchanged.
        MediaFilesParser parsers = new MediaFilesParser();
        try
        {
            boolean success = parsers.parse(is, null);
            if (!success)
            {
                Log.d("FTP_SERVICE", "Error in parsing");
            } else Log.d("FTP_SERVICE", "music size parser " + parsers.audios.size());
            // create a media backup instance from these files
            MediaFilesBackup files = new MediaFilesBackup();
            // set the parent
            files.setOutputFile(parent);
            // set the files
            if (parsers.images != null && parsers.images.size() > 0)
                files.setImages(parsers.images, true);
            if (parsers.videos != null && parsers.videos.size() > 0)
                files.setVideos(parsers.videos, true);
            if (parsers.audios != null && parsers.audios.size() > 0)
                files.setAudios(parsers.audios, true);
            // set the media files instance to allow restore
            backupModules[4] = files;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Arguments are (module, state, count). State 0 marks a module start and saves its total,
     * state 1 reports the count done, and state 2 shows a generic heading; other states are
     * ignored. For example, (1, 0, 120) followed by (1, 1, 45) shows "Creating Message Backup 45 /
     * 120".
     */
    @Override
    public void onBackupProgress(int module, int state, int count)
    {
        switch (state)
        {
            case 0:
                // backup of this module started, remember the total
                this.totalCount = count;
                showHeading(progressMessage(module, 0, this.totalCount));
                break;
            case 1:
                showHeading(progressMessage(module, count, this.totalCount));
                break;
            case 2:
                showHeading("Processing data");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the heading text for the given backup module and its progress
     */
    private String progressMessage(int module, int done, int total)
    {
        // Module numbers follow the backupModules order; any other number gives a generic transfer
        // message.
        String message;
        switch (module)
        {
            case 0:
                message = "Creating Contacts Backup " + done + " / " + total;
                break;
            case 1:
                message = "Creating Message Backup " + done + " / " + total;
                break;
            case 2:
                message = "Creating CallLog Backup " + done + " / " + total;
                break;
            case 3:
                message = "Creating Calendar Backup " + done + " / " + total;
                break;
            case 4:
                message = "Creating Media Backup " + done + " / " + total;
                break;
            default:
                message = "Transferring data...";
                break;
        }
        return message;
    }

    private void showHeading(final String message)
    {
        // Posts the heading to the UI thread and drops the update when the fragment has no
        // activity.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    headingText.setText(message);
                    headingText.invalidate();
                }
            });
    }

    /**
     * These P2P callbacks are left empty; this screen does not react to device, connection or peer
     * changes.
     */
    @Override
    public void onThisDeviceChanged(WifiP2pDevice device)
    {

    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info)
    {

    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers)
    {

    }

    /**
     * Shows the host's progress indicator while the size-load task works; onFilesFound hides it
     * again.
     */
    @Override
    public void onSearchComplete()
    {
        // display the wait dialog
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // show progress bar
                ((BaseActivity) getActivity()).showProgress();
            }
        });
    }

    /**
     * Hides the indicator, resolves the target address, sets the bar's max to the file count and
     * sends the files; the callbacks then drive the bar, the remaining-time text and the switch to
     * the completion screen.
     */
    @Override
    public void onFilesFound(final ArrayList<FileHeader> files, final long totalSize)
    {
        // hide wait dialog
        final DataBackupActivity activity = (DataBackupActivity) getActivity();
        activity.hideProgress();
        // prepare the list of files to send
        // get group owner address
        String address = connectionInfo.groupOwnerAddress.getHostAddress();
        //get receiver info
        if (connectionInfo.isGroupOwner && FileUtils.getLocalAddress() != null)
        {
            // InetAddress.toString gives "hostname/address", and substring(1) drops the first
            // character, which leaves the bare address when the host name part is empty.
            address = FileUtils.getLocalAddress().toString().substring(1);
        }
        updateProgressMax(files);
        // start transferring files to the client
        backupManager.sendFiles(files, 444, address,
                8989, new TransferProgressListener()
                {
                    @Override
                    public void onProgress(final int progress, int speed, final long bytesTransferred, final float percentComplete)
                    {
                        // Skips UI work when the progress value has not changed or the fragment is
                        // detached.
                        if (progress == seekBar.getProgress() || getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Remaining time is based on the bytes left, totalSize minus
                                // bytesTransferred, together with the fraction complete.
                                minsTextView.setText(FileUtils.formatRemainingTime(totalSize - bytesTransferred, percentComplete));
                                minsTextView.postInvalidate();
                                // update the progress
                                seekBar.setProgress(progress);
                                seekBar.postInvalidate();
                            }
                        });
                    }

                    // Stops the dot animation and switches the host to SyncCompletedFragment,
                    // using the activity captured when onFilesFound ran.
                    @Override
                    public void onAllFilesSent()
                    {
                        // stop the progress animation
                        progressTask.cancel();
                        progressTimer.cancel();
                        Log.d("FTP_SERVICE", "completed ");
                        // show the completion screen
                        SyncCompletedFragment fragment = new SyncCompletedFragment();
                        activity.onToggle(fragment, true);
                    }
                });
    }

    /**
     * Sets the maximum of the progress bar to the number of files to send
     *
     * @param list files to be sent
     */
    private void updateProgressMax(final ArrayList<FileHeader> list)
    {
        // The bar's range becomes the number of files to send, replacing the initial 5; nothing
        // changes if the fragment is detached.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // update the progress size
                    seekBar.setMax(list.size());
                    seekBar.postInvalidate();
                }
            });
    }

    /**
     * Always shows the cancel confirmation and returns true, where the base returns false.
     */
    @Override
    public boolean onBackPressed2()
    {
        confirmCancel();
        return true;
    }

    /**
     * Cancels the runner and the dot animation only if the runner exists and is not already
     * cancelled. "transferFailed", in any letter case, leads to the blocking error dialog; any
     * other text leads to a dismissable warning.
     */
    @Override
    public void onTransferError(String error)
    {
        super.onTransferError(error);
        // stop the backup task if it is still running
        if (transferTask != null && !transferTask.isCancelled())
        {
            transferTask.cancel(true);
            progressTask.cancel();
            progressTimer.cancel();
        }
        // show error dialog
        if (error.equalsIgnoreCase("transferFailed"))
        {
            // error of transfer fail, show error dialog
            showErrorDialog();
        } else
        {
            // show a warning
            showWarning(error);
        }
    }

    private void showWarning(final String message)
    {
        // Skipped when detached or while another dialog is up; the flag is set before the dialog
        // shows and is cleared by OK.
        if (getActivity() == null || isDialogShowing)
            return;
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Warning");
                builder.setMessage(message);
                isDialogShowing = true;
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        isDialogShowing = false;
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
            }
        });

    }

}
