/*
 * Reports the calculator selections made for a product. It adds the part variation list, product
 * and model details, variant number and pickup mode under CALCULATOR_SELECTIONS with the default
 * trackers, and isWebEngageEnable returns false.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class CalculatorSelectionEvent(context: Context, val customAttributes: List<Any>?, val productLine: String, val brandName: String
                               , val modelName: String, val variantNumber: Int, val productId: Int, val productName: String, val pickUpMode: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CALCULATOR_SELECTIONS
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        // partVariation is added only when the tracker allows it and the list is non-null. The
        // list goes into the map as a list, not as text.
        if (isAttributeAllowed("partVariation", tracker))
            if(customAttributes!=null)
            events["partVariation"] = customAttributes

        if (isAttributeAllowed("productLine", tracker))
            events["productLine"] = productLine

        if (isAttributeAllowed("brandName", tracker))
            events["brandName"] = brandName

        if (isAttributeAllowed("modelName", tracker))
            events["modelName"] = modelName

        if (isAttributeAllowed("variantNumber", tracker))
            // variantNumber is stored as an Int, unlike the common attributes, which are all text.
            events["variantNumber"] = variantNumber

        if (isAttributeAllowed("productId", tracker))
            events["productId"] = productId

        if (isAttributeAllowed("productName", tracker))
            events["productName"] = productName

        if (isAttributeAllowed("pickupType", tracker))
            // pickUpMode goes in under the key "pickupType", the same name the base attribute
            // lists are checked with.
            events["pickupType"] = pickUpMode
    }

    /**
     * Only WebEngage is disabled here; isFirebaseEnable keeps the base default of true.
     */
    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
