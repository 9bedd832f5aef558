/*
 * Sends the source of the click that opened search under SEARCH_START. The base attributes come
 * first, and eventClickSource is added only when the tracker allows it.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SearchStartEvent(context: Context, private val eventClickSource: String) : BaseTrackingEvent(context) {
    /**
     * Returns the same key whatever tracker id is passed.
     */
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SEARCH_START
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("eventClickSource", tracker)) {
            events["eventClickSource"] = eventClickSource
        }
    }
}
