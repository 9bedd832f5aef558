/*
 * Describes one file for transfer: its name, path, directory, date added, size, checksum, type and
 * piece length. The short @SerializedName keys set the JSON field names that Gson writes when the
 * header is serialized, and the Parcelable methods let Android components pass it around. The
 * three-argument constructor fills the checksum by passing the path to Md5Util. The no-argument
 * constructor leaves every field unset.
 */
package in.solralio.dortavel.databackup.wifi.d.c.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.databackup.wifi.util.Md5Util;

public class FileHeader implements Parcelable {
    /**
     * Rebuilds headers through the protected Parcel constructor.
     */
    public static final Creator<FileHeader> CREATOR = new Creator<FileHeader>() {
        @Override
        public FileHeader createFromParcel(Parcel parcel) {
            return new FileHeader(parcel);
        }

        @Override
        public FileHeader[] newArray(int size) {
            return new FileHeader[size];
        }
    };
    /**
     * These three fields are protected, so subclasses can set them directly; directory has no
     * accessor in this class.
     */
    @SerializedName("fn")
    protected String name;
    @SerializedName("fp")
    protected String path;
    @SerializedName("fd")
    protected String directory;
    @SerializedName("da")
    private String dateAdded;
    @SerializedName("fs")
    private String size;
    @SerializedName("crc")
    private String checksum;
    @SerializedName("ft")
    private int fileType;
    @SerializedName("pl")
    private long pieceLength;

    public FileHeader() {

    }

    public FileHeader(String fileName, String filePath, int fileType) throws Exception {
        this.name = fileName;
        this.path = filePath;
        this.fileType = fileType;
        updateChecksum();
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: six strings, an int, then a
     * long. Any mismatch shifts every later value.
     */
    protected FileHeader(Parcel in) {
        name = in.readString();
        path = in.readString();
        directory = in.readString();
        dateAdded = in.readString();
        size = in.readString();
        checksum = in.readString();
        fileType = in.readInt();
        pieceLength = in.readLong();
    }

    /**
     * Overwrites any earlier checksum, and exceptions from Md5Util reach whoever called the
     * constructor.
     */
    private void updateChecksum() throws Exception {
        checksum = Md5Util.computeMd5(getPath());
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getName() {
        return name;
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

    /**
     * Leaves out pieceLength.
     */
    @Override
    public String toString() {
        return "FileHeader{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", checksum='" + checksum + '\'' +
                ", dir='" + directory + '\'' +
                ", dateAdded='" + dateAdded + '\'' +
                ", size='" + size + '\'' +
                ", fileType='" + fileType + '\'' +
                '}';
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the Parcel layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(path);
        parcel.writeString(directory);
        parcel.writeString(dateAdded);
        parcel.writeString(size);
        parcel.writeString(checksum);
        parcel.writeInt(fileType);
        parcel.writeLong(pieceLength);
    }
}
