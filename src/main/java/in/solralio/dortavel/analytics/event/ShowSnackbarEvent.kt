/*
 * Records an alert event. The message and error type passed in are sent as alertMessage and
 * alertType when each is allowed for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * context is kept as a public property as well as being passed to the base class.
 */
class ShowSnackbarEvent(val context: Context, val message: String, val errorType: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.ALERT
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("alertMessage", tracker)) {
            events["alertMessage"] = message
        }
        if (isAttributeAllowed("alertType", tracker)) {
            events["alertType"] = errorType
        }
    }
}
