/*
 * Gson-mapped reply holding only an image URL read from key "iurl".
 */
package in.solralio.dortavel.user_module.resource.sign_in.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class ImageUploadResponse extends UMBaseResponse<ImageUploadResponse> {

    @SerializedName("iurl")
    private String imageUrl;

    @Override
    public boolean isValid(String errorMessage, boolean showToastOnFailure) {
        // Accepts every reply, so a missing "iurl" surfaces only as a null from getImageUrl.
        return true;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
