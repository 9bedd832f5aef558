/*
 * Reports a register-close event under one key for every tracker, adding no attributes beyond the
 * base class's.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class RegisterCloseEvent(context: Context) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.REGISTER_CLOSE
    }
}
