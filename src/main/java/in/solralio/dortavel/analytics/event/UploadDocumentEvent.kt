/*
 * Carries the same attributes as the upload-click event but under the UPLOAD_DOCUMENT key, so only
 * the key tells the two apart. Each field is added after the base entries when isAttributeAllowed
 * passes it for that tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class UploadDocumentEvent(
    context: Context,
    private val productLineName: String,
    private val quoteId: String,
    private val checkoutId: String,
    private val documentType: String,
    private val isMandatory: String,
) : BaseTrackingEvent(context) {

    /**
     * Always false, whatever the tracker or data.
     */
    override fun isWebEngageEnable(): Boolean {
        return false
    }

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.UPLOAD_DOCUMENT
    }

    /**
     * isMandatory arrives as a String, not a Boolean, so the map holds its text exactly as given.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker))
            events["productLine"] = productLineName
        if (isAttributeAllowed("quoteId", tracker))
            events["quoteId"] = quoteId
        if (isAttributeAllowed("documentType", tracker))
            events["documentType"] = documentType
        if (isAttributeAllowed("checkOutId", tracker))
            events["checkOutId"] = checkoutId
        if (isAttributeAllowed("isMandatory", tracker))
            events["isMandatory"] = isMandatory
    }
}
