/*
 * Pairs a CardType tag with the response object that fills that card.
 */
package in.solralio.dortavel.appmodule.adapter.home;

import in.solralio.api.client.response.ResponseSpec;

public class CardItem {

  public enum CardType {
    HOME_CARDS, TOP_PRODUCT_LINE, MORE_STUFF, PRODUCT_LINE, SEARCH_VIEW, BANNER, LOADING
  }

  private CardType type;
  private ResponseSpec response;

  public CardItem(CardType type, ResponseSpec response) {
    this.type = type;
    this.response = response;
  }

  public ResponseSpec getResponse() {
    return response;
  }
}
