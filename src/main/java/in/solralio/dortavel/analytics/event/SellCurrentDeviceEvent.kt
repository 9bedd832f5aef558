/*
 * Builds the analytics payload for the sell-current-device event, keyed by SELL_CURRENT_DEVICE.
 * There is no getTrackers override, so the base tracker list applies. putEvents lets the base
 * class fill the map, then copies each constructor value under its own name whenever
 * isAttributeAllowed accepts it for the given tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SellCurrentDeviceEvent(context: Context, private val productName: String, private val serviceName: String,
                             private val serviceId: Int, private val productLine: String,
                             private val productId: String, private val brandName: String,
                             private val maxAmount: Double,
                             private val eventClickSource: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SELL_CURRENT_DEVICE
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        // Called first so that the later writes replace any base entries with the same key.
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productName", tracker)) {
            events["productName"] = productName
        }
        if (isAttributeAllowed("productLine", tracker)) {
            events["productLine"] = productLine
        }
        if (isAttributeAllowed("serviceName", tracker)) {
            events["serviceName"] = serviceName
        }
        if (isAttributeAllowed("serviceId", tracker)) {
            events["serviceId"] = serviceId
        }

        if (isAttributeAllowed("productName", tracker)) {
            events["productName"] = productName
        }
        if (isAttributeAllowed("productId", tracker)) {
            events["productId"] = productId
        }
        if (isAttributeAllowed("brandName", tracker)) {
            events["brandName"] = brandName
        }
        if (isAttributeAllowed("maxAmount", tracker)) {
            // Stored as a Double, not rounded or converted to a string.
            events["maxAmount"] = maxAmount
        }
        if (isAttributeAllowed("eventClickSource", tracker)) {
            events["eventClickSource"] = eventClickSource
        }
    }

    /**
     * Always false, overriding the base class's answer for this flag.
     */
    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
