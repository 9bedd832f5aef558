/*
 * Records a get-paid click for a quote, with product line, brand, model, product id and name,
 * quote id and button text, each gated per tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Unlike the exact-value event, productId is a String here, and context, quoteId and queryId are
 * public properties. isWebEngageEnable is not overridden, so the base result stands.
 */
class GetPaidEvent (val context: Context,
                    val quoteId: String, val queryId: String, private val productLineName:String, private val brandName:String,
                    private val modelName:String, private val productId:String, private val productName:String,
                    private val ctaTxt:String) : BaseTrackingEvent(context)
{

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.GET_PAID_CLICKED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if(isAttributeAllowed("productLine",tracker)) events["productLine"] = productLineName
        if(isAttributeAllowed("brandName",tracker)) events["brandName"] = brandName
        if(isAttributeAllowed("modelName",tracker)) events["modelName"] = modelName.toString()
        if(isAttributeAllowed("productId",tracker)) events["productId"] = productId
        if(isAttributeAllowed("productName",tracker)) events["productName"] = productName
        if(isAttributeAllowed("quoteId",tracker)) events["quoteId"] = quoteId
        // The field ctaTxt is reported under the key ctaText.
        if(isAttributeAllowed("ctaText",tracker)) events["ctaText"] = ctaTxt
    }
}
