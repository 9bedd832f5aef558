/*
 * Reports a view of the earnings page under MY_EARNINGS_PAGE_VIEW, adding nothing to the inherited
 * putEvents entries.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class EarningPageViewEvent(context: Context) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.MY_EARNINGS_PAGE_VIEW
    }

}
