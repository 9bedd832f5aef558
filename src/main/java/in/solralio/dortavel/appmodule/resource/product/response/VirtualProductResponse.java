/*
 * Product response that differs from ProductResponse only in its validity rule: it inherits fields
 * and parceling from BaseProductResponse and is accepted without a productId.
 */
package in.solralio.dortavel.appmodule.resource.product.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class VirtualProductResponse extends BaseProductResponse<VirtualProductResponse> {
    protected VirtualProductResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<VirtualProductResponse> CREATOR = new Parcelable.Creator<VirtualProductResponse>() {
        @Override
        public VirtualProductResponse createFromParcel(Parcel source) {
            return new VirtualProductResponse(source);
        }

        @Override
        public VirtualProductResponse[] newArray(int size) {
            return new VirtualProductResponse[size];
        }
    };

    @Override
    public boolean isValid(String apiName, boolean isScriptSuccess) {
        // A null or empty name or image URI fails; productId is not checked, unlike in
        // ProductResponse.
        return !TextUtils.isEmpty(productName) && !TextUtils.isEmpty(productImageUri);
    }

}
