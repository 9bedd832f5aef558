/*
 * Records a home banner view under HOME_BANNER_VIEW, using only the base attributes.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class HomeCardViewEvent (context: Context): BaseTrackingEvent(context){

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.HOME_BANNER_VIEW
    }

    /**
     * Adds nothing of its own, so the payload is exactly what the base class builds.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
    }

    override fun isWebEngageEnable():Boolean{
        return false
    }
}
