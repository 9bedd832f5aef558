/*
 * Reports the pickup slot the user chose. Many values are accepted, but putEvents only sends the
 * product line, quote and checkout ids, address type, slot date and time, and the asap flag, each
 * gated by isAttributeAllowed for the tracker. getTrackers limits the event to the FIRE_BASE and
 * FACEBOOK trackers. After the map is filled, a size check removes user detail keys when it holds
 * too many entries.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey
import `in`.solralio.dortavel.analytics.helper.AnalyticTracker

import java.text.SimpleDateFormat

/**
 * When the user selects a pickup slot
 */
@Suppress("UNUSED_VALUE")
class SelectPickupSlotEvent(context: Context,
                            private val brandName:String,
                            private val modelName:String,
                            private val variantNumber:Int,
                            private val productId:Int,
                            private val productLine: String,
                            val date:String,
                            private val timeSlot:String,
                            val originalDate: String,
                            private val originalTimeSlot:String,
                            private val productName:String,
                            private val quoteId:String,
                            private val queryId:String,
                            private val quoteAmount:Int,
                            private val updatedQuoteAmount:Int,
                            private val couponAmount:Int,
                            private val couponName:String,
                            private val voucherName:String,
                            private val pickUpMode:String,
                            private val addType:String,
                            private val cityName:String,
                            private val isPrefered:String,
                            private val checkoutId:String,
                            private val isAsap:String): BaseTrackingEvent(context){

    init {
        SimpleDateFormat("dd/MM/yyyy")
    }

    override fun getKey(tracker: Int) =  AnalyticEventKey.SELECT_PICKUP_SLOT

    /**
     * Only these two tracker constants are listed, overriding the base set.
     */
    override fun getTrackers()= intArrayOf(AnalyticTracker.FIRE_BASE,AnalyticTracker.FACEBOOK)

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        // super runs first, so the size check below also counts the base attributes.
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine",tracker)){
            events.put("productLine",productLine)
        }
        if (isAttributeAllowed("quoteId",tracker)){
            events.put("quoteId",quoteId)
        }
        if (isAttributeAllowed("checkOutId",tracker)){
            events.put("checkOutId",checkoutId)
        }
        // addType is sent under the key "addressType".
        if (isAttributeAllowed("addressType",tracker)){
            events.put("addressType",addType)
        }
        if (isAttributeAllowed("pickupSlotDate",tracker)){
            events.put("pickupSlotDate",date)
        }
        if (isAttributeAllowed("pickupSlotTime",tracker)){
            events.put("pickupSlotTime",timeSlot as Any)
        }
        if (isAttributeAllowed("isAsap",tracker)){
            events.put("isAsap",isAsap as Any)
        }

        // keep the attribute count down by dropping user details
        if (events.size > 25){
            // Reached only when the map holds more than 25 entries, base attributes included. For
            // example, 27 entries with all four keys present leaves 23. Absent keys are skipped,
            // so the result can still exceed 25.
            events.remove("phone")
            events.remove("firstName")
            events.remove("userName")
            events.remove("fb_id")
        }


    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

}
