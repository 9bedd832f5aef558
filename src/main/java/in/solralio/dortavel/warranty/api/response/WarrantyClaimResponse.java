/*
 * Models the reply to a warranty claim call: Gson maps "sc", "sm" and "dd" onto a status code,
 * message and device detail. The Parcelable methods let the same object be handed between screens.
 * The writer and the Parcel constructor read and write fields in one fixed sequence, and CREATOR
 * is the only route that rebuilds an instance from a Parcel.
 */
package in.solralio.dortavel.warranty.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.api.BaseResponse;

public class WarrantyClaimResponse extends BaseResponse<WarrantyClaimResponse>
        implements Parcelable {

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
        return 0;
    }

    protected WarrantyClaimResponse(Parcel in) {
        // The reads mirror writeToParcel one for one; reading the String before the int would
        // shift every value.
        this.statusCode = in.readInt();
        this.statusMessage = in.readString();
        this.deviceDetailResponse = in.readParcelable(DeviceDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<WarrantyClaimResponse> CREATOR = new Parcelable
            .Creator<WarrantyClaimResponse>() {
        @Override
        public WarrantyClaimResponse createFromParcel(Parcel source) {
            return new WarrantyClaimResponse(source);
        }

        @Override
        public WarrantyClaimResponse[] newArray(int size) {
            return new WarrantyClaimResponse[size];
        }
    };

    @Override
    public boolean isValid(String message, boolean throwError) {
        return true;
    }
}
