/*
 * Builds the login event. The init block turns the numeric login type into a label, and putEvents
 * sends that label under both loginType and loginProvider when allowed.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import core.app.shared.util.AppConstants

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

open class SignInTrackingEvent(
        context: Context,
        private val userName: String,
        private val email: String, private val mobNum: String,
        loginType: Int,
        var userID:String, var urefId: String) : BaseTrackingEvent(context) {

    /**
     * Stays null when the constructor's loginType is not between 0 and 3.
     */
    private var loginType: String? = null

    /**
     * Inside init, loginType is the Int constructor parameter and this.loginType is the label; for
     * example, 3 becomes trueCaller.
     */
    init {
        val appConstant = AppConstants.APP_CONSTANT
        if (loginType == 1) {
            this.loginType = "Facebook"
        } else if (loginType == 2) {
            this.loginType = "GPlus"
        } else if (loginType == 0) {
            this.loginType = "Mobile Login"
        } else if (loginType ==3) {
            this.loginType = "trueCaller"
        }
    }

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.LOGIN
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed("loginType", tracker)) {
            // A null label is written as the text null, since toString is called on the nullable
            // value.
            events["loginType"] = loginType.toString()
        }
        if (isAttributeAllowed("loginProvider", tracker)) {
            events["loginProvider"] = loginType.toString()
        }

    }


}
