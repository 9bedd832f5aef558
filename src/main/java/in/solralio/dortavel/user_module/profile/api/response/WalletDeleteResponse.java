/*
 * Models a wallet delete reply holding only the integer status under JSON key "sc", and parcels it
 * as a single int. It extends BaseResponse directly rather than WalletBaseResponse, so it defines
 * its own isValid, which also returns true unconditionally. A missing key leaves status at 0.
 */
package in.solralio.dortavel.user_module.profile.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.api.BaseResponse;

public class WalletDeleteResponse extends BaseResponse<WalletDeleteResponse> implements Parcelable {

    @SerializedName("sc")
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reads the single int that writeToParcel writes. Any new field must be added to both methods
     * in the same order.
     */
    protected WalletDeleteResponse(Parcel in) {
        this.status = in.readInt();
    }

    @Override
    public boolean isValid(String version, boolean checkStatus) {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
    }

    public static final Creator<WalletDeleteResponse> CREATOR = new Creator<WalletDeleteResponse>() {
        @Override
        public WalletDeleteResponse createFromParcel(Parcel source) {
            return new WalletDeleteResponse(source);
        }

        @Override
        public WalletDeleteResponse[] newArray(int size) {
            return new WalletDeleteResponse[size];
        }
    };
}
