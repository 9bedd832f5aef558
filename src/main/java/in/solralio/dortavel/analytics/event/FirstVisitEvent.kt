/*
 * Marks a first visit under the fixed FIRST_VISIT key and adds nothing beyond the base payload.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class FirstVisitEvent (val context: Context) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.FIRST_VISIT
    }

}
