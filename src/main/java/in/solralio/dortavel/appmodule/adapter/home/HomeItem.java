/*
 * Pairs a response object with an ItemType tag, so that one list can hold home-screen rows of
 * different shapes.
 */
package in.solralio.dortavel.appmodule.adapter.home;

import in.solralio.api.client.response.ResponseSpec;

public class HomeItem {

    private ItemType type;
    private ResponseSpec response;

    public HomeItem(ItemType type, ResponseSpec response) {
        this.type = type;
        this.response = response;
    }

    public ResponseSpec getResponse() {
        return response;
    }

    public enum ItemType {
        HOME_CARDS, TOP_PRODUCT_LINE, MORE_STUFF, PRODUCT_LINE, SEARCH_VIEW, BANNER, LOADING
    }
}
