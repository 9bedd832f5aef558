/*
 * Records the login view under a fixed key, with only the base attributes and the inherited
 * tracker set.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class LoginViewEvent(context: Context) : BaseTrackingEvent(context) {
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.LOGIN_VIEW
    }

}
