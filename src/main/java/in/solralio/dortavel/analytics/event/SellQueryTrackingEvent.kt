/*
 * Builds the payload for a newly created sell query, keyed by SELL_QUERY_CREATED and sent to two
 * tracker ids. putEvents lets the base class fill the map. It then adds product, quote, coupon,
 * voucher, payment and order values that pass isAttributeAllowed for the tracker, and finally
 * strips a fixed set of keys. Those removals run last, so they override both the base entries and
 * the writes above.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * productId is an Int here, so the productId entry holds a number rather than a string.
 */
class SellQueryTrackingEvent(context: Context, private val productId: Int,
                             private val brandName: String, private val modelName: String,
                             private val quoteAmount: Int, private val productLineName: String, private val productName: String,
                             private val couponName: String, private val voucherName: String,
                             private val couponAmount: Int, private val orderId: String, private val quoteId: String,
                             private val paymentMode: String,private val paymentAmount:Int,
                             private val voucherAmount:Int, private val checkoutId : String) : BaseTrackingEvent(context) {


    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SELL_QUERY_CREATED
    }

    override fun getTrackers(): IntArray {
        return intArrayOf(1001, 1003)
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        // Must come before the writes and removals below, which act on the entries the base call
        // has already put.
        super.putEvents(events, tracker)

        if (isAttributeAllowed("productLine", tracker)) {
            events["productLine"] = productLineName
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
            events["quoteAmount"] = quoteAmount
        }
        if (isAttributeAllowed("couponName", tracker)) {
            events["couponName"] = couponName
        }
        if (isAttributeAllowed("couponAmount", tracker)) {
            events["couponAmount"] = couponAmount
        }
        if (isAttributeAllowed("voucherName", tracker)) {
            events["voucherName"] = voucherName
        }
        if (isAttributeAllowed("voucherAmount", tracker)) {
            events["voucherAmount"] = voucherAmount
        }
        if (isAttributeAllowed("checkOutId", tracker)){
            // The key is spelled checkOutId with a capital O, while the field is checkoutId.
            events["checkOutId"] = checkoutId
        }
        if (isAttributeAllowed("paymentMode",tracker)){
            events["paymentMode"] = paymentMode
        }
        if (isAttributeAllowed("sellQueryAmount",tracker)){
            // paymentAmount is sent as sellQueryAmount.
            events["sellQueryAmount"] = paymentAmount
        }
        if (isAttributeAllowed("serviceNumber", tracker)) {
            // The order id goes under serviceNumber, the same key the cancelled and confirmed
            // events use.
            events["serviceNumber"] = orderId
        }

        // These removals are unconditional, so the keys are dropped for every tracker, whatever
        // the base call or isAttributeAllowed allowed.
        events.remove("loginProvider")
        events.remove("category")
        events.remove("installed_device_model")
        events.remove("email")
        // Keeps a modelName this tracker is allowed to receive. Unlike the confirmed event,
        // pincode is kept.
        if (!isAttributeAllowed("modelName", tracker)) events.remove("modelName")
        events.remove("os_version")
        events.remove("app_version")
        events.remove("local_session")
        events.remove("installed_device_brand")
    }

}
