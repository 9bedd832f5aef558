/*
 * Builds the analytics event for a click on adding a new payment method. putEvents first lets the
 * base class fill the map, then adds product line, quote id, CTA text, checkout id and payment
 * mode. Each is guarded by isAttributeAllowed for the tracker being filled, and WebEngage is
 * switched off.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class AddNewPaymentMethodClickEvent(context: Context,
                                    private val productLineName: String,
                                    private val quoteId: String,
                                    private val ctaTxt: String,
                                    private val checkoutId: String,
                                    private val paymentMode: String) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.ADD_NEW_PAYMENT_METHOD_CLICKED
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
        // The constructor field is named ctaTxt, but both the allow check and the map key use
        // ctaText.
        if (isAttributeAllowed("ctaText", tracker)) {
            events.put("ctaText", ctaTxt)
        }
        if (isAttributeAllowed("checkOutId", tracker)) {
            events.put("checkOutId", checkoutId)
        }

        // paymentMode is checked and stored under the same name that AddPaymentEvent uses for its
        // own payment mode.
        if (isAttributeAllowed("paymentMode", tracker)) {
            events.put("paymentMode", paymentMode)
        }

    }
}
