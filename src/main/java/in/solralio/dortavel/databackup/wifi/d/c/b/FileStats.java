/*
 * Holds the start time and byte counts for one file's transfer alongside its FileHeader.
 * bytesToReceive and bytesSend have only setters, so they can be read back only through toString.
 */
package in.solralio.dortavel.databackup.wifi.d.c.b;

public class FileStats {
    private long startTime;
    private long bytesReceived;
    private long bytesToReceive;
    private long bytesSend;
    private FileHeader fileHeader;

    public FileStats(FileHeader fileHeader) {
        // -1 stays until setStartTime is called, marking that no start has been recorded.
        startTime = -1;
        bytesReceived = 0;
        bytesToReceive = 0;
        bytesSend = 0;
        this.fileHeader = fileHeader;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public void setBytesToReceive(long bytesToReceive) {
        this.bytesToReceive = bytesToReceive;
    }

    public void setBytesSend(long bytesSend) {
        this.bytesSend = bytesSend;
    }

    @Override
    public String toString() {
        return "FileStats{" +
                "startTime=" + startTime +
                ", bytesReceived=" + bytesReceived +
                ", bytesToReceive=" + bytesToReceive +
                ", bytesSend=" + bytesSend +
                ", fileHeader=" + fileHeader +
                '}';
    }
}
