/*
 * Builds the invalid-coupon analytics event from coupon, product and quote details. getTrackers
 * limits it to two tracker ids, and getKey gives one event name. putEvents fills each tracker's
 * attribute map, passing every attribute through isAttributeAllowed so each tracker gets only the
 * names it accepts.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class InvalidCouponEvent(
    context: Context,
    private val couponName: String,
    private val productLine: String,
    private val brandName: String,
    private val modelName: String,
    private val variantNumber: Int,
    private val productId: String,
    private val productName: String,
    private val quoteId: String,
    private val queryId: String,
    private val couponAmount: Int,
    private val quoteAmount: Int,
    private val updatedQuoteAmount: Int,
    private val pickUpMode: String
) : BaseTrackingEvent(context) {

    /**
     * Overrides the base tracker set, so only these two ids receive this event.
     */
    override fun getTrackers(): IntArray {
        return intArrayOf(1001, 1003)
    }

    /**
     * The tracker argument is ignored, so every listed tracker records the event under the same
     * key.
     */
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.INVALID_COUPON
    }

    override fun putEvents(
        events: MutableMap<String, Any>,
        tracker: Int
    ) {
        // The base attributes go in first, so any key put below with the same name replaces the
        // base value rather than being replaced by it.
        super.putEvents(events, tracker)

        if (isAttributeAllowed("productLine", tracker)) {
            events.put("productLine", productLine)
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
        // quoteAmount keeps its Int type in the map, while the other attributes here are Strings.
        if (isAttributeAllowed("quoteAmount", tracker)) {
            events.put("quoteAmount", quoteAmount)
        }
        if (isAttributeAllowed("couponName", tracker)) {
            events.put("couponName", couponName)
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
