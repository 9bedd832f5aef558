/*
 * Records a tap on a home banner under HOME_BANNER_CLICK, adding the banner name when the tracker
 * allows it.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class HomeCardClickEvent(context: Context, private val bannerName:String): BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.HOME_BANNER_CLICK
    }

    /**
     * super runs first, so the base attributes are already in the map when bannerName is added.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if(isAttributeAllowed("bannerName",tracker)) events["bannerName"] = bannerName
    }
}
