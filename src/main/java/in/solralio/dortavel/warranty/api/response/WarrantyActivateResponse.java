/*
 * Holds the reply to a warranty activation call. Gson fills a status code, a status message and
 * one device's details from the JSON keys "sc", "sm" and "dd". The object can travel between
 * Android components as a Parcelable: writeToParcel flattens the three fields, and CREATOR
 * rebuilds them through the Parcel constructor.
 */
package in.solralio.dortavel.warranty.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.api.BaseResponse;

public class WarrantyActivateResponse extends BaseResponse<WarrantyActivateResponse>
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

    protected WarrantyActivateResponse(Parcel in) {
        this.statusCode = in.readInt();
        this.statusMessage = in.readString();
        // The DeviceDetail class loader lets the nested object be found again when the Parcel is
        // unpacked.
        this.deviceDetailResponse = in.readParcelable(DeviceDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<WarrantyActivateResponse> CREATOR = new Parcelable
                .Creator<WarrantyActivateResponse>() {
        @Override
        public WarrantyActivateResponse createFromParcel(Parcel source) {
            return new WarrantyActivateResponse(source);
        }

        @Override
        public WarrantyActivateResponse[] newArray(int size) {
            return new WarrantyActivateResponse[size];
        }
    };

    @Override
    public boolean isValid(String message, boolean throwError) {
        return true;
    }

}
