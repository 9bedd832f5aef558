/*
 * Gson-mapped reply to a customer image upload: status from key "s", image id from "id".
 */
package in.solralio.dortavel.user_module.resource.sign_in.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class CustomerUploadImageResponse extends UMBaseResponse<CustomerUploadImageResponse> {

    @SerializedName("s")
    private int status;

    @SerializedName("id")
    private String imageId;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status == 1;
    }

    public String getImageId() {
        return imageId;
    }

    @Override
    public boolean isValid(String errorMessage, boolean showToastOnFailure) {
        // Status 0 with a non-empty id passes here though isSuccess needs exactly 1; a negative
        // status or empty id fails.
        return status >= 0 && !ValidationUtils.isEmpty(imageId);
    }
}
