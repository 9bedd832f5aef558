/*
 * Sends the search query, the chosen result and its position under SEARCH_PERFORMED. Each is added
 * after the base attributes, and only when isAttributeAllowed permits its name for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SearchPerformEvent(context: Context, private val searchQuery: String,
                         private val searchSelection: String, private val searchSelectionPosition: String) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SEARCH_PERFORMED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("searchQuery", tracker)) {
            events["searchQuery"] = searchQuery
        }
        if (isAttributeAllowed("searchSelection", tracker)) {
            events["searchSelection"] = searchSelection
        }
        // The position arrives as a String and is stored as given, so the tracker receives it as
        // text rather than a number.
        if (isAttributeAllowed("searchSelectionPosition", tracker)) {
            events["searchSelectionPosition"] = searchSelectionPosition
        }
    }
}
