/*
 * Declares the callbacks the receiving server fires on a start signal, a parsed file header, copy
 * progress and a finished file.
 */
package in.solralio.dortavel.databackup.wifi.transfer.ftp.server;

import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;

public interface FtpListeners {

    interface Listener {
        void onStart();

        void onFileReceived(FileHeader header, long size);

        void onProgress(FileHeader header, long totalSize, long readSize, float progress);

        void onHeader(FileHeader header);

    }

}
