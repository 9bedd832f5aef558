/*
 * Product entry that Gson fills from short JSON keys and that also travels between Android
 * components as a Parcelable. writeToParcel flattens the seven fields, and CREATOR rebuilds a copy
 * through the Parcel constructor, which must read the same values in the same order they were
 * written. Getters and setters expose every field.
 */
package in.solralio.dortavel.appmodule.resource.product.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class TopPriceProduct extends AMBaseResponse implements Parcelable {

    /**
     * The JSON keys are two-letter abbreviations, so renaming a Java field leaves mapping intact,
     * but changing a SerializedName value changes which JSON key fills the field.
     */
    @SerializedName("pi")
    private String productId;

    @SerializedName("pn")
    private String productName;

    @SerializedName("bn")
    private String brandName;

    @SerializedName("pa")
    private int productAge;

    @SerializedName("op")
    private int offeredPrice;

    /**
     * Unlike the other fields, imageUri is protected, so subclasses can read and set it directly
     * without the accessors.
     */
    @SerializedName("iu")
    protected String imageUri;

    @SerializedName("in")
    private String imageName;

    @Override
    public boolean isValid(String apiName, boolean isScriptSuccess) {
        // Every instance counts as valid whatever its contents, even when all string fields are
        // null.
        return true;
    }

    /**
     * Parcel data is an untyped sequence, so these reads must match the order of writeToParcel
     * exactly; moving one read or write shifts every later value into the wrong field.
     */
    protected TopPriceProduct(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        brandName = in.readString();
        productAge = in.readInt();
        offeredPrice = in.readInt();
        imageUri = in.readString();
        imageName = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(brandName);
        dest.writeInt(productAge);
        dest.writeInt(offeredPrice);
        dest.writeString(imageUri);
        dest.writeString(imageName);

    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    public static final Parcelable.Creator<TopPriceProduct> CREATOR = new Parcelable.Creator<TopPriceProduct>() {
        @Override
        public TopPriceProduct createFromParcel(Parcel source) {
            return new TopPriceProduct(source);
        }

        @Override
        public TopPriceProduct[] newArray(int size) {
            return new TopPriceProduct[size];
        }
    };

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getProductAge() {
        return productAge;
    }

    public void setProductAge(int productAge) {
        this.productAge = productAge;
    }

    public int getOfferedPrice() {
        return offeredPrice;
    }

    public void setOfferedPrice(int offeredPrice) {
        this.offeredPrice = offeredPrice;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
