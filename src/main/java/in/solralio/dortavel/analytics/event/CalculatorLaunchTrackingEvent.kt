/*
 * Reports that a calculator was opened, under CALCULATOR_LAUNCH, to trackers 1001 and 1003. It
 * adds product line, brand, model, product and user journey details, each gated per tracker by
 * isAttributeAllowed.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class CalculatorLaunchTrackingEvent(context: Context, val productLine: String, val brandName: String
                                    , val modelName: String,val productId: Int, val productName: String, val userJourney: String) : BaseTrackingEvent(context)
{

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CALCULATOR_LAUNCH
    }

    override fun getTrackers(): IntArray {
        // This replaces the base single-id list, so the event is built once per listed id with
        // attributes filtered for each.
        return intArrayOf(1001, 1003)
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker))
            events["productLine"] = productLine

        if (isAttributeAllowed("brandName", tracker))
            events["brandName"] = brandName

        if (isAttributeAllowed("modelName", tracker))
            events["modelName"] = modelName

        if (isAttributeAllowed("productId", tracker))
            // productId is sent as an Int here, while CalculatorPageViewEvent sends the same key
            // as a String.
            events["productId"] = productId

        if (isAttributeAllowed("productName", tracker))
            events["productName"] = productName

        if (isAttributeAllowed("userJourney", tracker))
            events["userJourney"] = userJourney
    }
}
