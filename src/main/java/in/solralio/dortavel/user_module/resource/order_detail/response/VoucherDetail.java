/*
 * Holds a voucher parsed by Gson and lets it pass between Android components as a Parcelable. The
 * Parcel constructor reads the five fields in the same order and with the same types that
 * writeToParcel writes them, so both must change together.
 */
package in.solralio.dortavel.user_module.resource.order_detail.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class VoucherDetail extends UMBaseResponse<VoucherDetail> implements Parcelable {

    @SerializedName("vce")
    private String voucherCodeEncrypted;

    @SerializedName("vc")
    private String voucherCode;

    /**
     * Parcelled with writeDouble and readDouble, so the full double value survives the Parcel.
     */
    @SerializedName("va")
    private double amount;

    @SerializedName("vp")
    private String pin;

    @SerializedName("vtncl")
    private String tncUrl;

    /**
     * Mirrors writeToParcel: string, string, double, string, string; a mismatch shifts every later
     * read.
     */
    protected VoucherDetail(Parcel in) {
        voucherCodeEncrypted = in.readString();
        voucherCode = in.readString();
        amount = in.readDouble();
        pin = in.readString();
        tncUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voucherCodeEncrypted);
        dest.writeString(voucherCode);
        dest.writeDouble(amount);
        dest.writeString(pin);
        dest.writeString(tncUrl);
    }

    /**
     * No file descriptors are written, so 0 is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a voucher, or an array of vouchers, from a Parcel.
     */
    public static final Creator<VoucherDetail> CREATOR = new Creator<VoucherDetail>() {
        @Override
        public VoucherDetail createFromParcel(Parcel in) {
            return new VoucherDetail(in);
        }

        @Override
        public VoucherDetail[] newArray(int size) {
            return new VoucherDetail[size];
        }
    };

    public String getVoucherCodeEncrypted() {
        return voucherCodeEncrypted;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public double getAmount() {
        return amount;
    }

    public String getPin() {
        return pin;
    }

    public String getTncUrl() {
        return tncUrl;
    }
}
