/*
 * Builds the event for launching another app, adding the given app name under applicationName when
 * isAttributeAllowed accepts it for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class AppLaunchTrackingEvent(context: Context,
                             private val appName: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.OTHER_APP_LAUNCH
    }

    /**
     * Only the name passed to the constructor is added here, and no further lookup happens.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("applicationName", tracker)) {
            events.put("applicationName", appName)
        }
    }

}
