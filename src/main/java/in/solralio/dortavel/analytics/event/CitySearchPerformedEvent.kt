/*
 * Builds the event for a finished city search, carrying the typed query, the chosen city and the
 * pickup types. putEvents adds each attribute after the base ones, subject to isAttributeAllowed.
 * WebEngage behaviour stays with the base class.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class CitySearchPerformedEvent(context: Context, val citySearchQuery: String,
                               val citySearchSelection: String, val pickupTypeList: List<String>?) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CITY_SEARCH_PERFORMED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("citySearchQuery", tracker)) {
            events["citySearchQuery"] = citySearchQuery
        }
        if (isAttributeAllowed("citySearchSelection", tracker)) {
            events["citySearchSelection"] = citySearchSelection
        }
        if (isAttributeAllowed("pickupType", tracker)) {
            // getPickupType from the base class turns the list, which may be null, into the value
            // stored. The key is written whenever it is allowed, even if the list is null.
            events["pickupType"] = getPickupType(pickupTypeList)
        }
    }
}
