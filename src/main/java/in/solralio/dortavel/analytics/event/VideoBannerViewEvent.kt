/*
 * Tracks a video banner view by adding productName to the base entries when isAttributeAllowed
 * accepts it for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class VideoBannerViewEvent(context: Context, private val productName: String) :
    BaseTrackingEvent(context) {

    /**
     * Returns false unconditionally, as the two document upload events do.
     */
    override fun isWebEngageEnable(): Boolean {
        return false
    }

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.VIDEO_BANNER_VIEW
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productName", tracker))
            events["productName"] = productName
    }
}
