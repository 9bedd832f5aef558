/*
 * Records the start of help video playback under VIDEO_BANNER_PLAY. It sends the same productName
 * payload as the cancel event.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class HelpVideoStartEvent (context: Context, private val productName: String): BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.VIDEO_BANNER_PLAY
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if(isAttributeAllowed("productName",tracker)) events["productName"] = productName
    }

    /**
     * Returns false for every tracker, so any base logic that depends on this flag is off for this
     * event.
     */
    override fun isWebEngageEnable():Boolean{
        return false
    }

}
