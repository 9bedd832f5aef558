/*
 * Reports the continue click on the document upload step under CONTINUE_UPLOAD_DOCUMENT_CLICKED,
 * adding productLine, quoteId and checkOutId after the base entries when each name is allowed for
 * the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ContinueUploadDocClickedEvent(
    context: Context,
    private val productLineName: String,
    private val quoteId: String,
    private val checkoutId: String
) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CONTINUE_UPLOAD_DOCUMENT_CLICKED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        // Each attribute is gated separately, so a tracker may receive any subset of the three,
        // including none.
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

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
