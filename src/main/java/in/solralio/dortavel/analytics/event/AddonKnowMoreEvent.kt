package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey
import `in`.solralio.dortavel.user_module.resource.sign_in.SignInManager

class AddonKnowMoreEvent(val context: Context,
                         val quoteId: String,
                         val queryId: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.KNOW_MORE_CLICKED
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("quoteId", tracker)) {
            events.put("quoteId", quoteId)
        }
        if (isAttributeAllowed("queryId", tracker)) {
            events.put("queryId", queryId)
        }
        // Phone and email are read from SignInManager when the event is built, not taken from
        // constructor arguments. toString() gives the non-null String the map needs.
        if (isAttributeAllowed("phone", tracker)) {
            events.put("phone", SignInManager.getMobile().toString())
        }

        if (isAttributeAllowed("email", tracker)) {
            events.put("email", SignInManager.getEmail().toString())
        }

    }
}
