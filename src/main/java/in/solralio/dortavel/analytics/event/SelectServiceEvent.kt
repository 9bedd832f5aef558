/*
 * Records a chosen service, by name and numeric id, as an analytics event. After the base
 * attributes, each value is added when isAttributeAllowed allows its key for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * When the user selects a service
 */

 class SelectServiceEvent(context: Context,
                                  private val serviceName: String,
                                  val serviceId: Int): BaseTrackingEvent(context){
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SELECT_SERVICE_EVENT
    }




   override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {

        super.putEvents(events, tracker)

        if (isAttributeAllowed("serviceName",tracker)){
            events.put("serviceName",serviceName)
        }

        if (isAttributeAllowed("serviceId",tracker)){
            // serviceId goes in as an Int, boxed to Any in the map, unlike the string name.
            events.put("serviceId",serviceId)
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
