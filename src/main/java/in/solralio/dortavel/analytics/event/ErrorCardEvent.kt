/*
 * Describes an error-card analytics event: the key is always ERROR_CARD, and the payload adds the
 * error type and message, each only when the tracker allows that attribute.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class ErrorCardEvent (context: Context,private val errorType:String,private val errorMessage:String): BaseTrackingEvent(context){

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.ERROR_CARD
    }
    /**
     * The base attributes go in first, so a same-named key set below replaces the base value.
     */
    override fun putEvents(arguments: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(arguments, tracker)
        if(isAttributeAllowed("errorType",tracker)) arguments["errorType"] = errorType
        if(isAttributeAllowed("errorMessage",tracker)) arguments["errorMessage"] = errorMessage
    }

    override fun isWebEngageEnable():Boolean{
        return false
    }
}
