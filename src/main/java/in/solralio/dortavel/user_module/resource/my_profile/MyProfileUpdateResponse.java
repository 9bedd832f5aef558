/*
 * Gson model of the profile update reply: the status is read from field "s" and the picture URL
 * from "iurl". isValid accepts any reply.
 */
package in.solralio.dortavel.user_module.resource.my_profile;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class MyProfileUpdateResponse extends UMBaseResponse<MyProfileUpdateResponse> {
    @SerializedName("s")
    private int status;

    @SerializedName("iurl")
    private String imageUrl;

    public int getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean isValid(String url, boolean parseBody) {
        return true;
    }
}
