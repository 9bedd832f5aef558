/*
 * Builds a feedback analytics event from a rating string and a list of chosen labels, each sent
 * only when isAttributeAllowed passes for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class FeedbackEvent (context: Context, private val rating:String, private val labels:ArrayList<String>): BaseTrackingEvent(context){

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.FEEDBACk
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if(isAttributeAllowed("rating",tracker)) events["rating"] = rating
        // The whole label list goes in as one value under feedbackLabels, not as separate keys.
        if(isAttributeAllowed("feedbackLabels",tracker)) events["feedbackLabels"] = labels
    }

    override fun isWebEngageEnable():Boolean{
        return false
    }
}
