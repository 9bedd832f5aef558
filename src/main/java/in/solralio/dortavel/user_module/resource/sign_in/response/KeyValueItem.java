/*
 * Carries a key, a string value and an integer type as an Android Parcelable, and CREATOR rebuilds
 * instances through the protected parcel constructor.
 */
package in.solralio.dortavel.user_module.resource.sign_in.response;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValueItem implements Parcelable {
    private String key;
    private String value;
    private int type;

    public static final Creator<KeyValueItem> CREATOR = new Creator<KeyValueItem>() {
        @Override
        public KeyValueItem createFromParcel(Parcel in) {
            return new KeyValueItem(in);
        }

        @Override
        public KeyValueItem[] newArray(int size) {
            return new KeyValueItem[size];
        }
    };

    public KeyValueItem(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    /**
     * Reads key, type and value in the same order writeToParcel writes them. Parcel stores no
     * field names, so reordering either side would misread every field after the change.
     */
    protected KeyValueItem(Parcel in) {
        key = in.readString();
        type = in.readInt();
        value = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(type);
        dest.writeString(value);
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
