/*
 * Extends BaseTrackingEvent like the other event classes. It sends the chosen brand series with
 * its product line, brand and service name under SELECT_BRAND_SERIES, with WebEngage off. Base
 * attributes are written first, then each value whose name the tracker allows.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SelectBrandSeriesTracker(context: Context, private val brandSeriesName: String,
                               private val productLine: String, private val brandName: String,
                               private val serviceName: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SELECT_BRAND_SERIES
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

    /**
     * Each check is independent, so a tracker may receive any subset of the four values, including
     * none of them.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("brandSeriesName", tracker)) {
            events["brandSeriesName"] = brandSeriesName
        }
        if (isAttributeAllowed("productLine", tracker)) {
            events["productLine"] = productLine
        }
        if (isAttributeAllowed("brandName", tracker)) {
            events["brandName"] = brandName
        }
        if (isAttributeAllowed("serviceName", tracker)) {
            events["serviceName"] = serviceName
        }
    }
}
