/*
 * Builds the alternate-mobile event, adding the number passed in under alternateMobile when the
 * tracker allows it.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * context and mobileNumber are public vals, so callers can read the number back from the event.
 */
class AlternateMobileEvent(val context: Context,
                           val mobileNumber: String) : BaseTrackingEvent(context) {


    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.ALTERNATE_MOBILE

    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("alternateMobile", tracker)) {
            events.put("alternateMobile", mobileNumber)
        }
    }

}
