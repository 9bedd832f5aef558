/*
 * Carries the reply to a warranty add call: a status code ("sc"), a status message ("sm") and the
 * device detail ("dd"), mapped by Gson's SerializedName keys. It implements Parcelable so the
 * reply can be put in an Intent or Bundle. writeToParcel and the protected Parcel constructor form
 * a pair that must keep one field order.
 */
package in.solralio.dortavel.warranty.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.api.BaseResponse;

public class WarrantyAddResponse extends BaseResponse<WarrantyAddResponse> implements Parcelable{
    @SerializedName("sc")
    private int statusCode;

    @SerializedName("sm")
    private String statusMessage;

    @SerializedName("dd")
    private DeviceDetail deviceDetailResponse;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public DeviceDetail getDeviceDetailResponse() {
        return deviceDetailResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.statusCode);
        dest.writeString(this.statusMessage);
        dest.writeParcelable(this.deviceDetailResponse, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel holds no file descriptors.
        return 0;
    }

    protected WarrantyAddResponse(Parcel in) {
        this.statusCode = in.readInt();
        this.statusMessage = in.readString();
        this.deviceDetailResponse = in.readParcelable(DeviceDetail.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds the object, so its name
     * and type must stay as they are.
     */
    public static final Parcelable.Creator<WarrantyAddResponse> CREATOR = new Parcelable
            .Creator<WarrantyAddResponse>() {
        @Override
        public WarrantyAddResponse createFromParcel(Parcel source) {
            return new WarrantyAddResponse(source);
        }

        @Override
        public WarrantyAddResponse[] newArray(int size) {
            return new WarrantyAddResponse[size];
        }
    };

    @Override
    public boolean isValid(String message, boolean throwError) {
        return true;
    }
}
