/*
 * Builds the analytics payload for an order reschedule: getKey returns the same reschedule key for
 * every tracker, and putEvents adds the reason and service number to whatever the base call put,
 * each only where the tracker allows that attribute.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Tracking event to track the 'RESCHEDULE_ORDER' event.
 */
class ReScheduleOrderEvent
/**
 * Constructs a ReScheduleOrderEvent.
 *
 * @param rescheduleReason reschedule reason
 */
(context: Context, private val rescheduleReason: String, private val serviceNumber: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.RESCHEDULE_ORDER
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

    // Calls the base first, so the two entries below are added on top of the base entries.
    public override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed(KEY_RESCHEDULE_REASON, tracker)) {
            events.put(KEY_RESCHEDULE_REASON, rescheduleReason)
        }
        if (isAttributeAllowed(KEY_SERVICE_NUMBER, tracker)) {
            events.put(KEY_SERVICE_NUMBER, serviceNumber)
        }
    }

    companion object {

        private const val KEY_RESCHEDULE_REASON = "rescheduleReason"
        private const val KEY_SERVICE_NUMBER = "serviceNumber"
    }
}
