/*
 * Builds the change-payment analytics event, keyed by AnalyticEventKey.CHANGE_PAYMENT. Its
 * putEvents first lets BaseTrackingEvent fill the shared attributes, then adds serviceNumber and
 * paymentMode only for a tracker that allows each key.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ChangePaymentEvent(context: Context, private val serviceNo: String, private val paymentMode: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CHANGE_PAYMENT
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("serviceNumber", tracker)) {
            events["serviceNumber"] = serviceNo
        }
        if (isAttributeAllowed("paymentMode", tracker)) {
            events["paymentMode"] = paymentMode
        }
    }

    /**
     * This event returns false for WebEngage, unlike classes that keep the base behaviour.
     */
    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
