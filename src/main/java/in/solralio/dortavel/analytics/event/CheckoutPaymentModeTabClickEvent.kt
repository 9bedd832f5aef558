/*
 * Builds the event for a click on a payment-mode tab in checkout. The key comes from
 * AnalyticEventKey. putEvents adds the product line, quote id, checkout id and the chosen payment
 * mode after the base attributes, each only if the tracker allows that key.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class CheckoutPaymentModeTabClickEvent(context: Context, private val productLineName: String,
                                       private val quoteId: String, private val checkoutId: String,
                                       private val paymentMode: String)
    : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CHECKOUT_PAYMENT_MODE_TAB_CLICKED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker)) {
            events["productLine"] = productLineName
        }
        if (isAttributeAllowed("quoteId", tracker)) {
            events["quoteId"] = quoteId
        }
        if (isAttributeAllowed("checkOutId", tracker)) {
            events["checkOutId"] = checkoutId
        }
        // paymentMode is the value passed in by the caller, stored as given. The attribute is left
        // out if this tracker does not allow it.
        if (isAttributeAllowed("paymentMode", tracker)) {
            events["paymentMode"] = paymentMode
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
