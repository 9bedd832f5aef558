/*
 * Builds the chat-support-start analytics event, keyed by AnalyticEventKey.CHAT_SUPPORT_START. Its
 * putEvents calls the base class first for the shared attributes, then adds serviceNumber only
 * when isAttributeAllowed permits it for the given tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ChatSupportStartEvent(context: Context, private val serviceNo: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.CHAT_SUPPORT_START
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("serviceNumber", tracker)) {
            events["serviceNumber"] = serviceNo
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
