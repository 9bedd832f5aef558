/*
 * Parcelable holder for a session record (token, contact fields, a type and label, a timestamp, a
 * reference and a count), so the record can be passed between Android components. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and keeping both
 * sequences identical is what lets the record survive a round trip. Type and label are fixed at
 * construction, while the other fields are filled later through setters.
 */
package in.solralio.dortavel.user_module.resource.sign_in;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionInfo implements Parcelable {

    private String token;
    private String email;
    private String phone;
    private int type;
    private String label;
    private long timestamp;
    private String reference;
    private int count;

    public SessionInfo(int type, String label) {
        this.type = type;
        this.label = label;
    }

    /**
     * Must mirror writeToParcel field by field; reading a long where a String was written, for
     * instance, shifts every later value.
     */
    protected SessionInfo(Parcel in) {
        token = in.readString();
        email = in.readString();
        phone = in.readString();
        type = in.readInt();
        label = in.readString();
        timestamp = in.readLong();
        reference = in.readString();
        count = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<SessionInfo> CREATOR = new Creator<SessionInfo>() {
        @Override
        public SessionInfo createFromParcel(Parcel in) {
            return new SessionInfo(in);
        }

        @Override
        public SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeInt(type);
        dest.writeString(label);
        dest.writeLong(timestamp);
        dest.writeString(reference);
        dest.writeInt(count);

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLabel() {
        return label;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
