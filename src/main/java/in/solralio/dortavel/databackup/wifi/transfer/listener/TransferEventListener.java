/*
 * Per-file receive callback: a file starting, bytes received since the last speed update, and a
 * speed value alongside that byte count.
 */
package in.solralio.dortavel.databackup.wifi.transfer.listener;

import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileHeader;

public interface TransferEventListener {
    void onFileStarted(FileHeader header);

    void onFileProgress(FileHeader header, long bytesReceivedAtLastSpeedUpdate);

    void onFileSpeedUpdate(FileHeader header, long bytesReceivedAtLastSpeedUpdate, float speedInMbPerSec);

}
