/*
 * Records a city selection as an analytics event: the base class fills the shared attributes
 * first, then the city name is added under "cityName" only when isAttributeAllowed permits that
 * key for the given tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * When the user selects a city
 */

class SelectLocationEvent(context: Context, private val cityName: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int) = AnalyticEventKey.SELECT_CITY

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("cityName", tracker)) {
            events["cityName"] = cityName
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

}
