/*
 * Records the chosen product line as an analytics event, adding productLineName under
 * "productLine" after the base attributes whenever isAttributeAllowed permits that key for the
 * tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * When the participant selects a product line
 */

class SelectProductLineEvent(context: Context,private val productLineName: String):BaseTrackingEvent(context){

    override fun getKey(tracker: Int)= AnalyticEventKey.SELECT_PRODUCT_LINE

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine",tracker)){
            events.put("productLine",productLineName)
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

}
