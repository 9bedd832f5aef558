/*
 * Sends a device report selection under SELECT_DEVICE_REPORT: product line, model, product, brand,
 * quote and query ids, quote amount and pickup mode. The constructor values are public val
 * properties, so callers can read them back. putEvents adds each one after the base attributes,
 * and only when isAttributeAllowed permits its name for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SelectDeviceReportEvent(
        context: Context, val productLineName: String,
        val modelName: String, val productName: String, val brandName: String,
        val quoteId: String, val queryId: String, val quoteAmount: Int, val pickUpMode: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SELECT_DEVICE_REPORT
    }

    /**
     * Every value here is non-null, so each allowed attribute is written and none is skipped for
     * missing data.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker)) {
            events["productLine"] = productLineName
        }
        if (isAttributeAllowed("modelName", tracker)) {
            events["modelName"] = modelName
        }
        if (isAttributeAllowed("productName", tracker)) {
            events["productName"] = productName
        }
        if (isAttributeAllowed("brandName", tracker)) {
            events["brandName"] = brandName
        }
        if (isAttributeAllowed("quoteId", tracker)) {
            events["quoteId"] = quoteId
        }
        if (isAttributeAllowed("queryId", tracker)) {
            events["queryId"] = queryId
        }
        if (isAttributeAllowed("quoteAmount", tracker)) {
            events["quoteAmount"] = quoteAmount
        }
        // pickUpMode is sent under the attribute name "pickupType", which the permission check
        // also uses.
        if (isAttributeAllowed("pickupType", tracker)) {
            events["pickupType"] = pickUpMode
        }
    }
}
