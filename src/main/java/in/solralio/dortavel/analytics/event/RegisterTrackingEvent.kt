package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Tracking event to track the 'REGISTER' action.
 *
 *
 * Constructs a RegisterTrackingEvent.
 *
 * @param userName   String contains user name
 * @param email      String contains email
 * @param mobNum     contains mobile number
 */
class RegisterTrackingEvent(context: Context, userName: String, email: String, mobNum: String, loginType: Int, userId: String, urefId: String) : SignInTrackingEvent(context, userName, email, mobNum, loginType, userId, urefId) {

    /**
     * Inherits every attribute SignInTrackingEvent adds; only the event key differs.
     */
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.REGISTER
    }
}
