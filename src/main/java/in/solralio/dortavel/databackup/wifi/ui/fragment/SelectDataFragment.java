/*
 * Shows the data categories that can be received from the peer and lets the user tick them,
 * keeping a running total size and a step bar. createView reads the offered file list from the
 * arguments or the saved state and starts FileListLoadTask. The loader's callback fills fileSizes
 * with sizes per category and mediaFiles with image, video and audio counts and sizes. The tick
 * handlers keep totalSize, selectedSizes and the bar in step with each other. On Start, after
 * permission and free-space checks, a media XML and a size XML are sent through backupManager.
 * Once both are sent, the fragment passes transfer item models and the total to
 * DataReceiveFragment.
 */
package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.databackup.activity.DBBaseActivity;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.common.backup.BackupTask;
import in.solralio.dortavel.databackup.common.backup.CalendarBackupTask;
import in.solralio.dortavel.databackup.common.backup.CallLogBackupTask;
import in.solralio.dortavel.databackup.common.backup.ContactsBackup;
import in.solralio.dortavel.databackup.common.backup.MediaFilesBackup;
import in.solralio.dortavel.databackup.common.backup.SmsBackup;
import in.solralio.dortavel.databackup.common.util.BackupPermissions;
import in.solralio.dortavel.databackup.common.util.DefaultSmsHelper;
import in.solralio.dortavel.databackup.wifi.TransferItem;
import in.solralio.dortavel.databackup.wifi.listener.TransferListener;
import in.solralio.dortavel.databackup.wifi.listener.TransferProgressListener;
import in.solralio.dortavel.databackup.wifi.transfer.direct.manager.WifiDirectManager;
import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileHeader;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.FileUtils;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;
import in.solralio.dortavel.databackup.wifi.tasks.FileListLoadTask;
import in.solralio.dortavel.util.PermissionUtils;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlSerializer;

public class SelectDataFragment extends WifiTransferBaseFragment implements View.OnClickListener {
    public ProgressDialog progressDialog;
    /**
     * Byte size per category, keyed by backup class simple name. It stays null until the loader
     * callback runs.
     */
    private HashMap<String, Long> fileSizes;
    /**
     * The ticked categories mapped to their sizes. One MediaFilesBackup entry stands for every
     * ticked media type. This map feeds the size XML and the transfer item models.
     */
    private HashMap<String, Long> selectedSizes;
    private View rootView;
    /**
     * Sum of the bytes of every ticked item, checked against free external space before sending.
     */
    private long totalSize;
    private TextView totalSpaceText;
    private TextView selectedSizeText;
    private SeekBar progressBar;
    /**
     * File list offered by the other device, passed to the loader.
     */
    private ArrayList<String> files;
    /**
     * The loader currently running. It is cancelled when a new load starts or the backup is
     * aborted.
     */
    private FileListLoadTask sizeTask;
    /**
     * Media counts, sizes and include flags from the loader. Every media toggle reads and changes
     * it.
     */
    private MediaFilesBackup mediaFiles;

