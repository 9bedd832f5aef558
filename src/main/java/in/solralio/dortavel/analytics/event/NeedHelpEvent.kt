/*
 * Records a need-help request that carries a service number, sent under one key for every tracker,
 * with isWebEngageEnable returning false.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class NeedHelpEvent(
    context: Context,
    private val serviceNo: String
) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.NEED_HELP
    }

    override fun putEvents(
        events: MutableMap<String, Any>,
        tracker: Int
    ) {
        super.putEvents(events, tracker)

        // Stored as serviceNo but reported under the name serviceNumber, which is also the name
        // the allow check uses.
        if (isAttributeAllowed("serviceNumber", tracker)) {
            events.put("serviceNumber", serviceNo)
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
