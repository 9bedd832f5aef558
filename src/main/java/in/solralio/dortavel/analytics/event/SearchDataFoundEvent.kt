/*
 * Sends a search query and a found flag under SEARCH_DATA_FOUND. Both are added after the base
 * attributes, and each only when isAttributeAllowed permits it for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SearchDataFoundEvent(context: Context, private val searchQuery: String,
                           private val isSearchDataFound: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SEARCH_DATA_FOUND
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("searchQuery", tracker)) {
            events["searchQuery"] = searchQuery
        }
        // The flag is sent as whatever string the caller passes, not as a Boolean.
        if (isAttributeAllowed("isSearchDataFound", tracker)) {
            events["isSearchDataFound"] = isSearchDataFound
        }
    }

}
