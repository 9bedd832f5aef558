/*
 * Records a promotion banner click with only the base attributes. putEvents adds nothing of its
 * own, and isWebEngageEnable returns false.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class PromotionBannerClickEvent(context: Context) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {

        return AnalyticEventKey.PROMOTION_BANNER_CLICK
    }
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
