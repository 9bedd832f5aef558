/*
 * Send progress callback; WifiDirectManager's receiver feeds it onAllFilesSent and onProgress from
 * send task results.
 */
package in.solralio.dortavel.databackup.wifi.listener;

/**
 * Listener for transfer progress
 */
public interface TransferProgressListener {

    void onStart();

    void onAllFilesSent();
    void onProgress(int currentIndex, int length, long bytesWifiTransfered, float speedInMbps);
}
