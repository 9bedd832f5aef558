/*
 * Wraps the ParcelData that CustomerImageUploader reads. The request counts as valid only when
 * that data is present.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.ParcelData;

public class CustomerImageUploadRequest extends UMBaseRequest {

    private ParcelData data;

    public CustomerImageUploadRequest(ParcelData data) {
        this.data = data;
    }

    public ParcelData getData() {
        return data;
    }

    @Override
    public boolean isValid(String authToken) {
        // The authToken argument is ignored; the only failing case is a null data.
        return data!=null;
    }
}