    @Override
    public void onThisDeviceChanged(WifiP2pDevice device) {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // Arguments win over saved state. With neither present, files stays null.
        if (getArguments() != null) {
            this.files = getArguments().getStringArrayList("files_received");
        } else if (savedInstanceState != null) {
            this.files = savedInstanceState.getStringArrayList("files_received");
        }
        selectedSizes = new HashMap<>();
        rootView = inflater.inflate(R.layout.db_select_data_layout, container, false);
        totalSpaceText = (TextView) rootView.findViewById(R.id.totalSpace);
        selectedSizeText = (TextView) rootView.findViewById(R.id.selectedSize);
        progressBar = (SeekBar) rootView.findViewById(R.id.seekBar);
        ((TextView) rootView.findViewById(R.id.heading2)).setText(WifiDirectManager.getInstance().getDeviceName());
        // The bar only shows selection progress, so user touches are swallowed
        progressBar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the user cannot drag the bar.
                return true;
            }
        });
        bindClicks();
        // Storage permission is asked for only above Lollipop. Request code 303 brings the result
        // back to loadSizes, while this first load still goes ahead at once.
        if (!PermissionUtils.hasPermission(DortavelApp.appContext, Manifest.permission.READ_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            PermissionUtils.requestFragmentPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 303);
        }
        loadSizes();
        return rootView;
    }

    private void bindClicks() {
        rootView.findViewById(R.id.contactLayout).setOnClickListener(this);
        rootView.findViewById(R.id.messageLayout).setOnClickListener(this);
        rootView.findViewById(R.id.calllayout).setOnClickListener(this);
        rootView.findViewById(R.id.calendarLayout).setOnClickListener(this);
        rootView.findViewById(R.id.photosLayout).setOnClickListener(this);
        rootView.findViewById(R.id.videosLayout).setOnClickListener(this);
        rootView.findViewById(R.id.musicLayout).setOnClickListener(this);
        rootView.findViewById(R.id.startBtn).setOnClickListener(this);
    }

    private void loadSizes() {
        // The dialog is built once and reused by later reloads, such as the one after the
        // permission is granted.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Filtering Data");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.show();
        // A reload replaces any earlier load, so only one result reaches the screen.
        if (sizeTask != null) {
            sizeTask.cancel(true);
        }
        sizeTask = new FileListLoadTask(getActivity(), new TransferListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onBackupReady(MediaFilesBackup result, HashMap<String, Long> r, long totalSize) {
                // Only dismissed if still showing.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                fileSizes = r;
                totalSpaceText.setText(FileUtils.formatSize(FileUtils.getFreeExternalSpace()));
                totalSpaceText.postInvalidate();
                // Shows the running selected total, which is 0 before anything has been ticked.
                selectedSizeText.setText(FileUtils.formatSize(SelectDataFragment.this.totalSize));
                selectedSizeText.postInvalidate();
                // A null result means the load failed. Free space under 10485760 bytes (10 × 1024
                // × 1024) is reported as low memory, and anything else as a general failure. Both
                // dialogs go back when OK is pressed.
                if (result == null) {
                    if (FileUtils.getFreeExternalSpace() < 10485760) {//10 MB
                        showDialog(getActivity(), false, "Low Memory.Please Try Again ",
                                "Failed", "OK", null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity().onBackPressed();
                                    }
                                }, null);
                    } else {
                        showDialog(getActivity(), false, "Fail To Receive. Please Try Again",
                                "Failed", "OK", null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity().onBackPressed();
                                    }
                                }, null);
                    }
                } else {
                    mediaFiles = result;
                    // One step per media type that has files, plus one per other category
                    int count = 0;
                    if (result.getImageCount() > 0) {
                        count++;
                    }
                    if (result.getVideoCount() > 0) {
                        count++;
                    }
                    if (result.getAudioCount() > 0) {
                        count++;
                    }
                    progressBar.setMax(count + r.size() - 1);
                    progressBar.setProgress(0);
                    progressBar.postInvalidate();
                }
            }

        }, files);
        sizeTask.execute();
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {

    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peerList) {

    }

    @Override
    public void onClick(View v) {

        // Non-media rows toggle their own key in toggleCategory. The three media rows share the
        // MediaFilesBackup key and go through toggleMediaTick.
        switch (v.getId()) {
            case R.id.contactLayout:
                toggleCategory(R.id.contactTick, ContactsBackup.class.getSimpleName());
                break;
            case R.id.startBtn:
                onStartClicked();
                break;
            case R.id.messageLayout:
                toggleCategory(R.id.messageTick, SmsBackup.class.getSimpleName());
                // Called on every tap of the messages row, whether it ticks or unticks.
                DefaultSmsHelper.requestDefaultSms(getContext());
                break;
            case R.id.calllayout:
                toggleCategory(R.id.calllogTick, CallLogBackupTask.class.getSimpleName());
                break;
            case R.id.calendarLayout:
                toggleCategory(R.id.calendarTick, CalendarBackupTask.class.getSimpleName());
                break;
            case R.id.photosLayout:
                toggleMediaTick(R.id.photosTick, MediaFilesBackup.class.getSimpleName());
                break;
            case R.id.videosLayout:
                toggleMediaTick(R.id.videosTick, MediaFilesBackup.class.getSimpleName());
                break;
            case R.id.musicLayout:
                toggleMediaTick(R.id.musicTick, MediaFilesBackup.class.getSimpleName());
                break;
        }
    }

    private void onStartClicked() {
        // Request code 403 brings a granted result back to startTransfer.
        if (!PermissionUtils.hasPermissions(DortavelApp.appContext, BackupPermissions.REQUIRED_PERMISSIONS)) {
            PermissionUtils.requestFragmentPermissions(this, BackupPermissions.REQUIRED_PERMISSIONS, 403);
        } else {
            startTransfer();
        }
    }

    private void toggleMediaTick(int imageId, String key) {
        // Needs the loader result first, because every branch and the final check read mediaFiles.
        ImageView tick = (ImageView) rootView.findViewById(imageId);
        switch (imageId) {

            case R.id.photosTick:
                // A media type with no files cannot be ticked. A note is shown and nothing
                // changes.
                if (mediaFiles.getImageCount() > 0) {
                    if (!mediaFiles.isImagesIncluded()) {
                        mediaFiles.setImagesIncluded(true);
                        // Example: images of 3 MB with 5 MB already ticked bring the total to 8 MB
                        // and move the bar up one step. Unticking reverses both.
                        totalSize = totalSize + mediaFiles.getImageSize();
                        tick.setImageResource(R.mipmap.tick_active_corner);
                        progressBar.setProgress(progressBar.getProgress() + 1);
                    } else {
                        totalSize = totalSize - mediaFiles.getImageSize();
                        mediaFiles.setImagesIncluded(false);
                        tick.setImageResource(R.mipmap.tick_inactive_corners);
                        progressBar.setProgress(progressBar.getProgress() - 1);
                    }
                } else {
                    showNote("No Image file to receive from other device !");
                }
                break;
            case R.id.videosTick:
                if (mediaFiles.getVideoCount() > 0) {
                    if (!mediaFiles.isVideosIncluded()) {
                        mediaFiles.setVideosIncluded(true);
                        totalSize = totalSize + mediaFiles.getVideoSize();
                        tick.setImageResource(R.mipmap.tick_active_corner);
                        progressBar.setProgress(progressBar.getProgress() + 1);
                    } else {
                        totalSize = totalSize - mediaFiles.getVideoSize();
                        mediaFiles.setVideosIncluded(false);
                        tick.setImageResource(R.mipmap.tick_inactive_corners);
                        progressBar.setProgress(progressBar.getProgress() - 1);
                    }
                } else {
                    showNote("No Video file to receive from other device !");
                }
                break;
            case R.id.musicTick:
                if (mediaFiles.getAudioCount() > 0) {
                    if (!mediaFiles.isAudiosIncluded()) {
                        mediaFiles.setAudiosIncluded(true);
                        totalSize = totalSize + mediaFiles.getAudioSize();
                        tick.setImageResource(R.mipmap.tick_active_corner);
                        progressBar.setProgress(progressBar.getProgress() + 1);
                    } else {
                        totalSize = totalSize - mediaFiles.getAudioSize();
                        mediaFiles.setAudiosIncluded(false);
                        tick.setImageResource(R.mipmap.tick_inactive_corners);
                        progressBar.setProgress(progressBar.getProgress() - 1);
                    }
                } else {
                    showNote("No Music file to receive from other device !");
                }
                break;
        }
        // The shared media entry is dropped once no media type is included. Otherwise its size is
        // refreshed from mediaFiles.getFileSize() after every toggle.
        if (!mediaFiles.isImagesIncluded() && !mediaFiles.isVideosIncluded() && !mediaFiles.isAudiosIncluded()) {
            selectedSizes.remove(key);
        } else {
            selectedSizes.put(key, mediaFiles.getFileSize());
        }
        selectedSizeText.setText(FileUtils.formatSize(totalSize));
        selectedSizeText.invalidate();
    }

    private void showNote(String msg) {
        showDialog(getActivity(), true, msg,
                "Note", "OK", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, null);
    }

    private void toggleCategory(int imageId, String key) {
        ImageView tick = (ImageView) rootView.findViewById(imageId);
        // The first tap adds the category's size and the next one subtracts it. The key must exist
        // in fileSizes, because a missing entry unboxes null and throws.
        if (!selectedSizes.containsKey(key)) {
            totalSize = totalSize + fileSizes.get(key);
            tick.setImageResource(R.mipmap.tick_active_corner);
            progressBar.setProgress(progressBar.getProgress() + 1);
            selectedSizes.put(key, fileSizes.get(key));
        } else {
            totalSize = totalSize - fileSizes.get(key);
            tick.setImageResource(R.mipmap.tick_inactive_corners);
            progressBar.setProgress(progressBar.getProgress() - 1);
            selectedSizes.remove(key);
        }
        selectedSizeText.setText(FileUtils.formatSize(totalSize));
        selectedSizeText.invalidate();
    }

    private void startTransfer() {
        // Free space is checked before an empty selection, so an empty selection with enough space
        // falls through to the toast.
        if (totalSize > FileUtils.getFreeExternalSpace()) {
            showLowMemory();
        } else {
            if (selectedSizes == null || selectedSizes.size() == 0) {
                Toast.makeText(DortavelApp.appContext, "Select some data for backup", Toast.LENGTH_LONG).show();
            } else {
                // Writes the selected sizes as XML, which is sent along with the media XML.
                File sizeFile = buildSizeFile();
                ArrayList<FileHeader> fileHeaders = new ArrayList<>();
                File mediaFile = mediaFiles.writeXml(sizeTask);
                try {
                    // If building either header fails, the user is told to retry and nothing is
                    // sent.
                    fileHeaders.add(new FileHeader(mediaFile.getName(), mediaFile.getPath(), 0));
                    fileHeaders.add(new FileHeader(sizeFile.getName(), sizeFile.getPath(), 0));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(DortavelApp.appContext, "Please Try Again", Toast.LENGTH_LONG).show();
                    return;
                }

                // Address string starts with '/', which is stripped off
                backupManager.sendFiles(fileHeaders, 555,
                        FileUtils.getLocalAddress().toString().substring(1), 8989,
                        new TransferProgressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onProgress(int filesize, int size, long time, float rate) {

                            }

                            @Override
                            public void onAllFilesSent() {
                                // The fragment moves to the receive screen only once every queued
                                // file has been sent.
                                openNextStep();
                            }
                        });

            }

        }
    }

    private void showLowMemory() {
        // Shown when the ticked total is more than the free external space. The positive button
        // just closes it.
        ConfirmDialog dialog = ConfirmDialog.newInstance(null, ""
                        + getString(R.string.error_low_memory_to_transfer), "OK",
                null, true);
        dialog.show(getFragmentManager(), "tag");
        final ConfirmDialog finalConfirmDialog = dialog;
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public void onNegativeClick() {

            }

            @Override
            public boolean onPositiveClick() {
                finalConfirmDialog.dismiss();
                return false;
            }
        });
    }

    private void openNextStep() {
        DataReceiveFragment fragment = new DataReceiveFragment();
        // Rewrites this fragment's own argument bundle and hands the same bundle to the next
        // fragment.
        fragment.setArguments(onCancel());
        ((DataBackupActivity) getActivity()).onFragmentVisibility(fragment, true);
    }

    private File buildSizeFile() {
        // Example: {ContactsBackup=2048} becomes a data root holding one tag, written by
        // BackupTask.writeTextTag, for ContactsBackup with text 2048, saved in the app cache
        // directory. Any failure is rethrown as a RuntimeException.
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "data");
            for (String key : selectedSizes.keySet()) {
                serializer = BackupTask.writeTextTag(serializer, key, "" + String.valueOf(selectedSizes.get(key)));
            }
            serializer.endTag("", "data");
            serializer.endDocument();
            String result = writer.toString();
            return FileUtils.saveTextToFile(DortavelApp.appContext.getCacheDir(), "select_backup_size_file_name.xml", result);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public Bundle onCancel() {
        // Needs arguments to be present. Clearing drops files_received, and only the item models
        // and the total bytes, under "data", are left.
        Bundle bundle = getArguments();
        bundle.clear();
        bundle.putParcelableArrayList("progress_model_list", buildProgressModels());
        bundle.putLong("data", this.totalSize);
        return bundle;
    }

    public ArrayList<? extends Parcelable> buildProgressModels() {
        ArrayList<TransferItem> models = new ArrayList<>();

        // The media key expands into up to three items, one for each included type whose list is
        // not null. Every other key gives one item with its stored size and icon. HashMap order is
        // not fixed, so item order does not follow the order of ticking.
        for (String key : selectedSizes.keySet()) {
            if (key.equals(MediaFilesBackup.class.getSimpleName())) {
                if (mediaFiles.images != null && mediaFiles.isImagesIncluded()) {
                    Logger.logInfo("SIZE", "IMAGE : " + mediaFiles.getImageSize() + " count " + mediaFiles.getImageCount());
                    models.add(new TransferItem("image", R.mipmap.icon_photos, mediaFiles.getImageSize()));
                }
                if (mediaFiles.videos != null && mediaFiles.isVideosIncluded()) {
                    Logger.logInfo("SIZE", "VIDEO : " + mediaFiles.getVideoSize() + " count " + mediaFiles.getVideoCount());
                    models.add(new TransferItem("video", R.mipmap.icon_video, mediaFiles.getVideoSize()));
                }
                if (mediaFiles.audios != null && mediaFiles.isAudiosIncluded()) {
                    Logger.logInfo("SIZE", "MUSIC : " + mediaFiles.getAudioSize() + " count " + mediaFiles.getAudioCount());
                    models.add(new TransferItem("music", R.mipmap.icon_music, mediaFiles.getAudioSize()));
                }
            } else {
                models.add(new TransferItem(key, iconFor(key), selectedSizes.get(key)));
            }
        }

        return models;
    }

    @Override
    public boolean onBackPressed2() {
        // Back is always consumed here, and confirmCancel decides what happens next.
        confirmCancel();
        return true;
    }

    private int iconFor(String key) {
        // Any key not matched below keeps the contacts icon.
        int icon = R.mipmap.icons_contacts;
        if (key.equalsIgnoreCase(ContactsBackup.class.getSimpleName())) {
            icon = R.mipmap.icons_contacts;
        } else if (key.equalsIgnoreCase(SmsBackup.class.getSimpleName())) {
            icon = R.mipmap.iocn_message;
        } else if (key.equalsIgnoreCase(CallLogBackupTask.class.getSimpleName())) {
            icon = R.mipmap.icon_call_log;
        } else if (key.equalsIgnoreCase(CalendarBackupTask.class.getSimpleName())) {
            icon = R.mipmap.icon_calender;
        }
        return icon;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 303 reloads the sizes and code 403 starts the transfer, both only when every
        // permission was granted. Any other code, or a denial, shows the denied message.
        if (requestCode == 303 && ((DBBaseActivity) getActivity()).allPermissionsGranted(permissions, grantResults)) {
            loadSizes();
        } else if (requestCode == 403 && ((DBBaseActivity) getActivity()).allPermissionsGranted(permissions, grantResults)) {
            startTransfer();
        } else {
            showPermissionDenied();
        }
    }

    @Override
    public void abortBackup() {
        // Cancels the size loader before the base abort. The loader exists once createView has
        // run.
        sizeTask.cancel(true);
        super.abortBackup();
    }
}
