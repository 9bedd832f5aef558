/*
 * Records a click on the get-exact-value action for a product, with screen, service, product line,
 * brand, model, id, name, maximum amount, click source and user journey. Each of these ten
 * attributes is checked on its own, so a tracker can receive any subset of them on top of the base
 * payload.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Many String parameters sit side by side, so swapping brandName and modelName at a call site
 * still compiles but mislabels the data.
 */
class GetExactValueClickEvent(context: Context, private val screenName:String,private val productName:String,
                              private val modelName:String,private val brandName:String,private val productLineName:String,
                              private val productId:Int, private val maxAmount:Double, private val eventClickSource: String, private val serviceName: String,
                              private val userJourney:String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.GET_EXACT_VALUE_CLICKED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if(isAttributeAllowed("screenName",tracker)) events["screenName"] = screenName
        if(isAttributeAllowed("serviceName",tracker)) events["serviceName"] = serviceName
        if(isAttributeAllowed("productLine",tracker)) events["productLine"] = productLineName
        if(isAttributeAllowed("eventClickSource",tracker)) events["eventClickSource"] = eventClickSource
        if(isAttributeAllowed("brandName",tracker)) events["brandName"] = brandName
        if(isAttributeAllowed("modelName",tracker)) events["modelName"] = modelName
        // maxAmount and productId stay numeric (Double and Int), while productLineName is sent
        // under the shorter key productLine.
        if(isAttributeAllowed("maxAmount",tracker)) events["maxAmount"] = maxAmount
        if(isAttributeAllowed("productId",tracker)) events["productId"] = productId
        if(isAttributeAllowed("productName",tracker)) events["productName"] = productName
        if(isAttributeAllowed("userJourney",tracker)) events["userJourney"] = userJourney
    }

    override fun isWebEngageEnable():Boolean{
        return false
    }
}
