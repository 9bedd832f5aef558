/*
 * Records that a notification was viewed. It adds the type as notificationType when
 * isAttributeAllowed accepts that name for the tracker, and it takes its trackers from the base
 * class.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class NotificationViewedTrackingEvent(context: Context,private val notificationType:String): BaseTrackingEvent(context){
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.NOTIFICATION_VIEWED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed("notificationType", tracker)) {
            events.put("notificationType", notificationType)
        }
    }


}
