/*
 * A product entry that Gson fills from JSON and that can also move between Android components as a
 * Parcelable. Each item may hold variant items of the same type under "dt", so a tree of products
 * is parsed and parcelled recursively. The Parcel constructor and writeToParcel must stay in step
 * field by field.
 */
package in.solralio.dortavel.appmodule.resource.brands.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class BrandProductItem extends AMBaseResponse implements Parcelable{

    @SerializedName("pi")
    private String productId;

    @SerializedName("pn")
    private String productName;

    /**
     * Unlike its sibling fields this one is protected, so subclasses can reach it directly.
     */
    @SerializedName("iu")
    protected String imageUri;

    @SerializedName("in")
    private String imageName;

    @SerializedName("lt")
    private int layoutType;

    @SerializedName("dt")
    private List<BrandProductItem> varients;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    protected BrandProductItem(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        imageUri = in.readString();
        imageName = in.readString();
        layoutType = in.readInt();
        // Rebuilds nested variants through the same CREATOR, recursing once per level of nesting.
        varients = in.createTypedArrayList(BrandProductItem.CREATOR);
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public List<BrandProductItem> getVarients() {
        return varients;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getImageName() {
        return imageName;
    }

    public int getLayoutType() {
        return layoutType;
    }

    /**
     * Accepts every item, including ones with null ids or names.
     */
    @Override
    public boolean isValid(String className, boolean deepCheck) {
        return true;
    }

    public static final Creator<BrandProductItem> CREATOR = new Creator<BrandProductItem>() {
        @Override
        public BrandProductItem createFromParcel(Parcel in) {
            return new BrandProductItem(in);
        }

        @Override
        public BrandProductItem[] newArray(int size) {
            return new BrandProductItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(imageUri);
        dest.writeString(imageName);
        dest.writeInt(layoutType);
        dest.writeTypedList(varients);
    }
}
