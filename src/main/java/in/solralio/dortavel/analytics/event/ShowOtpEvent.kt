/*
 * Builds the OTP-display event: the service number is added when allowed, and cityName is removed
 * after the base call.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ShowOtpEvent(context: Context, private val serviceNo: String) : BaseTrackingEvent(context) {



    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SHOW_OTP
    }


    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("serviceNumber", tracker)) {
            events["serviceNumber"] = serviceNo
        }
        events.remove("cityName")
    }

    /**
     * Always false, overriding the base class's value.
     */
    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
