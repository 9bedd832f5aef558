/*
 * Holds a coupon's code, transaction id and amount, filled from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package in.solralio.dortavel.calculator.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponDetail extends CalcBaseResponse implements Parcelable {
    @SerializedName("cc")
    private String couponCode;

    @SerializedName("txnId")
    private String transactionId;

    /**
     * Kept as a double, unlike the int price in the add-coupon response, so fractional amounts
     * survive both the JSON and the parcel round trips.
     */
    @SerializedName("ca")
    private double couponAmount;

    /**
     * Reads in exactly the order writeToParcel writes: two strings, then one double; changing
     * either side alone misreads every field after the change.
     */
    protected CouponDetail(Parcel in) {
        couponCode = in.readString();
        transactionId = in.readString();
        couponAmount = in.readDouble();
    }

    public static final Creator<CouponDetail> CREATOR = new Creator<CouponDetail>() {
        @Override
        public CouponDetail createFromParcel(Parcel in) {
            return new CouponDetail(in);
        }

        @Override
        public CouponDetail[] newArray(int size) {
            return new CouponDetail[size];
        }
    };

    public String getCouponCode() {
        return couponCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    /**
     * Accepts every instance regardless of the arguments.
     */
    @Override
    public boolean isValid(String validateLabel, boolean checkForPartial) {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponCode);
        dest.writeString(transactionId);
        dest.writeDouble(couponAmount);
    }
}
