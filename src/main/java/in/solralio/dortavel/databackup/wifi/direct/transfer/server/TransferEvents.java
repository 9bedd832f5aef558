/*
 * Defines the callbacks the server forwards transfer events to: per-file start, progress (bytes
 * read, expected length and speed), finish with the bytes transferred, and overall completion.
 */
package in.solralio.dortavel.databackup.wifi.direct.transfer.server;

import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileHeader;

public interface TransferEvents {
    interface Listener {
        void onComplete();

        void onTransferStarted(FileHeader fileHeader);

        void onTransferFinished(FileHeader fileHeader, long totalTransferred);

        void onTransferProgress(FileHeader fileHeader, long totalRead, long length, float speed);
    }
}
