/*
 * Reports an address edit under EDIT_ADDRESS, adding addressType as an Int when the tracker allows
 * it.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class EditAddressEvent(context: Context, var addressType: Int) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.EDIT_ADDRESS
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        // As a var, addressType is read when putEvents runs.
        if (isAttributeAllowed("addressType", tracker)) {
            events.put("addressType", addressType)
        }
    }
}
