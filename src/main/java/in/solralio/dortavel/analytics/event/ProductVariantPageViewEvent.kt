/*
 * Records a product variants page view with the model, brand, product line and service name. Each
 * is added after the base attributes, and only if it is allowed for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ProductVariantPageViewEvent(
    context: Context, private val modelName: String,
    private val brandName: String,
    private val productLineName: String,
    private val serviceName: String) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.PRODUCT_VARIANTS_PAGE_VIEWED
    }

    /**
     * Because super.putEvents runs first, these four keys overwrite any base entry of the same
     * name. The four checks are independent, so a tracker may receive any subset of them.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed("modelName", tracker)) {
            events.put("modelName", modelName)
        }
        if (isAttributeAllowed("brandName", tracker)) {
            events.put("brandName", brandName)
        }
        if (isAttributeAllowed("productLine", tracker)) {
            events.put("productLine", productLineName)
        }
        if (isAttributeAllowed("serviceName", tracker)) {
            events.put("serviceName", serviceName)
        }

    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
