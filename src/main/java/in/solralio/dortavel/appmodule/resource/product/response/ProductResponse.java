/*
 * Product response that takes its fields and parceling from BaseProductResponse and adds only a
 * validity rule and the Parcelable creator, which rebuilds instances through the protected Parcel
 * constructor.
 */
package in.solralio.dortavel.appmodule.resource.product.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ProductResponse extends BaseProductResponse<ProductResponse> {

    public ProductResponse() {
    }
    protected ProductResponse(Parcel in) {
        super(in);

    }

    @Override
    public boolean isValid(String apiName, boolean isScriptSuccess) {
        // TextUtils.isEmpty treats null and "" alike, so a missing id, name or image URI makes the
        // response invalid; apiName and isScriptSuccess are not consulted.
        return !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(productName) && !TextUtils.isEmpty(productImageUri);
    }

    public static final Parcelable.Creator<ProductResponse> CREATOR = new Parcelable.Creator<ProductResponse>() {
        @Override
        public ProductResponse createFromParcel(Parcel source) {
            return new ProductResponse(source);
        }

        @Override
        public ProductResponse[] newArray(int size) {
            return new ProductResponse[size];
        }
    };
}
