/*
 * Converts a byte count into a ScanStatus whose status holds a unit label and whose progress holds
 * the value scaled to that unit, picking the largest of GB, MB and KB that the count reaches.
 */
package in.solralio.dortavel.util;

import in.solralio.dortavel.stickyfeature.d.ScanStatus;

public class FileSizeFactory {
    public static ScanStatus toFileSize(long bytes) {
        long megabyte = 1024 * 1024;
        long gigabyte = megabyte * 1024L;
        ScanStatus scanStatus = new ScanStatus();
        // Thresholds are inclusive, so 1572864 bytes gives "MB" with 1.5, and exactly 1024 bytes
        // gives "KB" with 1.0.
        if (bytes >= gigabyte) {
            scanStatus.setStatus("GB");
            scanStatus.setProgress(((float) bytes) / ((float) gigabyte));
        } else if (bytes >= megabyte) {
            scanStatus.setStatus("MB");
            scanStatus.setProgress(((float) bytes) / ((float) megabyte));
        } else if (bytes >= 1024) {
            scanStatus.setStatus("KB");
            scanStatus.setProgress(((float) bytes) / 1024);
        } else {
            scanStatus.setStatus("B");
            scanStatus.setProgress((float) bytes);
        }
        return scanStatus;
    }
}
