/*
 * Event with the VIEW_CITIES key and only the base class attributes, because putEvents is not
 * overridden.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ViewCitiesEvent(val context: Context) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.VIEW_CITIES
    }
}
