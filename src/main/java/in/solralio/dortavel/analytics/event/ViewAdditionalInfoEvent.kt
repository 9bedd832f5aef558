/*
 * Records a view of the additional-info step with quote, product line, checkout id and the
 * IMEI-required flag. Each value is put after the base entries only if isAttributeAllowed passes
 * its key for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ViewAdditionalInfoEvent(
    val context: Context,
    val quoteId:String,
    val productLineName:String,
    val checkoutId:String,
    val isImeiRequired:Int
) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.VIEW_ADDITIONAL_INFO
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker))
            events["productLine"] = productLineName
        if (isAttributeAllowed("quoteId", tracker))
            events["quoteId"] = quoteId
        if (isAttributeAllowed("checkOutId", tracker))
            events["checkOutId"] = checkoutId
        // isImeiRequired is stored as the given Int with no conversion, so consumers see the
        // caller's number unchanged.
        if(isAttributeAllowed("isImeiRequired", tracker))
            events["isImeiRequired"] = isImeiRequired
    }
}
