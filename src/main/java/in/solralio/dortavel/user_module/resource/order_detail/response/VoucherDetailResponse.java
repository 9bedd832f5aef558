/*
 * Holds a voucher's amount and code, parsed by Gson from the keys "am" and "cd". It can be sent
 * between Android components as a Parcelable: writeToParcel writes a double and then a string, and
 * CREATOR rebuilds the object through the Parcel constructor.
 */
package in.solralio.dortavel.user_module.resource.order_detail.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class VoucherDetailResponse extends UMBaseResponse implements Parcelable {


    @SerializedName("am")
    private double voucherAmount;
    @SerializedName("cd")
    private String voucherCode;

    /**
     * Reads the double before the string to match the order in writeToParcel. Swapping either side
     * would misread both values.
     */
    protected VoucherDetailResponse(Parcel in) {
        voucherAmount = in.readDouble();
        voucherCode = in.readString();
    }

    public double getVoucherAmount() {
        return voucherAmount;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    /**
     * Android needs this public static CREATOR to turn a Parcel back into a VoucherDetailResponse,
     * and newArray gives typed arrays for parcelled lists.
     */
    public static final Creator<VoucherDetailResponse> CREATOR = new Creator<VoucherDetailResponse>() {
        @Override
        public VoucherDetailResponse createFromParcel(Parcel in) {
            return new VoucherDetailResponse(in);
        }

        @Override
        public VoucherDetailResponse[] newArray(int size) {
            return new VoucherDetailResponse[size];
        }

    };

    /**
     * Writes the amount first and the code second. The flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(voucherAmount);
        parcel.writeString(voucherCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
