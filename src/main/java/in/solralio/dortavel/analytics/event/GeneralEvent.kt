/*
 * Sends an arbitrarily named event: the key is the given name and the data entries form the
 * payload.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

class GeneralEvent (context: Context, private val eventName: String, private val data:Map<String, Any>) : BaseTrackingEvent(context){

    override fun getKey(tracker: Int): String {
        return eventName
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        for (entry in data) {
            // There is no isAttributeAllowed check here, so every entry reaches every tracker and
            // replaces any same-named base attribute.
            events[entry.key] = entry.value
        }
    }

    override fun isWebEngageEnable():Boolean{
        return false
    }

}
