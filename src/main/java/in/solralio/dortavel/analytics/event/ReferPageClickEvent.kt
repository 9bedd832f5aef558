package `in`.solralio.dortavel.analytics.event

import android.content.Context

/**
 * Tracking event to track the 'REFER_PAGE_CLICK' action.
 *
 *
 * Constructs a ReferPageClickEvent.
 */
class ReferPageClickEvent(context: Context) : BaseTrackingEvent(context) {

    /**
     * Uses the literal "referPageClick" for every tracker and adds nothing beyond the base
     * attributes.
     */
    override fun getKey(tracker: Int): String {
        return "referPageClick"
    }
}
