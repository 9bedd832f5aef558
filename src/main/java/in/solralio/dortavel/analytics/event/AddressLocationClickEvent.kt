/*
 * Builds the event for a click on the address location, with WebEngage disabled. Its attributes
 * and their order match AddressLocationEnteredEvent and AddNewAddressClickEvent, and only the key
 * from getKey differs. Keep the attribute names in step across these classes.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class AddressLocationClickEvent(context: Context,
                                private val productLineName: String,
                                private val quoteId: String,
                                private val checkoutId: String) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.ADDRESS_LOCATION_CLICKED
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

    /**
     * The base attributes go in first, so a key added below with the same name would replace the
     * base value in the map.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker)) {
            events.put("productLine", productLineName)
        }
        if (isAttributeAllowed("quoteId", tracker)) {
            events.put("quoteId", quoteId)
        }
        if (isAttributeAllowed("checkOutId", tracker)) {
            events.put("checkOutId", checkoutId)
        }
    }
}
