/*
 * Records a link click under a single event key, with the link's title as the clickLabel attribute
 * when the tracker allows it.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class LinkClickEvent(context: Context,
                     internal var title: String) : BaseTrackingEvent(context) {

    @Override
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.LINK_CLICK
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        // title is a var, so the value sent is whatever it holds when putEvents runs.
        if (isAttributeAllowed("clickLabel", tracker)) {
            events.put("clickLabel", title)
        }
    }

}
