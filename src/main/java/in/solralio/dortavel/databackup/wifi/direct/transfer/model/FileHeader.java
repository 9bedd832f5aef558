package in.solralio.dortavel.databackup.wifi.direct.transfer.model;

/**
 * Object to share the file information between sender and receiver. The sender serializes it
 * to JSON so that the receiver knows which file is coming and its meta data.
 * The fields and their JSON keys are those of the Wi-Fi backup file header, so a header of
 * either path can go into the same file list.
 * <p>
 */
public class FileHeader extends in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader {

    public FileHeader() {

    }

    public FileHeader(final String name, final String path, final int fileType) throws
            Exception {
        super(name, path, fileType);
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
