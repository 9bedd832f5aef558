/*
 * Reports a view of one calculator page. The page number is appended to CALCULATOR_PAGE, so each
 * page becomes its own event name, and the event is sent to the FIRE_BASE and FACEBOOK trackers
 * with product and journey details.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey
import `in`.solralio.dortavel.analytics.helper.AnalyticTracker

class CalculatorPageViewEvent(context: Context, private val pageNumber: Int, val productLine: String, val brandName: String
                              , val modelName: String, val productId: String, val productName: String, val userJourney: String) : BaseTrackingEvent(context)
{

    override fun getKey(tracker:Int ): String {
        // Example: pageNumber 2 gives CALCULATOR_PAGE followed by "2", and pageNumber -1 gives it
        // followed by "-1". The tracker argument does not change the key.
        return AnalyticEventKey.CALCULATOR_PAGE + pageNumber.toString()
    }

    override fun getTrackers(): IntArray =
        intArrayOf(AnalyticTracker.FIRE_BASE, AnalyticTracker.FACEBOOK)

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker))
            events["productLine"] = productLine

        if (isAttributeAllowed("brandName", tracker))
            events["brandName"] = brandName

        if (isAttributeAllowed("modelName", tracker))
            events["modelName"] = modelName

        if (isAttributeAllowed("productId", tracker))
            // productId is a String in this event, so the "productId" value type differs from the
            // launch and completed events.
            events["productId"] = productId

        if (isAttributeAllowed("productName", tracker))
            events["productName"] = productName

        if (isAttributeAllowed("userJourney", tracker))
            events["userJourney"] = userJourney
    }
}
