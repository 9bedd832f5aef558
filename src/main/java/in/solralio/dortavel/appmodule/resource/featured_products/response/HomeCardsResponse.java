/*
 * Wraps the home-cards reply: a card list under dt, a CDN base under cdn and a title under _t. Its
 * methods find, add and remove the current-device card by scanning the list for an action type of
 * cdevice.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.ArrayList;
import java.util.List;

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
     * The current-device card is the one whose action is "cdevice" (ActionType.CURRENT_DEVICE);
     * there is at most one.
     */
    public boolean hasCurrentDeviceCard() {
        return getCurrentDeviceCard() != null;
    }

    public HomeCard getCurrentDeviceCard() {
        // Returns the first match in list order. The comparison ignores case, so CDEVICE also
        // matches, and cards without an action are skipped. A null list gives null.
        if (cardList != null) {
            for (HomeCard card : cardList) {
                if (card.getActionResponse() != null
                        && "cdevice".equalsIgnoreCase(card.getActionResponse().getActionType())) {
                    return card;
                }
            }
        }
        return null;
    }

    public void addHomeCard(HomeCard card) {
        // Creates the list on the first add, since Gson leaves it null when dt is missing.
        if (cardList == null) {
            cardList = new ArrayList<>();
        }
        cardList.add(card);
    }

    public void removeCurrentDeviceCard() {
        HomeCard card = getCurrentDeviceCard();
        if (card != null) {
            // Reached only after a match, so cardList is non-null here; List.remove drops the
            // first element equal to that card.
            cardList.remove(card);
        }
    }

    public String getTitle() {
        return "Find Guaranteed Selling Price";
    }

    @Override
    public boolean isValid(String pAuthToken, boolean isForcedLoggedIn) {
        return true;
    }
}
