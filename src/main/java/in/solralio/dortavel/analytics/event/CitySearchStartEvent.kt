/*
 * Defines the city-search-start event by supplying only its key. Attributes and WebEngage
 * behaviour are left to BaseTrackingEvent.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class CitySearchStartEvent(val context: Context) : BaseTrackingEvent(context) {
    
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CITY_SEARCH_START
    }
}
