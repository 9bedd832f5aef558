/*
 * Records an app install under APP_INSTALLED. putEvents is not overridden, so only the base
 * attributes are sent.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class InstallTrackingEvent(private val referrer: String, context: Context) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.APP_INSTALLED
    }
}
