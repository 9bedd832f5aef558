package `in`.solralio.dortavel.analytics.event

import android.content.Context

/**
 * Custom attributes are sent unfiltered. The key is derived from the name, e.g. "Sell Phone!"
 * becomes "qnSellPhone".
 */
class CalculatorSummaryEvent(context: Context, private val customAttributes: MutableMap<String, String>, eventName: String) : BaseTrackingEvent(context) {
    
    private var eventName = ""

    init {
        // Key is "qn" followed by the event name reduced to letters and digits, cut to 27 characters for long names
        val pattern2ndPart = eventName.replace("[^a-zA-Z0-9]".toRegex(), "")
        this.eventName = if (eventName.length <= 28) "qn$pattern2ndPart" else "qn${pattern2ndPart.take(27)}"
    }

    override fun getKey(tracker: Int): String {
        return eventName
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        // Runs after super, so a custom attribute with the same key as a base attribute replaces
        // it.
        events.putAll(customAttributes)
    }

    /**
     * Always false for this event.
     */
    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
