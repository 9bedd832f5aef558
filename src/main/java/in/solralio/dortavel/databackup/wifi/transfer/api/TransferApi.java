/*
 * Receives per-file header, completion and byte progress events, with transfer speed, during a
 * receive.
 */
package in.solralio.dortavel.databackup.wifi.transfer.api;

import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;

public interface TransferApi {
    void onHeader(FileHeader fileHeader);

    void onFileReceived(FileHeader fileHeader, long receivedFilesCount);

    void onProgress(FileHeader fileHeader, long receivedBytes, float bytesPerSecond);
}
