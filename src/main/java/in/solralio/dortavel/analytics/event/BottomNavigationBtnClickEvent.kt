/*
 * Reports a bottom navigation button click under BOTTOM_NAVIGATION_CLICKED with the default
 * trackers, and adds the button name when the tracker allows it.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class BottomNavigationBtnClickEvent(context: Context, private val buttonName: String?) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.BOTTOM_NAVIGATION_CLICKED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed("buttonName", tracker))
            // A null buttonName is sent as the text "null".
            events["buttonName"] = buttonName.toString()
    }
}
