/*
 * Reports the product the participant picks, with its variant, model, brand and line. After the
 * base attributes, putEvents adds each value under its key if isAttributeAllowed allows that key
 * for the tracker. The same variantNumber string is used for both the "variantNumber" and
 * "productId" keys.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * When the participant selects a product.
 */

class SelectProductEvent(context: Context,
                         private val productName: String,
                         private val variantNumber: String,
                         private val modelName: String,
                         private val brandName:String,
                        private val productLineName: String): BaseTrackingEvent(context){

    override fun getKey(tracker: Int) =  AnalyticEventKey.SELECT_PRODUCT

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productName",tracker)){
            events.put("productName",productName)
        }
        if (isAttributeAllowed("modelName",tracker)){
            events.put("modelName",modelName)
        }
        if (isAttributeAllowed("brandName",tracker)){
            events.put("brandName",brandName)
        }
        if (isAttributeAllowed("productLine",tracker)){
            events.put("productLine",productLineName)
        }

        // A second put under "productName" replaces the entry with the same value, so the map size
        // does not change.
        if (isAttributeAllowed("productName",tracker)){
            events.put("productName",productName)
        }

        if (isAttributeAllowed("variantNumber",tracker)){
            events.put("variantNumber",variantNumber)
        }

        if (isAttributeAllowed("productId",tracker)){
            events.put("productId",variantNumber)
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

}
