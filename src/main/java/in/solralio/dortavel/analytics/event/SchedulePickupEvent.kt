/*
 * Collects the details of a scheduled pickup, including product, quote, voucher, click source and
 * checkout id, into analytics attributes under SCHEDULE_PICKUP. getTrackers ties the event to
 * tracker ids 1001 and 1003. putEvents fills the map for one tracker: base attributes first, then
 * each value whose name isAttributeAllowed accepts. The attribute name tested and the map key
 * written are the same string, so both must change together.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Schedule-pickup event. quoteAmount is nullable; a null amount is left out of the map.
 */
class SchedulePickupEvent(context: Context, private val couponName: String,
                          private val productLine: String, private val brandName: String,
                          private val modelName: String, private val variantNumber: Int,
                          private val productId: Int, private val productName: String,
                          private val quoteId: String, private val queryId: String,
                          private val quoteAmount: Int?, private val updatedQuoteAmount: Int,
                          private val couponAmount: Int, private val voucherName: String,
                          private val eventClickSource: String, private val checkoutId: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SCHEDULE_PICKUP
    }

    /**
     * Overrides the base tracker list with exactly these two ids; editing it changes which
     * trackers get this event.
     */
    override fun getTrackers(): IntArray {
        return intArrayOf(1001, 1003)
    }

    /**
     * Turns the WebEngage switch off for this event.
     */
    override fun isWebEngageEnable(): Boolean {
        return false
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        // Runs first so that keys written below take precedence over any same-named base value.
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker)) {
            events["productLine"] = productLine
        }
        if (isAttributeAllowed("eventClickSource", tracker)) {
            events["eventClickSource"] = eventClickSource
        }
        if (isAttributeAllowed("brandName", tracker)) {
            events["brandName"] = brandName
        }
        if (isAttributeAllowed("modelName", tracker)) {
            events["modelName"] = modelName
        }
        if (isAttributeAllowed("productId", tracker)) {
            events["productId"] = productId
        }
        if (isAttributeAllowed("productName", tracker)) {
            events["productName"] = productName
        }
        if (isAttributeAllowed("quoteId", tracker)) {
            events["quoteId"] = quoteId
        }
        if (isAttributeAllowed("quoteAmount", tracker)) {
            // A zero amount is still sent; only a missing amount drops the key.
            quoteAmount?.let { events["quoteAmount"] = it }
        }
        if (isAttributeAllowed("updatedQuoteAmount", tracker)) {
            events["updatedQuoteAmount"] = updatedQuoteAmount
        }
        if (isAttributeAllowed("voucherName", tracker)) {
            events["voucherName"] = voucherName
        }
        // The key is spelled "checkOutId" with a capital O, both in the check and in the map,
        // while the property is checkoutId.
        if (isAttributeAllowed("checkOutId", tracker)) {
            events["checkOutId"] = checkoutId
        }
    }
}
