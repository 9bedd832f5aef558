/*
 * Builds the analytics payload for removing a coupon. getKey returns one key for every tracker,
 * and isWebEngageEnable answers false. putEvents adds coupon, quote and device fields onto the map
 * the base call filled, each gated on isAttributeAllowed for the given tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Tracking event to track the 'REMOVE_COUPON' action.
 */
class RemoveCouponEvent
(context: Context, private val couponName: String, private val couponAmount: Int, private val variantNumber: Int, private val modelName: String, private val brandName: String, private val productLineName: String, private val quoteAmount: Int, private val queryId: String, private val quoteId: String, private val productId: String, private val productName: String, private val updatedQuoteAmount: Int, private val pickUpMode: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.REMOVE_COUPON
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

    // No keys are removed after the puts, so every entry the base call added stays in the final
    // map, unlike RecalculateEvent, which strips user and device keys.
    public override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed(KEY_PRODUCT_LINE, tracker)) {
            events.put(KEY_PRODUCT_LINE, productLineName)

        }
        if (isAttributeAllowed(KEY_BRAND_NAME, tracker)) {
            events.put(KEY_BRAND_NAME, brandName)
        }

        if (isAttributeAllowed(KEY_MODEL_NAME, tracker)) {
            events.put(KEY_MODEL_NAME, modelName.toString())
        }
        if (isAttributeAllowed(KEY_PRODUCT_ID, tracker)) {
            events.put(KEY_PRODUCT_ID, productId)
        }
        if (isAttributeAllowed(KEY_PRODUCT_NAME, tracker)) {
            events.put(KEY_PRODUCT_NAME, productName)
        }

        if (isAttributeAllowed(KEY_QUOTE_ID, tracker)) {
            events.put(KEY_QUOTE_ID, quoteId)
        }

        if (isAttributeAllowed(KEY_QUOTE_AMOUNT, tracker)) {
            events.put(KEY_QUOTE_AMOUNT, quoteAmount)
        }

        if (isAttributeAllowed(KEY_COUPON_NAME, tracker)) {
            events.put(KEY_COUPON_NAME, couponName)
        }

        if (isAttributeAllowed(KEY_COUPON_AMOUNT, tracker)) {
            events.put(KEY_COUPON_AMOUNT, couponAmount)
        }
        // The updated quote has its own key, so it never overwrites quoteAmount. For example,
        // quoteAmount 4800 and updatedQuoteAmount 4500 land as two separate entries.
        if (isAttributeAllowed(KEY_UPDATED_QUOTE_AMOUNT, tracker)) {
            events.put(KEY_UPDATED_QUOTE_AMOUNT, updatedQuoteAmount)
        }
    }


    companion object {


        /**
         * For shared fields such as quoteId and productLine, these key strings match those in
         * RecalculateEvent, so both events report those fields under the same names.
         */
        private const val KEY_COUPON_NAME = "couponName"
        private const val KEY_COUPON_AMOUNT = "couponAmount"
        private const val KEY_MODEL_NAME = "modelName"
        private const val KEY_BRAND_NAME = "brandName"
        private const val KEY_PRODUCT_LINE = "productLine"
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_PRODUCT_NAME = "productName"
        private const val KEY_QUOTE_ID = "quoteId"
        private const val KEY_QUOTE_AMOUNT = "quoteAmount"
        private const val KEY_UPDATED_QUOTE_AMOUNT = "updatedQuoteAmount"
    }
}
