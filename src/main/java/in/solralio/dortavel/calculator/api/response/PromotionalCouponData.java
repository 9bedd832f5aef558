/*
 * Holds a promotional coupon's image location and name, its code and a help text. Gson fills the
 * fields from JSON keys, the setters let callers replace any of the four afterwards, and the
 * Parcelable methods copy all four strings in one fixed order.
 */
package in.solralio.dortavel.calculator.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromotionalCouponData extends CalcBaseResponse<PromotionalCouponData> implements Parcelable{

    @SerializedName ("piu")
    private String imageUri;

    @SerializedName ("pin")
    private String imageName;

    @SerializedName ("pcc")
    private String couponCode;

    @SerializedName("ht")
    private String helpText;

    /**
     * The constructor is public, so code outside the CREATOR can also build an instance from a
     * Parcel. The Parcel must be positioned at data written by writeToParcel, because the
     * constructor reads imageUri, imageName, couponCode and helpText in that sequence.
     */
    public PromotionalCouponData(Parcel in) {
        this.imageUri = in.readString();
        this.imageName = in.readString();
        this.couponCode = in.readString();
        this.helpText = in.readString();
    }

    public static final Parcelable.Creator<PromotionalCouponData> CREATOR = new Parcelable.Creator<PromotionalCouponData>() {
        @Override
        public PromotionalCouponData createFromParcel(Parcel source) {
            return new PromotionalCouponData(source);
        }

        @Override
        public PromotionalCouponData[] newArray(int size) {
            return new PromotionalCouponData[size];
        }
    };

    public String getImageUri() {
        return imageUri;
    }

    public String getImageName() {
        return imageName;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setImageUri(String newImageUri) {
        imageUri = newImageUri;
    }

    public void setImageName(String newImageName) {
        imageName = newImageName;
    }

    public void setCouponCode(String newCouponCode) {
        couponCode = newCouponCode;
    }

    public void setHelpText(String newHelpText) {
        helpText = newHelpText;
    }

    public String getHelpText() {
        return helpText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any values set through the setters before this call are the ones written, because the fields
     * are read at call time.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUri);
        dest.writeString(imageName);
        dest.writeString(couponCode);
        dest.writeString(helpText);
    }

}
