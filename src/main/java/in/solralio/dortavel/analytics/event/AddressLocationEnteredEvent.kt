/*
 * Builds the event sent when an address location is entered. It carries the same three guarded
 * string attributes as AddressLocationClickEvent and differs only in the key returned by getKey.
 * WebEngage is disabled.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class AddressLocationEnteredEvent(context: Context,
                                  private val productLineName: String,
                                  private val quoteId: String,
                                  private val checkoutId: String) : BaseTrackingEvent(context) {
    override fun isWebEngageEnable(): Boolean {
        return false
    }

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.ADDRESS_LOCATION_ENTERED
    }

    /**
     * Each attribute is checked on its own, so one tracker may receive all three values and
     * another none, depending on what isAttributeAllowed returns.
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
