/*
 * Builds the analytics payload for the voucher selection event. getKey names the event,
 * getTrackers limits it to two tracker ids, and putEvents fills a shared map after the base class
 * has written its own entries. Each attribute is copied from a constructor value only when
 * isAttributeAllowed accepts that name for the tracker being filled. A size check at the end trims
 * personal entries from large maps.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SelectVoucherEvent(
        context: Context,
        private val voucherName: String,
        private val voucherOffer: String,
        private val voucherAmount: Int,
        private val couponName: String,
        private val couponAmount: Int,
        private val variantNumber: Int,
        private val modelName: String,
        private val brandName: String,
        private val productLineName: String,
        private val quoteAmount: Int,
        private val queryId: String,
        private val quoteId: String,
        private val productId: String,
        private val productName: String,
        private val updatedQuoteAmount: Int,
        private val pickUpMode: String, private val eventClickSource: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SELECT_VOUCHER
    }

    /**
     * Replaces the base tracker list with these two ids.
     */
    override fun getTrackers(): IntArray {
        return intArrayOf(
                1001,
                1003)
    }


    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        // Runs first so that the writes below overwrite any base entries with the same key, and so
        // that the size check further down counts the base entries too.
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker)) {
            events["productLine"] = productLineName
        }
        if(isAttributeAllowed("eventClickSource",tracker)){
            events["eventClickSource"] = eventClickSource
        }

        if (isAttributeAllowed("brandName", tracker)) {
            events["brandName"] = brandName
        }
        if (isAttributeAllowed("modelName", tracker)) {
            events["modelName"] = modelName.toString()
        }
        if (isAttributeAllowed("productName", tracker)) {
            events["productName"] = productName
        }
        if (isAttributeAllowed("productId", tracker)) {
            events["productId"] = productId
        }
        if (isAttributeAllowed("quoteId", tracker)) {
            events["quoteId"] = quoteId
        }
        if (isAttributeAllowed("quoteAmount", tracker)) {
            events["quoteAmount"] = quoteAmount
        }
        if (isAttributeAllowed("updatedQuoteAmount", tracker)) {
            events["updatedQuoteAmount"] = updatedQuoteAmount
        }

        if (isAttributeAllowed("voucherName", tracker)) {
            events["voucherName"] = voucherName
        }
        if (isAttributeAllowed("voucherAmount", tracker)) {
            events["voucherAmount"] = voucherAmount
        }

        // The map key differs from the field name: voucherOffer is sent as voucherOfferText.
        if (isAttributeAllowed("voucherOfferText", tracker)) {
            events["voucherOfferText"] = voucherOffer
        }



        // Drop personal attributes once the event carries too many attributes
        if (events.size > 25){
            // The count covers every key from the base call and the writes above. For example, a
            // map of 26 entries loses phone and firstName if both are present and ends with 24
            // entries, while a map of 25 entries is left alone. Removing an absent key does
            // nothing.
            events.remove("phone")
            events.remove("firstName")
        }

    }

    /**
     * Always answers false, overriding the base class's value for this flag.
     */
    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
