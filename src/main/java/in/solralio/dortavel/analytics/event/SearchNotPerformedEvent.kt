/*
 * Sends a search query under the SEARCH_NOT_PERFORMED key, adding it to the base attributes when
 * the tracker allows "searchQuery".
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SearchNotPerformedEvent(context: Context, private val searchQuery: String) : BaseTrackingEvent(context) {
    /**
     * Unlike several sibling events, this class does not override isWebEngageEnable, so the base
     * class's setting applies.
     */
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SEARCH_NOT_PERFORMED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("searchQuery", tracker)) {
            events["searchQuery"] = searchQuery
        }
    }
}
