/*
 * Reports the sign-in screen closing under LOGIN_CLOSE, adding nothing beyond the base class's
 * attributes.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SignInCloseEvent(context: Context) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.LOGIN_CLOSE
    }


}
