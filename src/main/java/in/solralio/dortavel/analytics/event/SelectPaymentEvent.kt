/*
 * Reports the payment method chosen at checkout, along with the amount, quote and checkout ids,
 * and the button text. It sets its own tracker list through getTrackers. After the base and
 * allowed attributes are in the map, it strips the pincode entry.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * When the user selects a payment method
 */

class SelectPaymentEvent(context: Context,
                         private val paymentMode:String,
                         private val paymentAmount:Int,
                         private val productLineName: String,
                         private val quoteId:String,
                         private val checkoutId:String,
                         private val ctaTxt:String): BaseTrackingEvent(context){

    override fun getKey(tracker: Int)=  AnalyticEventKey.SELECT_PAYMENT

    /**
     * Replaces the base tracker list with these two tracker ids.
     */
    override fun getTrackers() = intArrayOf(1001,1003)

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine",tracker)){
            events.put("productLine",productLineName)
        }
        if (isAttributeAllowed("quoteId",tracker)){
            events.put("quoteId",quoteId)
        }
        if (isAttributeAllowed("checkOutId",tracker)){
            events.put("checkOutId",checkoutId)
        }
        if (isAttributeAllowed("paymentMode",tracker)){
            events.put("paymentMode",paymentMode)
        }
        if (isAttributeAllowed("paymentAmount",tracker)){
            events.put("paymentAmount",paymentAmount)
        }
        if (isAttributeAllowed("ctaText",tracker)){
            events.put("ctaText",ctaTxt)
        }
        // Runs after super.putEvents and the additions above, so a pincode entry placed by any of
        // them is removed. Removing a key that is not present does nothing.
        events.remove("pincode")
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

}
