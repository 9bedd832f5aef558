/*
 * One banner: an image URL (iurl), a name (na) and an action, all read-only after Gson fills them;
 * validation always passes.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class BannerResponse extends AMBaseResponse<BannerResponse> {
    /**
     * Gson builds this from the object under a using ActionResponse's at and ad keys; it stays
     * null when a is absent.
     */
    @SerializedName("a")
    private ActionResponse action;

    @SerializedName("iurl")
    private String imageUrl;

    @SerializedName("na")
    private String name;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public ActionResponse getAction() {
        return action;
    }

    @Override
    public boolean isValid(String pAuthToken, boolean isForcedLoggedIn) {
        return true;
    }
}
