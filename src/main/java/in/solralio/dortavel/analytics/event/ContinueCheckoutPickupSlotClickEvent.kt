/*
 * Reports the continue click on the checkout pickup slot step, with the same three attributes and
 * the same per-tracker filtering as the address-step event, but under
 * CONTINUE_CHECKOUT_PICKUP_SLOT_CLICKED.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ContinueCheckoutPickupSlotClickEvent(
    context: Context,
    private val productLineName: String,
    private val quoteId: String,
    private val checkoutId: String
) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CONTINUE_CHECKOUT_PICKUP_SLOT_CLICKED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        // Base entries go in first, so any later put with the same key overwrites the base value.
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

    /**
     * Constant false for every instance.
     */
    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
