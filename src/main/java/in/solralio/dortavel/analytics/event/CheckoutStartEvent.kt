/*
 * Builds the checkout-start analytics event from the product, quote, voucher and click-source
 * details known when checkout begins. putEvents calls the base class first, then writes each
 * attribute only where isAttributeAllowed accepts it for the tracker. quoteAmount is the one
 * nullable input and is skipped when absent.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class CheckoutStartEvent(context: Context, private val productLine: String,
                         private val brandName: String, private val modelName: String,
                         private val productId: Int, private val productName: String,
                         private val quoteId: String, private val quoteAmount: Int?,
                         private val updatedQuoteAmount: Int, private val voucherName: String,
                         private val eventClickSource: String, private val checkoutId: String)
    : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CHECKOUT_START
    }

    /**
     * The order of the checks does not matter for the result, because each key is written at most
     * once. Only the base attributes, written first, can be overwritten by a later put.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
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
        // This modelName is the caller's value and replaces any modelName the base class already
        // put in the map.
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
        // quoteAmount is added only when it is non-null and this tracker allows the key.
        if (isAttributeAllowed("quoteAmount", tracker)) {
            quoteAmount?.let { events["quoteAmount"] = it }
        }
        // Unlike quoteAmount, updatedQuoteAmount is non-null, so it is always written when the key
        // is allowed. With quoteAmount null and updatedQuoteAmount 500, only
        // updatedQuoteAmount=500 appears.
        if (isAttributeAllowed("updatedQuoteAmount", tracker)) {
            events["updatedQuoteAmount"] = updatedQuoteAmount
        }
        if (isAttributeAllowed("voucherName", tracker)) {
            events["voucherName"] = voucherName
        }
        if (isAttributeAllowed("checkOutId", tracker)) {
            events["checkOutId"] = checkoutId
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
