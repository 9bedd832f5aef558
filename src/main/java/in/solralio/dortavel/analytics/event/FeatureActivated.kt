/*
 * Builds a feature-activation analytics event with the user's name, email, phone, login method and
 * feature name. Each attribute is gated per tracker by isAttributeAllowed. The numeric login type
 * becomes a text label once, at construction, and every tracker reuses that label.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class FeatureActivated(context: Context, private val userName: String, private val email: String, private val mobNum: String, loginType: Int, private val featureName: String) : BaseTrackingEvent(context){

    /**
     * Holds the text label, not the number. The constructor parameter of the same name shadows it,
     * so the init block must write through this.
     */
    private var loginType: String ?= null

    init{
        // Map the numeric login type to its analytics label
        when(loginType) {
            1 -> {
                this.loginType = "Facebook"
            }
            2 -> {
                this.loginType = "GPlus"
            }
            0 -> {
                this.loginType = "Mobile Login"
            }
            3 -> {
                this.loginType = "TrueCaller"
            }
        }
    }

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.FEATURE_ACTIVATED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if(isAttributeAllowed("userName",tracker)) events["userName"] = userName
        if(isAttributeAllowed("email",tracker)) events["email"] = email
        if(isAttributeAllowed("phone",tracker)) events["phone"] = mobNum
        // A loginType other than 0 to 3 leaves the label null, so this !! throws whenever the
        // loginType attribute is allowed.
        if(isAttributeAllowed("loginType",tracker)) events["loginType"] = loginType!!
        if(isAttributeAllowed("feature",tracker)) events["feature"] = featureName
    }

}
