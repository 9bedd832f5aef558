/*
 * Parses the banner list under key bl into BannerResponse items; validation always passes.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class BannerListResponse extends AMBaseResponse<BannerListResponse> {

    /**
     * Left null, not empty, when the reply has no bl key, so callers must check before iterating.
     */
    @SerializedName("bl")
    private List<BannerResponse> bannerList;

    public List<BannerResponse> getBannerList() {
        return bannerList;
    }

    @Override
    public boolean isValid(String pAuthToken, boolean isForcedLoggedIn) {
        return true;
    }
}
