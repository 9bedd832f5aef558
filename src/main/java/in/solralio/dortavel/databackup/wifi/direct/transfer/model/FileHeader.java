package in.solralio.dortavel.databackup.wifi.direct.transfer.model;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.databackup.wifi.util.Md5Util;

/**
 * Object to share the file information between sender and receiver. The sender serializes it
 * to JSON so that the receiver knows which file is coming and its meta data.
 * If annotation not defined than parameter name will be used for JSON Key
 * <p>
 */
public class FileHeader {

    @SerializedName("fn")
    protected String name;

    @SerializedName("fp")
    protected String path;

    @SerializedName("crc")
    private String checksum;

    @SerializedName("fd")
    protected String dir;

    @SerializedName("da")
    private String dateAdded;

    @SerializedName("fs")
    private String size;

    /**
     * file type
     */
    @SerializedName("ft")
    private int fileType;

    @SerializedName("pl")
    private long pieceLength;

    public FileHeader() {

    }

    public FileHeader(final String name, final String path, final int fileType) throws
            Exception {

        this.name = name;
        this.path = path;
        this.fileType = fileType;
        this.computeChecksum();
    }

    /**
     * Calculate the checksum for current file by using {@link Md5Util#computeMd5(String)} on
     * its path
     *
     * @throws Exception if the checksum can not be computed
     */
    private void computeChecksum() throws Exception {
        this.checksum = Md5Util.computeMd5(getPath());
    }

    ///////////////////////////////////////////////////////////////////////////
    // Getters/Setters
    ///////////////////////////////////////////////////////////////////////////

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FileHeader{");
        sb.append("name='").append(name).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append(", checksum='").append(checksum).append('\'');
        sb.append(", dir='").append(dir).append('\'');
        sb.append(", dateAdded='").append(dateAdded).append('\'');
        sb.append(", size='").append(size).append('\'');
        sb.append(", fileType='").append(fileType).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getPieceLength() {
        return pieceLength;
    }

    public void setPieceLength(long pieceLength) {
        this.pieceLength = pieceLength;
    }
}
