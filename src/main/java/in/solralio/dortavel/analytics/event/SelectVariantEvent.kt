/*
 * Records the choice of a product variant, together with its model, line, service and the source
 * of the click. putEvents relies on super.putEvents for the shared attributes, then adds each of
 * six values only when isAttributeAllowed accepts its key for the tracker being filled. One event
 * instance can therefore yield a different map for each tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * When the user selects a product variant
 */

class SelectVariantEvent(context: Context,
                         private val variantNumber:Int,
                         private val modelName:String,
                         private val variantName:String,
                         private val productLineName:String,
                         private val serviceName:String,
                         private val eventClickSource:String): BaseTrackingEvent(context){

    override fun getKey(tracker: Int) = AnalyticEventKey.SELECT_VARIANT

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        // variantNumber is an Int here, while SelectProductEvent takes a String for the same key,
        // so the value type under "variantNumber" differs between the two events.
        if (isAttributeAllowed("variantNumber",tracker)){
            events.put("variantNumber",variantNumber)
        }

        if (isAttributeAllowed("modelName",tracker)){
            events.put("modelName",modelName)
        }

        if (isAttributeAllowed("variantName",tracker)){
            events.put("variantName",variantName)
        }

        if (isAttributeAllowed("productLine",tracker)){
            events.put("productLine",productLineName)
        }

        if (isAttributeAllowed("serviceName",tracker)){
            events.put("serviceName",serviceName)
        }

        if (isAttributeAllowed("eventClickSource",tracker)){
            events.put("eventClickSource",eventClickSource)
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
