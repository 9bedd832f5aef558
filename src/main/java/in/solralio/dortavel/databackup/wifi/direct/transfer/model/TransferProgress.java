package in.solralio.dortavel.databackup.wifi.direct.transfer.model;

/**
 * Data structure holding information about a started or on-going file transfer.
 * <p>
 */

public class TransferProgress {
    private long lastOffset = -1;
    private long bytesDone = 0;
    private long totalBytes = 0;
    private long elapsedTime = 0;
    private FileHeader header;

    public TransferProgress(FileHeader header) {
        this.header = header;
    }

    public long getLastOffset() {
        return lastOffset;

    }

    public void setLastOffset(final long lastOffset) {
        this.lastOffset = lastOffset;
    }

    public long getBytesDone() {
        return bytesDone;
    }

    public void setBytesDone(long bytesDone) {
        this.bytesDone = bytesDone;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public FileHeader getHeader() {
        return header;
    }
}
