/*
 * Describes an offer the user picks, carrying product, quote, coupon and pickup details. Every
 * constructor value is a public property, so callers can read it back after construction.
 * putEvents adds the base attributes through super, then copies each value under its key when
 * isAttributeAllowed lets that key through for the tracker. Amounts go in as Int and the rest as
 * String.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SelectOfferEvent(context: Context,
                       val productLineName: String,
                       val modelName:String,
                       val productName:String,
                       val brandName:String,
                       val quoteId:String,
                       val queryId:String,
                       val quoteAmount:Int,
                       val couponAmount:Int,
                       val couponCode:String,
                       val updatedAmount:Int,
                       val pickUpMode:String
                       ): BaseTrackingEvent(context){

    override fun getKey(tracker: Int) =  AnalyticEventKey.SELECT_OFFER

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine",tracker)){
            events.put("productLine",productLineName)
        }
        if (isAttributeAllowed("modelName",tracker)){
            events.put("modelName",modelName)
        }
        if (isAttributeAllowed("productName",tracker)){
            events.put("productName",productName)
        }
        if (isAttributeAllowed("brandName",tracker)){
            events.put("brandName",brandName)
        }
        if (isAttributeAllowed("quoteId",tracker)){
            events.put("quoteId",quoteId)
        }
        if (isAttributeAllowed("queryId",tracker)){
            events.put("queryId",queryId)
        }
        if (isAttributeAllowed("quoteAmount",tracker)){
            events.put("quoteAmount",quoteAmount)
        }
        if (isAttributeAllowed("couponAmount",tracker)){
            events.put("couponAmount",couponAmount)
        }
        // couponCode is sent under the key "couponName", so allow-lists must name "couponName",
        // not "couponCode".
        if (isAttributeAllowed("couponName",tracker)){
            events.put("couponName",couponCode)
        }
        // updatedAmount is sent as "updatedQuoteAmount". quoteAmount and couponAmount stay as
        // separate entries, and none of the three is computed here from the others.
        if (isAttributeAllowed("updatedQuoteAmount",tracker)){
            events.put("updatedQuoteAmount",updatedAmount)
        }
        if (isAttributeAllowed("pickupType",tracker)){
            events.put("pickupType",pickUpMode)
        }
    }
}
