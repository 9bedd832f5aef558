/*
 * Reports a payment deactivation under DEACTIVATE_PAYMENT, adding paymentMode when the tracker
 * allows it.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * As a var, paymentMode is read when putEvents runs, so later changes are sent.
 */
class DeactivatePaymentEvent(context: Context, var paymentMode: String) :
    BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.DEACTIVATE_PAYMENT
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("paymentMode", tracker)) {
            events.put("paymentMode", paymentMode)
        }
    }
}
