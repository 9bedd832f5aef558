/*
 * Records a model list page view with the brand, product line and service name. Each one is added
 * after the base attributes, and only if isAttributeAllowed passes it for the given tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ModelListPageViewedEvent(
    context: Context,
    private val brandName: String,
    private val productLineName: String,
    private val serviceName: String
) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.MODEL_LIST_PAGE_VIEWED
    }

    override fun putEvents(
        events: MutableMap<String, Any>,
        tracker: Int
    ) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed("brandName", tracker)) {
            events.put("brandName", brandName)
        }

        // The field is productLineName but the map key is productLine, the same key the other
        // product events use, so the checked name and the put key must change together.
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
