/*
 * Builds the add-new-address click event with a fixed key and WebEngage disabled. putEvents adds
 * three string attributes after the base attributes: product line, quote id and checkout id. Each
 * is added only when isAttributeAllowed accepts its name for the current tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class AddNewAddressClickEvent(context: Context,
                              private val productLineName: String,
                              private val quoteId: String,
                              private val checkoutId: String) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.ADD_NEW_ADDRESS_CLICK
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker)) {
            events.put("productLine", productLineName)
        }
        if (isAttributeAllowed("quoteId", tracker)) {
            events.put("quoteId", quoteId)
        }
        // The map key is spelled checkOutId with a capital O, and that exact name is what
        // isAttributeAllowed is asked about.
        if (isAttributeAllowed("checkOutId", tracker)) {
            events.put("checkOutId", checkoutId)
        }
    }
}
