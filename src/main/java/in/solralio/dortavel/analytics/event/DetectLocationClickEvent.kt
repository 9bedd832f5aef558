/*
 * Reports a tap on location detection under DETECT_LOCATION_CLICKED, sending productLine, quoteId
 * and checkOutId after the base entries when each is allowed for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Detect location clicked instrumentation event.
 *
 */
class DetectLocationClickEvent(
    context: Context,
    private val productLineName: String,
    private val quoteId: String,
    private val checkoutId: String
) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.DETECT_LOCATION_CLICKED
    }

    /**
     * The tracker Int is passed through unchanged to both the base class and every allow check.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed("productLine", tracker)) {
            events.put("productLine", productLineName)
        }
        if (isAttributeAllowed("quoteId", tracker)) {
            events.put("quoteId", quoteId)
        }
        if (isAttributeAllowed("checkOutId", tracker)) {
            events.put("checkOutId", checkoutId)
        }
    }

    /**
     * Constant false, as in the checkout step events.
     */
    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
