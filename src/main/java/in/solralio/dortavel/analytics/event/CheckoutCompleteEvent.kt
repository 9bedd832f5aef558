/*
 * Builds the checkout-complete analytics event from product, order, quote and payment details.
 * putEvents adds each attribute only when the tracker allows it, then strips a fixed set of
 * device, session and profile keys from the map. Because isWebEngageEnable is not overridden here,
 * this event keeps the base class's WebEngage setting.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class CheckoutCompleteEvent(context: Context, private val productId: Int,
                            private val productLineName: String, private val productName: String,
                            private val orderId: String, private val quoteId: String,
                            private val queryId: String, private val paymentAmount: Int,
                            private val checkoutId: String)
    : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CHECKOUT_COMPLETE
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker)) {
            events["productLine"] = productLineName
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
        if (isAttributeAllowed("queryId", tracker)) {
            events["queryId"] = queryId
        }
        if (isAttributeAllowed("checkOutId", tracker)) {
            events["checkOutId"] = checkoutId
        }
        // The orderId is sent under the serviceNumber key, not under a key of its own.
        if (isAttributeAllowed("serviceNumber", tracker)) {
            events["serviceNumber"] = orderId
        }
        // paymentAmount goes out as an Int under sellQueryAmount.
        if (isAttributeAllowed("sellQueryAmount", tracker)) {
            events["sellQueryAmount"] = paymentAmount
        }

        // These removals run after super.putEvents and the additions above, so these keys are
        // dropped for every tracker, whatever the base class put in. Removing a key that is absent
        // does nothing.
        events.remove("loginProvider")
        events.remove("category")
        events.remove("installed_device_model")
        events.remove("email")
        events.remove("modelName")
        events.remove("os_version")
        events.remove("app_version")
        events.remove("local_session")
        events.remove("installed_device_brand")
    }
}
