/*
 * Records a product view with the full product description: identity, variant, maximum amount,
 * service, journey and click source. Only the two tracker ids in getTrackers receive it, all under
 * one key. putEvents adds each of eleven attributes only when isAttributeAllowed passes it for
 * that tracker. Numbers keep their types in the map: variantNumber and productId are Int, and
 * maxAmount is Double.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ProductViewEvent(
    context: Context,
    private val productName: String,
    private val variantNumber: Int,
    private val modelName: String,
    private val brandName: String,
    private val productLineName: String,
    private val productId: Int,
    private val maxAmount: Double,
    private val variantName: String,
    private val serviceName: String,
    private val userJourney: String,
    private val eventClickSource: String
) : BaseTrackingEvent(context) {

    override fun getTrackers(): IntArray {
        return intArrayOf(1001, 1003)
    }

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.PRODUCT_VIEW
    }

    /**
     * Every key put here is distinct, so the order of the puts changes nothing. The base entries
     * come first, so an equal key from here wins.
     */
    override fun putEvents(
        events: MutableMap<String, Any>,
        tracker: Int
    ) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed("serviceName", tracker)) {
            events.put("serviceName", serviceName)
        }
        if (isAttributeAllowed("productLine", tracker)) {
            events.put("productLine", productLineName)
        }
        if (isAttributeAllowed("eventClickSource", tracker)) {
            events.put("eventClickSource", eventClickSource)
        }
        if (isAttributeAllowed("brandName", tracker)) {
            events.put("brandName", brandName)
        }
        if (isAttributeAllowed("modelName", tracker)) {
            events.put("modelName", modelName)
        }
        if (isAttributeAllowed("variantNumber", tracker)) {
            events.put("variantNumber", variantNumber)
        }
        if (isAttributeAllowed("variantName", tracker)) {
            events.put("variantName", variantName)
        }
        // maxAmount is boxed as a Double, so a whole amount such as 500 is stored as 500.0.
        if (isAttributeAllowed("maxAmount", tracker)) {
            events.put("maxAmount", maxAmount)
        }
        if (isAttributeAllowed("productId", tracker)) {
            events.put("productId", productId)
        }
        if (isAttributeAllowed("productName", tracker)) {
            events.put("productName", productName)
        }
        if (isAttributeAllowed("userJourney", tracker)) {
            events.put("userJourney", userJourney)
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
