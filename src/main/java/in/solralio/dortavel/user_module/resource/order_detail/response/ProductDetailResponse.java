/*
 * Carries one product's details, parsed by Gson from short JSON keys such as "pn" and "bp". It can
 * be passed between Android components as a Parcelable. writeToParcel puts the ten fields into a
 * Parcel in a fixed order, and CREATOR calls the Parcel constructor, which reads them back in that
 * same order.
 */
package in.solralio.dortavel.user_module.resource.order_detail.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class ProductDetailResponse extends UMBaseResponse<ProductDetailResponse> implements Parcelable {

    @SerializedName("cdn")
    private String contentDeliveryNetwork;
    @SerializedName("iu")
    private String imageUri;
    @SerializedName("in")
    private String imageName;
    @SerializedName("pn")
    private String productName;
    @SerializedName("pli")
    private int productLineId;
    @SerializedName("pln")
    private String productLineName;
    @SerializedName("bp")
    private int basePrice;
    @SerializedName("id")
    private int productId;
    @SerializedName("bi")
    private int brandId;
    @SerializedName("bn")
    private String brandName;

    /**
     * Reads the fields in the exact order writeToParcel writes them: four strings, an int, a
     * string, three ints, then a string. Reading an int where a string was written, or the
     * reverse, would shift every later field, so change both methods together.
     */
    protected ProductDetailResponse(Parcel in) {
        contentDeliveryNetwork = in.readString();
        imageUri = in.readString();
        imageName = in.readString();
        productName = in.readString();
        productLineId = in.readInt();
        productLineName = in.readString();
        basePrice = in.readInt();
        productId = in.readInt();
        brandId = in.readInt();
        brandName = in.readString();
    }

    /**
     * Returns 0 because the written fields are only strings and ints, with no file descriptors
     * that need flagging.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them. The flags argument i
     * is not used. A field added here must be read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(contentDeliveryNetwork);
        parcel.writeString(imageUri);
        parcel.writeString(imageName);
        parcel.writeString(productName);
        parcel.writeInt(productLineId);
        parcel.writeString(productLineName);
        parcel.writeInt(basePrice);
        parcel.writeInt(productId);
        parcel.writeInt(brandId);
        parcel.writeString(brandName);
    }

    /**
     * Android rebuilds parcelled objects through this public static field named CREATOR.
     * createFromParcel hands the Parcel to the protected constructor, and newArray makes an empty
     * typed array of the requested size.
     */
    public static final Creator<ProductDetailResponse> CREATOR = new Creator<ProductDetailResponse>() {
        @Override
        public ProductDetailResponse createFromParcel(Parcel in) {
            return new ProductDetailResponse(in);
        }

        @Override
        public ProductDetailResponse[] newArray(int size) {
            return new ProductDetailResponse[size];
        }

    };

    public String getContentDeliveryNetwork() {
        return contentDeliveryNetwork;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getImageName() {
        return imageName;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public int getBasePrice() {
        return basePrice;
    }

    public int getProductId() {
        return productId;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
