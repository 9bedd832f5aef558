/*
 * Reports an address deletion under DELETE_ADDRESS, adding addressType as an Int when the tracker
 * allows it.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * addressType is a var, so putEvents sends its value at call time.
 */
class DeleteAddressEvent(context: Context, var addressType: Int) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.DELETE_ADDRESS
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("addressType", tracker)) {
            events.put("addressType", addressType)
        }
    }
}
