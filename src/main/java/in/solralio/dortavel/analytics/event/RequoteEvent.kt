/*
 * Builds the attribute map for a requote analytics event under the AnalyticEventKey.REQUOTE key.
 * The caller passes the product, quote, coupon and postal values in at construction. putEvents
 * lets the base class write its shared attributes first, then adds each value only when
 * isAttributeAllowed accepts that attribute name for the tracker being filled, so one instance can
 * yield a different map for each tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class RequoteEvent(mContext: Context, private val productLine: String,
                   private val brandName: String, private val modelName: String,
                   private val variantNumber: Int, private val productId: String,
                   private val productName: String, private var quoteId: String?, private var queryId: String?,
                   private var quoteAmount: Int, private val couponName: String,
                   private val updatedQuoteAmount: Int, private val couponAmount: Double,
                   private val postalCode: String)
    : BaseTrackingEvent(mContext) {

    /**
     * The key is the same for every tracker id; the tracker argument plays no part.
     */
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.REQUOTE
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

    /**
     * Base attributes go in first, so any key written below with the same name replaces the base
     * value.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        // When the tracker allows quoteId, quoteId must be non-null here, because the !! assertion
        // throws NullPointerException on null.
        if (isAttributeAllowed("quoteId", tracker)) {
            events["quoteId"] = quoteId!!
        }
        if (isAttributeAllowed("queryId", tracker)) {
            // A null queryId leaves the key out, since the map only holds non-null Any values.
            queryId?.let { events["queryId"] = it }
        }
        if (isAttributeAllowed("quoteAmount", tracker)) {
            events["quoteAmount"] = quoteAmount
        }
        if (isAttributeAllowed("quoteAmount", tracker)) {
            events["quoteAmount"] = quoteAmount
        }
        if (isAttributeAllowed("couponName", tracker)) {
            events["couponName"] = couponName
        }
        if (isAttributeAllowed("productLine", tracker)) {
            events["productLine"] = productLine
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
        if (isAttributeAllowed("updatedQuoteAmount", tracker)) {
            events["updatedQuoteAmount"] = updatedQuoteAmount
        }
        if (isAttributeAllowed("couponAmount", tracker)) {
            events["couponAmount"] = couponAmount
        }
        // The postal code goes out under the attribute name "pincode", which is also the name the
        // permission check uses.
        if (isAttributeAllowed("pincode", tracker)) {
            events["pincode"] = postalCode
        }
    }
}
