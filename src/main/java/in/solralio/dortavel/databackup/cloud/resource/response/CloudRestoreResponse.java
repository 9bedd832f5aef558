package in.solralio.dortavel.databackup.cloud.resource.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.databackup.api.response.DBBaseResponse;

public class CloudRestoreResponse extends DBBaseResponse implements Parcelable {

    @SerializedName("dt")
    private String date;
    @SerializedName("dn")
    private String deviceName;
    @SerializedName("lrt")
    private String lastRestoreTime;
    @SerializedName("url")
    private String url;
    @SerializedName("tk")
    private String token;
    private boolean isChecked;
    private int backUpType;

    public static final Creator<CloudRestoreResponse> CREATOR = new Creator<CloudRestoreResponse>() {
        @Override
        public CloudRestoreResponse createFromParcel(Parcel in) {
            return new CloudRestoreResponse(in);
        }

        @Override
        public CloudRestoreResponse[] newArray(int size) {
            return new CloudRestoreResponse[size];
        }
    };

    /**
     * All fields pass unchecked, and url and token may be null.
     */
    @Override
    public boolean isValid(String s, boolean b) {
        return true;
    }

    /**
     * The order must mirror writeToParcel: five strings, then the checked flag as one byte.
     * backUpType is not part of the parcel and reads back as 0.
     */
    protected CloudRestoreResponse(Parcel in) {
        date = in.readString();
        deviceName = in.readString();
        lastRestoreTime = in.readString();
        url = in.readString();
        token = in.readString();
        isChecked = in.readByte() == 1;
    }

    public String getDate() {
        return date;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getLastRestoreTime() {
        return lastRestoreTime;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public int getBackUpType() {
        return backUpType;
    }

    public void setBackUpType(int backUpType) {
        this.backUpType = backUpType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(date);
        parcel.writeString(deviceName);
        parcel.writeString(lastRestoreTime);
        parcel.writeString(url);
        parcel.writeString(token);
        // Written as 1 for true and 0 for false. The reader treats only 1 as checked.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }
}
