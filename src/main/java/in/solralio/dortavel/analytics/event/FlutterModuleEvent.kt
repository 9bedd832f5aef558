/*
 * Forwards an event from the Flutter module, using the caller's event name as the key and copying
 * its attributes.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

class FlutterModuleEvent (context: Context, private val eventName: String, private val attributes:Map<String, Any>) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return eventName
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        for (key: String in attributes.keys){
            // Entries that the tracker disallows, or whose value is null, are skipped.
            if(isAttributeAllowed(key,tracker) && attributes[key] != null) events[key] = attributes[key]!!
        }
    }
}
