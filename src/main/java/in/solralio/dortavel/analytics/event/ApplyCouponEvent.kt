/*
 * Builds the apply-coupon analytics event from the quote, product and coupon values passed in. It
 * is limited to two tracker ids and has WebEngage disabled. putEvents adds the base attributes
 * first, then each coupon and product attribute whose name isAttributeAllowed accepts for the
 * tracker being filled. Amounts go into the map as Int values, while names and ids go in as
 * Strings.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ApplyCouponEvent(context: Context,
                       private val couponName: String,
                       private val couponAmount: Int,
                       private val variantNumber: Int,
                       private val modelName: String?,
                       private val brandName: String,
                       private val productLineName: String,
                       private val quoteAmount: Int,
                       private val queryId: String,
                       private val quoteId: String,
                       private val productId: String,
                       private val productName: String,
                       private val updatedQuoteAmount: Int,
                       private val pickUpMode: String) : BaseTrackingEvent(context) {
    override fun isWebEngageEnable(): Boolean {
        return false
    }

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.APPLY_COUPON
    }

    override fun getTrackers(): IntArray {
        return intArrayOf(1001,
                1003)
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker)) {
            events.put("productLine", productLineName)
        }
        if (isAttributeAllowed("brandName", tracker)) {
            events.put("brandName", brandName)
        }
        if (isAttributeAllowed("modelName", tracker)) {
            events.put("modelName", modelName.toString())
        }
        if (isAttributeAllowed("productId", tracker)) {
            events.put("productId", productId)
        }
        if (isAttributeAllowed("productName", tracker)) {
            events.put("productName", productName)
        }
        if (isAttributeAllowed("quoteId", tracker)) {
            events.put("quoteId", quoteId)
        }
        // quoteAmount and updatedQuoteAmount are both sent as given. A quote of 5000 with a 500
        // coupon is reported as 5000, 500 and whatever updated amount the caller passed, since
        // nothing here derives one value from the others.
        if (isAttributeAllowed("quoteAmount", tracker)) {
            events.put("quoteAmount", quoteAmount)
        }
        if (isAttributeAllowed("couponName", tracker)) {
            events.put("couponName", couponName)
        }
        if (isAttributeAllowed("couponAmount", tracker)) {
            events.put("couponAmount", couponAmount)
        }

        if (isAttributeAllowed("updatedQuoteAmount", tracker)) {
            events.put("updatedQuoteAmount", updatedQuoteAmount)
        }
    }
}
