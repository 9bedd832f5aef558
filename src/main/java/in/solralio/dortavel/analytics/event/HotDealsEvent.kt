/*
 * Records a click on a hot deal under DEAL_CLICKED, with the deal's id, name and list position.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class HotDealsEvent(context: Context,private val id:Int,private val position:Int, private val name:String): BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
       return AnalyticEventKey.DEAL_CLICKED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        // The field names differ from the keys: id becomes dealId, name becomes dealName and
        // position becomes dealPosition, each checked per tracker.
        if(isAttributeAllowed("dealId",tracker)) events["dealId"] = id
        if(isAttributeAllowed("dealName",tracker)) events["dealName"] = name
        if(isAttributeAllowed("dealPosition",tracker)) events["dealPosition"] = position
    }

    override fun isWebEngageEnable():Boolean{
        return false
    }
}
