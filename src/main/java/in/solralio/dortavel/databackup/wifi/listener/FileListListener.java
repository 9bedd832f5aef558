/*
 * Callback for a file search: found file headers arrive with their total size, then completion is
 * signalled.
 */
package in.solralio.dortavel.databackup.wifi.listener;

import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileHeader;

import java.util.ArrayList;

/**
 * Listener to return backup data.
 */
public interface FileListListener {
    void onFilesFound(ArrayList<FileHeader> headers, long totalSize);

    void onSearchComplete();
}
