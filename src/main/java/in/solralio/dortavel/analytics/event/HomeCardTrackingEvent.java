/*
 * Records an interaction with a home card: its position, the total number of cards and the
 * marketing event name. getInteractionType reports the value of InteractionType.HOME_CARD. getKey
 * is not overridden here, so the event key comes from BaseHomeScreenTrackingEvent or above.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class HomeCardTrackingEvent extends BaseHomeScreenTrackingEvent {

    private final String eventName;
    private final int cardPosition;
    private final int cardsCount;

    public HomeCardTrackingEvent(String eventName, int cardPosition, int cardsCount,
                                 Context context) {
        super(context);
        this.eventName = eventName;
        this.cardPosition = cardPosition;
        this.cardsCount = cardsCount;
    }

    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        // Position and count are sent as separate values, for example home_card_position 2 and
        // total_home_cards 5 for one of five cards. Nothing here checks that the position lies
        // within the count.
        if (isAttributeAllowed("home_card_position", id)) {
            event.put("home_card_position", cardPosition);
        }
        if (isAttributeAllowed("marketing_event_name", id)) {
            event.put("marketing_event_name", eventName);
        }
        if (isAttributeAllowed("total_home_cards", id)) {
            event.put("total_home_cards", cardsCount);
        }
    }

    @Override
    protected String getInteractionType() {
        return InteractionType.HOME_CARD.getValue();
    }

}
