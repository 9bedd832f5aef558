/*
 * Callback for a transfer: onStart begins it, then onBackupReady delivers the media backup,
 * per-key sizes and the total byte count.
 */
package in.solralio.dortavel.databackup.wifi.listener;

import in.solralio.dortavel.databackup.common.backup.MediaFilesBackup;

import java.util.HashMap;

/**
 * Listener to transfer progresses
 */
public interface TransferListener {
    void onStart();

    void onBackupReady(MediaFilesBackup fileHeaders, HashMap<String, Long> mapFileSize, long totalBytesToTransfer);
}
