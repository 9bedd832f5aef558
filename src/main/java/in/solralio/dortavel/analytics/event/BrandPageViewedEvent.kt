/*
 * Reports a brand page view under BRAND_PAGE_VIEWED. Service name and product line are added to
 * the common attributes, and isWebEngageEnable returns false while isFirebaseEnable keeps its
 * default.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class BrandPageViewedEvent(context: Context, val serviceName: String,val productLineName: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.BRAND_PAGE_VIEWED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("serviceName", tracker))
            events["serviceName"] = serviceName

        if (isAttributeAllowed("productLine", tracker))
            // The productLineName field is sent under the key "productLine", matching the key used
            // by the calculator events.
            events["productLine"] = productLineName
    }
    override fun isWebEngageEnable(): Boolean =
        false
}
