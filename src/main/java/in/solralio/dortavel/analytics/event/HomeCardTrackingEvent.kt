/*
 * Reports an interaction with one home card through BaseHomeScreenTrackingEvent. This class
 * supplies the HOME_CARD interaction type rather than its own key. It adds the card's position,
 * the marketing event name and the total card count.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

class HomeCardTrackingEvent (private val eventName: String,
                             private val cardPosition: Int,
                             private val cardsCount: Int,
                             context: Context) : BaseHomeScreenTrackingEvent(context) {
    override fun getInteractionType(): String {
        return BaseHomeScreenTrackingEvent.InteractionType.HOME_CARD.value
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        // Position and count pass through unchanged as Ints. For example, the card at position 2
        // of 5 gives home_card_position=2 and total_home_cards=5.
        if(isAttributeAllowed("home_card_position",tracker)) events["home_card_position"] = cardPosition
        if(isAttributeAllowed("marketing_event_name",tracker)) events["marketing_event_name"] = eventName
        if(isAttributeAllowed("total_home_cards",tracker)) events["total_home_cards"] = cardsCount
    }

}
