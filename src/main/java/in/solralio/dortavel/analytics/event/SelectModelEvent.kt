/*
 * Builds the analytics event for a product model choice. putEvents first lets BaseTrackingEvent
 * fill the map. It then adds each of its five string values only if isAttributeAllowed accepts
 * that key for the tracker being filled, so different trackers can receive different subsets of
 * the same event.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * When the user selects a product model
 */

class SelectModelEvent(context: Context,private val modelName:String,
                       private val brandName:String,
                       private val productLineName:String,
                       private val serviceName:String,
                       private val eventClickSource:String): BaseTrackingEvent(context){

    override fun getKey(tracker: Int) =  AnalyticEventKey.SELECT_MODEL

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("modelName",tracker)){
            events.put("modelName",modelName)
        }

        if (isAttributeAllowed("brandName",tracker)){
            events.put("brandName",brandName)
        }

        // The field is productLineName, but both the allow-list check and the map entry use the
        // key "productLine"; renaming one without the other would silently drop the value.
        if (isAttributeAllowed("productLine",tracker)){
            events.put("productLine",productLineName)
        }

        if (isAttributeAllowed("eventClickSource",tracker)){
            events.put("eventClickSource",eventClickSource)
        }

        if (isAttributeAllowed("serviceName",tracker)){
            events.put("serviceName",serviceName)
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
