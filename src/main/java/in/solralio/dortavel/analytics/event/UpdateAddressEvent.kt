/*
 * Event with a fixed key and only the attributes the base class adds, since putEvents is not
 * overridden.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class UpdateAddressEvent(context: Context) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.UPDATE_ADDRESS
    }
}
