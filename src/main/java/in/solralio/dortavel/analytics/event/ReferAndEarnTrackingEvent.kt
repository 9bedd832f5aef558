package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Tracking event to track the 'REFER_PAGE_CLICK' action.
 *
 *
 * Constructs a ReferAndEarnTrackingEvent.
 */
/* @param loginType login type code of the user
   * @param shareMedium medium used for sharing
   */
class ReferAndEarnTrackingEvent(context: Context, loginType: Int, private val shareMedium: String) : BaseTrackingEvent(context) {

    /**
     * Stays null for any code other than 0, 1, 2 or 3.
     */
    private var loginType: String? = null

    init {
        // Maps the login type code to its display name
        when (loginType) {
            1 -> this.loginType = "Facebook"
            2 -> this.loginType = "GPlus"
            0 -> this.loginType = "Mobile Login"
            3 -> this.loginType = "TrueCaller"
        }

    }

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.REFER_PAGE_CLICK
    }

    /**
     * Base attributes first, then login type and share medium, each gated on its own key.
     */
    public override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed(KEY_LOGIN_TYPE, tracker)) {
            // Requires a login type code of 0 to 3 whenever this attribute is allowed. For any
            // other code, loginType is null and !! throws NullPointerException.
            events.put(KEY_LOGIN_TYPE, loginType!!)
        }
        if (isAttributeAllowed(KEY_SHARE_MEDIUM, tracker)) {
            events.put(KEY_SHARE_MEDIUM, shareMedium)
        }
    }

    companion object {

        private const val KEY_LOGIN_TYPE = "loginType"
        private const val KEY_SHARE_MEDIUM = "shareMedium"
    }
}
