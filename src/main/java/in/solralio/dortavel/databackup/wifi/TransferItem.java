/*
 * Holds one transfer entry's name, type, total size and bytes transferred so far. It flattens
 * these into an Android Parcel so the entry can be passed between components. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them: name, type, size,
 * transferred.
 */
package in.solralio.dortavel.databackup.wifi;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferItem implements Parcelable {
    String name;
    int type;
    /**
     * Starts at zero; after construction only setTransferred or the Parcel constructor sets it.
     */
    long transferred = 0L;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getTransferred() {
        return transferred;
    }

    public void setTransferred(long transferred) {
        this.transferred = transferred;
    }

    public long getSize() {
        return size;
    }

    long size = 0L;

    public TransferItem(String name, int type, long size) {
        this.name = name;
        this.type = type;
        this.size = size;
    }

    /**
     * Field order must match writeToParcel; swapping the two readLong calls would exchange size
     * and transferred without any error.
     */
    public TransferItem(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.size = in.readLong();
        this.transferred = in.readLong();
    }

    public static final Creator<TransferItem> CREATOR = new Creator<TransferItem>() {
        @Override
        public TransferItem createFromParcel(Parcel in) {
            return new TransferItem(in);
        }

        @Override
        public TransferItem[] newArray(int size) {
            return new TransferItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeLong(this.size);
        dest.writeLong(this.transferred);
    }

}
