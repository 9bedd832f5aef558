/*
 * One row of a product list: ids, names, brand, sales and price numbers, image uris and names, a
 * variant flag and a brand id. Gson reads them from short keys, and the class is parcelled for
 * passing between components. ProductListResponse holds a list of these under "dt" and rebuilds
 * them through CREATOR. hasVariant turns the byte under "vir" into a boolean for callers.
 */
package in.solralio.dortavel.appmodule.resource.product.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class ProductItemResponse extends AMBaseResponse implements Parcelable{

    @SerializedName("pi")
    private String productId;

    @SerializedName("pn")
    private String productName;

    @SerializedName("bn")
    private String brandName;

    /**
     * Parsed as an int, so a non-numeric value under "ds" makes Gson fail the parse.
     */
    @SerializedName("ds")
    private int deviceSold;

    /**
     * Uses the same "cm" key as BaseProductResponse's currentMOP, exposed here as currentPrice.
     */
    @SerializedName("cm")
    private int currentPrice;

    /**
     * Protected, and the only field a subclass can read without going through a getter.
     */
    @SerializedName("cdn")
    protected String contentDeliveryNetwork;

    @SerializedName("piu")
    private String productImageUri;

    @SerializedName("biu")
    private String brandImageUri;

    @SerializedName("pin")
    private String productImageName;

    @SerializedName("bin")
    private String brandImageName;

    /**
     * Written with writeByte and read with readByte, so the one-byte value survives parcelling
     * unchanged.
     */
    @SerializedName("vir")
    private byte variant;

    @SerializedName("bid")
    private int brandId;


    /**
     * Reads twelve fields in writeToParcel's exact order: three strings, two ints, five strings, a
     * byte and an int.
     * Inserting a field on only one side shifts every later value.
     */
    protected ProductItemResponse(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        brandName = in.readString();
        deviceSold = in.readInt();
        currentPrice = in.readInt();
        contentDeliveryNetwork = in.readString();
        productImageUri = in.readString();
        brandImageUri = in.readString();
        productImageName = in.readString();
        brandImageName = in.readString();
        // Parcel stores a byte in a full int slot, so this read still takes one int-sized step in
        // the sequence.
        variant = in.readByte();
        brandId = in.readInt();
    }

    /**
     * ProductListResponse uses this through Parcel.createTypedArrayList, and newArray sizes arrays
     * for the framework.
     */
    public static final Creator<ProductItemResponse> CREATOR = new Creator<ProductItemResponse>() {
        public ProductItemResponse create(Parcel in) {
            return new ProductItemResponse(in);
        }

        public ProductItemResponse[] createArray(int size) {
            return new ProductItemResponse[size];
        }

        @Override
        public ProductItemResponse createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public ProductItemResponse[] newArray(int size) {
            return createArray(size);
        }

    };

    /**
     * Writes the mirror image of the Parcel constructor; flags is not used because no nested
     * Parcelable is written.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(brandName);
        dest.writeInt(deviceSold);
        dest.writeInt(currentPrice);
        dest.writeString(contentDeliveryNetwork);
        dest.writeString(productImageUri);
        dest.writeString(brandImageUri);
        dest.writeString(productImageName);
        dest.writeString(brandImageName);
        dest.writeByte(variant);
        dest.writeInt(brandId);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores both arguments and reports every item as valid, even with a null productId.
     */
    @Override
    public boolean isValid(String error, boolean toAlert) {
        return true;
    }


    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getDeviceSold() {
        return deviceSold;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public String getContentDeliveryNetwork() {
        return contentDeliveryNetwork;
    }

    public String getProductImageUri() {
        return productImageUri;
    }

    public String getBrandImageUri() {
        return brandImageUri;
    }

    public String getProductImageName() {
        return productImageName;
    }

    public String getBrandImageName() {
        return brandImageName;
    }

    /**
     * True only when "vir" is 1.
     */
    public boolean hasVariant() {
        return variant == 1;
    }

    public int getBrandId() {
        return brandId;
    }
}
