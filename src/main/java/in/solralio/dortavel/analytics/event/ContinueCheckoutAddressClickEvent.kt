/*
 * Reports the continue click on the checkout address step under the
 * CONTINUE_CHECKOUT_ADDRESS_CLICKED key. The base class fills the map first, then each of the
 * three identifiers is added only if isAttributeAllowed accepts its name for the given tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ContinueCheckoutAddressClickEvent(
    context: Context,
    /**
     * product line
     */
    private val productLineName: String,
    /**
     * Quote id
     */
    private val quoteId: String,
    /**
     * Checkout id
     */
    private val checkoutId: String
) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CONTINUE_CHECKOUT_ADDRESS_CLICKED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)


        if (isAttributeAllowed("productLine", tracker)) {
            events.put("productLine", productLineName)
        }
        if (isAttributeAllowed("quoteId", tracker)) {
            events.put("quoteId", quoteId)
        }
        // The name checkOutId differs in case from the field; the allow check and the map key
        // share this exact string.
        if (isAttributeAllowed("checkOutId", tracker)) {
            events.put("checkOutId", checkoutId)
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
