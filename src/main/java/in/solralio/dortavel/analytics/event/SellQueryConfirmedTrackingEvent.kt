/*
 * Builds the payload for a confirmed sell query. After the base class fills the map, putEvents
 * adds pricing, product, pickup and order values that each pass isAttributeAllowed for the
 * tracker, then removes a fixed set of keys. Because the removals come last, they win over both
 * the base entries and the writes above. A key listed there never reaches the tracker unless, like
 * modelName, its removal is conditional.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

import java.util.Date

/**
 * Context is the twelfth constructor argument, not the first as in the other events, so positional
 * callers must keep this order.
 */
class SellQueryConfirmedTrackingEvent(
        private val serviceType: String,
        private val productId: String, private val brandName: String,
        private val modelName: String, private val basePrice: Int,
        private val quoteAmount: Int, private val isRequote: Int,
        private val couponAmout: Int, private val campaignAmount: Int,
        private val pickupScheduledDate: Date,
        private val orderId: String, context: Context,
        private val quoteId: String, private val queryId: String,
        private val paymentModeFirstLine: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SELL_QUERY_CONFIRMED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productId", tracker)) {
            events["productId"] = productId
        }
        if (isAttributeAllowed("brandName", tracker)) {
            events["brandName"] = brandName
        }
        if (isAttributeAllowed("brandName", tracker)) {
            events["brandName"] = brandName
        }
        if (isAttributeAllowed("modelName", tracker)) {
            events["modelName"] = modelName
        }
        if (isAttributeAllowed("modelName", tracker)) {
            events["modelName"] = modelName
        }
        if (isAttributeAllowed("productName", tracker)) {
            // productName is filled from modelName, because this class has no separate product
            // name.
            events["productName"] = modelName
        }
        if (isAttributeAllowed("base_price", tracker)) {
            events["base_price"] = basePrice
        }
        if (isAttributeAllowed("amount", tracker)) {
            // The quote amount is sent under the generic amount key.
            events["amount"] = quoteAmount
        }
        if (isAttributeAllowed("pincode", tracker)) {
            events["pincode"] = pincode.toString()
        }
        if (isAttributeAllowed("couponAmount", tracker)) {
            events["couponAmount"] = couponAmout
        }
        if (isAttributeAllowed("campaign_amount", tracker)) {
            events["campaign_amount"] = campaignAmount
        }
        if (isAttributeAllowed("pickupScheduled", tracker)) {
            // The Date object itself is stored, with no formatting here.
            events["pickupScheduled"] = pickupScheduledDate
        }
        if (isAttributeAllowed("serviceNumber", tracker)) {
            events["serviceNumber"] = orderId
        }

        if (isAttributeAllowed("serviceNumber", tracker)) {
            events["serviceNumber"] = orderId
        }

        if (isAttributeAllowed("quoteId", tracker)) {
            events["quoteId"] = quoteId
        }
        if (isAttributeAllowed("paymentMode", tracker)) {
            events["paymentMode"] = paymentModeFirstLine
        }

        // Removed even though this class never writes it, so any value the map held from the base
        // call is dropped.
        events.remove("updatedQuoteAmount")

        events.remove("loginProvider")
        events.remove("category")
        events.remove("installed_device_model")
        events.remove("email")
        // pincode is written above, but this removes it, so the final map never holds that key.
        // A model name this tracker is allowed to receive is kept.
        if (!isAttributeAllowed("modelName", tracker)) events.remove("modelName")
        events.remove("pincode")
        events.remove("os_version")
        events.remove("app_version")
        events.remove("local_session")
        events.remove("installed_device_brand")
    }
}
