/*
 * Product-list response holding a list of ProductItemResponse rows under "dt", a nested
 * ProductResponse under "p" and a button text. Gson parses it, and it is parcelled as the list,
 * then the nested product, then the string. The list is rebuilt through
 * ProductItemResponse.CREATOR, and the nested product through readParcelable with
 * ProductResponse's class loader. ProductListApi returns calls of this type.
 */
package in.solralio.dortavel.appmodule.resource.product.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class ProductListResponse extends AMBaseResponse<ProductListResponse> implements Parcelable {

    @SerializedName("dt")
    private List<ProductItemResponse> productList;

    @SerializedName("p")
    private ProductResponse productDetail;

    @SerializedName("bt")
    private String buttonText;

    protected ProductListResponse(Parcel in) {
        productList = in.createTypedArrayList(ProductItemResponse.CREATOR);
        // A null productDetail written by writeParcelable reads back as null, so a list-only
        // response survives the round trip.
        productDetail = in.readParcelable(ProductResponse.class.getClassLoader());
        buttonText = in.readString();
    }

    public static final Creator<ProductListResponse> CREATOR = new Creator<ProductListResponse>() {
        public ProductListResponse create(Parcel in) {
            return new ProductListResponse(in);
        }

        public ProductListResponse[] createArray(int size) {
            return new ProductListResponse[size];
        }

        @Override
        public ProductListResponse createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public ProductListResponse[] newArray(int size) {
            return createArray(size);
        }

    };

    /**
     * The order must match the Parcel constructor; flags is passed on to the nested
     * ProductResponse.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(productList);
        dest.writeParcelable(productDetail, flags);
        dest.writeString(buttonText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Accepts any arguments and returns true, even with a null productList.
     */
    @Override
    public boolean isValid(String error, boolean toAlert) {
        return true;
    }


    public List<ProductItemResponse> getProductList() {
        return productList;
    }

    public ProductResponse getProductDetail() {
        return productDetail;
    }

    public String getButtonText() {
        return buttonText;
    }
}
