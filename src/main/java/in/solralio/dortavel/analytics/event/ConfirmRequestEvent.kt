/*
 * Defines the confirm-request event with the key CONFIRM_REQUEST. Its putEvents adds nothing
 * beyond the base attributes, and isWebEngageEnable returns false.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ConfirmRequestEvent(context: Context) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CONFIRM_REQUEST
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
