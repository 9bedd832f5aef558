/*
 * Records a promotion banner view with only the base attributes. putEvents adds nothing of its
 * own, and isWebEngageEnable returns false.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class PromotionBannerViewEvent(context: Context) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.PROMOTION_BANNER_VIEW
    }
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
