/*
 * Mutable holder that pairs a FileHeader with counters for one transfer; each getter returns the
 * value last stored by its matching setter, with nothing computed.
 */
package in.solralio.dortavel.databackup.wifi.direct.transfer.model;

/**
 * Data structure holding information about a started or on-going file transfer.
 * <p>
 */

public class TransferProgress {
    /**
     * Starts at -1, so getStartTime reports -1 until setStartTime is called.
     */
    private long lastOffset = -1;
    private long bytesDone = 0;
    private long totalBytes = 0;
    private long elapsedTime = 0;
    private FileHeader header;

    public TransferProgress(FileHeader header) {
        this.header = header;
    }

    public long getStartTime() {
        return lastOffset;

    }

    public void setStartTime(final long lastOffset) {
        this.lastOffset = lastOffset;
    }

    public long getTransferredBytes() {
        return bytesDone;
    }

    public void setTransferredBytes(long bytesDone) {
        this.bytesDone = bytesDone;
    }

    /**
     * Returns whatever setRemainingBytes last stored, 0 if it was never called; nothing is
     * subtracted here.
     */
    public long getRemainingBytes() {
        return totalBytes;
    }

    public void setRemainingBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setLastChunkBytes(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public FileHeader getHeader() {
        return header;
    }
}
