/*
 * Reports a completed diagnosis under the DIAGNOSE_COMPLETE key, but as a plain BaseTrackingEvent
 * with only productLine and productName, each added when allowed for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class DiagnoseCompletedForXpressEvent(
    context: Context,
    private val productLineName: String,
    private val productName: String
) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.DIAGNOSE_COMPLETE
    }

    /**
     * No product id or variant is sent, unlike DiagnoseCompleteTrackingEvent.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker)) {
            events.put("productLine", productLineName)
        }
        if (isAttributeAllowed("productName", tracker)) {
            events.put("productName", productName)
        }

    }

    /**
     * Constant false for every instance.
     */
    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
