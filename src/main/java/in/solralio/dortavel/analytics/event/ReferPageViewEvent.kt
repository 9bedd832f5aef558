package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Tracking event to track the 'REFER_PAGE_VIEW' event.
 *
 *
 * Constructs a ReferPageViewEvent.
 *
 * @param referralCode contains user's referral code
 */
class ReferPageViewEvent(context: Context, var referralCode: String) : BaseTrackingEvent(context) {

    /**
     * Same key for every tracker value.
     */
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.REFER_PAGE_VIEW
    }

    /**
     * referralCode is a var, so the value sent is whatever it holds when putEvents runs, not what
     * was passed to the constructor.
     */
    public override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed(KEY_REFERRAL_CODE, tracker)) {
            events.put(KEY_REFERRAL_CODE, referralCode)
        }
    }

    companion object {

        private const val KEY_REFERRAL_CODE = "referralCode"
    }
}
