/*
 * Builds the analytics event for submitting additional info. getKey returns the same key for every
 * tracker. putEvents first lets the base class add its entries, then adds each of seven attributes
 * only where isAttributeAllowed accepts that attribute name for the given tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SubmitAdditionalInfoEvent(
    val context: Context,
    val quoteId:String,
    val alternateMobileNo:Int,
    val imeiAdded:Int,
    val productLineName:String,
    val paymentAmount:Int,
    val paymentMode:String,
    val additionalInfoSubmitStatus: String,
    val isImeiValid:Int,
    val checkoutId:String
) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SUBMIT_ADDITIONAL_INFO
    }

    /**
     * Two map keys differ from the property names: "checkOutId" and "alternateMobileNoAdded". Any
     * filtering in isAttributeAllowed must use the key spelling. A key that matches a base entry
     * replaces it, because the base writes first.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker))
            events["productLine"] = productLineName
        if (isAttributeAllowed("quoteId", tracker))
            events["quoteId"] = quoteId
        if (isAttributeAllowed("checkOutId", tracker))
            events["checkOutId"] = checkoutId
        if(isAttributeAllowed("imeiAdded", tracker))
            events["imeiAdded"] = imeiAdded
        if (isAttributeAllowed("alternateMobileNoAdded", tracker))
            events["alternateMobileNoAdded"] = alternateMobileNo
        if (isAttributeAllowed("isImeiValid", tracker))
            events["isImeiValid"] = isImeiValid
        if (isAttributeAllowed("additionalInfoSubmitStatus", tracker))
            events["additionalInfoSubmitStatus"] = additionalInfoSubmitStatus
    }
}
