/*
 * Sends the chosen brand with its product line, service name and click source under SELECT_BRAND,
 * with WebEngage switched off. putEvents lets the base class write first, then adds each value
 * whose attribute name isAttributeAllowed accepts for the given tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SelectBrandEvent(context: Context, private val brandName: String,
                       private val productLineName: String, private val serviceName: String,
                       private val eventClickSource: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SELECT_BRAND
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("brandName", tracker)) {
            events["brandName"] = brandName
        }
        if (isAttributeAllowed("productLine", tracker)) {
            // productLineName is keyed as "productLine", matching the key the other events use.
            events["productLine"] = productLineName
        }
        if (isAttributeAllowed("serviceName", tracker)) {
            events["serviceName"] = serviceName
        }
        if (isAttributeAllowed("eventClickSource", tracker)) {
            events["eventClickSource"] = eventClickSource
        }
    }
}
