/*
 * Records that a quote was obtained, with product, quote, query and grade details, and sends it
 * only to the FIRE_BASE and FACEBOOK trackers. putEvents first takes the base attributes, then
 * adds each quote attribute the tracker allows. Last, it strips a fixed list of user and device
 * keys, so none of them is sent with this event for any tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey
import `in`.solralio.dortavel.analytics.helper.AnalyticTracker

class QuoteObtainedEvent(
        context: Context,
        private val modelName: String,
        private val brandName: String,
        private val productLineName: String,
        private val quoteAmount: Int,
        private val queryId: String,
        private val quoteId: String,
        private val productId: String,
        private val productName: String,
        private val gradeName: String,
        private val gradeScore: Float,
        private val pickUpMode: String,
        private val userJourney: String
) : BaseTrackingEvent(context) {

    override fun getTrackers(): IntArray {
        return intArrayOf(AnalyticTracker.FIRE_BASE, AnalyticTracker.FACEBOOK)
    }

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.QUOTE_OBTAINED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {

        // This must run before the removals at the end, which take out keys the base adds; calling
        // it afterwards would put them back. Those removals are not gated by isAttributeAllowed,
        // so they apply to every tracker, and removing a key the map lacks changes nothing.
        super.putEvents(events, tracker)

        if (isAttributeAllowed("productLine", tracker)) {
            events.put("productLine", productLineName)
        }

        if (isAttributeAllowed("brandName", tracker)) {
            events.put("brandName", brandName)
        }

        if (isAttributeAllowed("modelName", tracker)) {
            events.put("modelName", modelName)
        }

        if (isAttributeAllowed("productId", tracker)) {
            events.put("productId", productId)
        }

        if (isAttributeAllowed("productName", tracker)) {
            events.put("productName", productName)
        }

        if (isAttributeAllowed("userJourney", tracker)) {
            events.put("userJourney", userJourney)
        }

        if (isAttributeAllowed("quoteId", tracker)) {
            events.put("quoteId", quoteId)
        }

        if (isAttributeAllowed("queryId", tracker)) {
            events.put("queryId", queryId)
        }

        // quoteAmount goes in as an Int and gradeScore below as a Float, so a score of 4.5f stays
        // a Float in the map.
        if (isAttributeAllowed("quoteAmount", tracker)) {
            events.put("quoteAmount", quoteAmount)
        }

        if (isAttributeAllowed("gradeName", tracker)) {
            events.put("gradeName", gradeName)
        }

        if (isAttributeAllowed("gradeScore", tracker)) {
            events.put("gradeScore", gradeScore)
        }
        // Drop user and device attributes that the base event adds
        events.remove("fb_id")
        events.remove("loginProvider")
        events.remove("app_version")
        events.remove("installed_device_brand")
        events.remove("local_session")
        events.remove("os_version")
        events.remove("installed_device_model")
        events.remove("email")
        events.remove("firstName")
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
