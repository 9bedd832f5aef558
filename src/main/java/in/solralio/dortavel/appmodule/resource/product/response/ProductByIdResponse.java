/*
 * Holds the product-by-id response: two CDN URL strings plus a nested product detail, read from
 * the piu, biu and dt JSON keys. It also implements Parcelable so it can be passed in Android
 * bundles or intents. writeToParcel and the Parcel constructor must write and read the same three
 * fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package in.solralio.dortavel.appmodule.resource.product.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.api.BaseResponse;

public class ProductByIdResponse extends BaseResponse<ProductByIdResponse> implements Parcelable {

    @SerializedName("piu")
    private String productCdnUrl;

    @SerializedName("biu")
    private String brandCdnUrl;

    @SerializedName("dt")
    private ProductDetailResponse productDetailResponse;

    public String getProductCdnUrl() {
        return productCdnUrl;
    }

    public void setProductCdnUrl(String productCdnUrl) {
        this.productCdnUrl = productCdnUrl;
    }

    public String getBrandCdnUrl() {
        return brandCdnUrl;
    }

    public void setBrandCdnUrl(String brandCdnUrl) {
        this.brandCdnUrl = brandCdnUrl;
    }

    public ProductDetailResponse getProductDetailResponse() {
        return productDetailResponse;
    }

    public void setProductDetailResponse(ProductDetailResponse productDetailResponse) {
        this.productDetailResponse = productDetailResponse;
    }

    public ProductByIdResponse(String productCdnUrl, String brandCdnUrl, ProductDetailResponse productDetailResponse) {
        this.productCdnUrl = productCdnUrl;
        this.brandCdnUrl = brandCdnUrl;
        this.productDetailResponse = productDetailResponse;
    }

    /**
     * The parent id and strict flag are ignored, and a response counts as valid whenever its
     * product detail is present, even if both URLs are null.
     */
    @Override
    public boolean isValid(String parentId, boolean strict) {
        return productDetailResponse != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productCdnUrl);
        dest.writeString(this.brandCdnUrl);
        // The nested detail is written as a Parcelable together with its class name, so it must
        // itself implement Parcelable and is read back using its own class loader.
        dest.writeParcelable(this.productDetailResponse, 0);
    }

    public ProductByIdResponse() {
    }

    protected ProductByIdResponse(Parcel in) {
        this.productCdnUrl = in.readString();
        this.brandCdnUrl = in.readString();
        this.productDetailResponse = in.readParcelable(ProductDetailResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductByIdResponse> CREATOR = new Parcelable.Creator<ProductByIdResponse>() {
        @Override
        public ProductByIdResponse createFromParcel(Parcel source) {
            return new ProductByIdResponse(source);
        }

        @Override
        public ProductByIdResponse[] newArray(int size) {
            return new ProductByIdResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
