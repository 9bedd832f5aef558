/*
 * Builds the event for viewing the checkout payment page, keyed by
 * AnalyticEventKey.CHECKOUT_PAYMENT_PAGE_VIEWED. putEvents adds productLine, quoteId and
 * checkOutId after the base attributes, each gated by isAttributeAllowed for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class CheckoutPaymentPageViewedEvent(context: Context, private val productLineName: String,
                                     private val quoteId: String, private val checkoutId: String)
    : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CHECKOUT_PAYMENT_PAGE_VIEWED
    }

    /**
     * checkoutId is written under the key checkOutId, with a capital O. Any reader of this map
     * must use that spelling.
     */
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
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
