/*
 * Builds the add-payment event, adding the payment mode to the base attributes when the tracker
 * allows it.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * paymentMode is a var, so putEvents sends whatever value it holds when the map is filled.
 */
class AddPaymentEvent(context: Context, var paymentMode: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.ADD_PAYMENT
    }


    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("paymentMode", tracker)) {
            events.put("paymentMode", paymentMode)
        }
    }

}
