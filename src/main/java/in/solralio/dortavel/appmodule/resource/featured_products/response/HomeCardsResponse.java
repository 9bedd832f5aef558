package in.solralio.dortavel.appmodule.resource.featured_products.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

/**
 * Home card list together with its CDN base URL.
 */
public class HomeCardsResponse extends AMBaseResponse<HomeCardsResponse> {

    @SerializedName("dt")
    private List<HomeCard> cardList;

    @SerializedName("cdn")
    private String cdnUrl;

    @SerializedName("_t")
    private String title;

    public List<HomeCard> getCardList() {
        return cardList;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    /**
     * Always returns this fixed text, whatever "_t" holds.
     */
    public String getTitle() {
        return "Find Guaranteed Selling Price";
    }

    @Override
    public boolean isValid(String pAuthToken, boolean isForcedLoggedIn) {
        return true;
    }
}
