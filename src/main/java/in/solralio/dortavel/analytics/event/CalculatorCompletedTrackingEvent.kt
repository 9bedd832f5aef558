/*
 * Records a finished calculator flow as a home screen interaction of type CALCULATOR_COMPLETED,
 * sent to the FIRE_BASE and FACEBOOK tracker constants. putEvents adds product, model, journey and
 * calculator details, each gated per tracker by isAttributeAllowed.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticTracker

class CalculatorCompletedTrackingEvent(context: Context, val productLine: String, val brandName: String
                                       , val modelName: String, val userJourney: String, val productId: Int
                                       , val productName: String, val calculatorId: Int) : BaseHomeScreenTrackingEvent(context)
{
    /**
     * The parent class receives this interaction type instead of the event overriding getKey
     * itself.
     */
    override fun getInteractionType(): String =
        BaseHomeScreenTrackingEvent.InteractionType.CALCULATOR_COMPLETED.getValue()

    override fun getTrackers(): IntArray =
        intArrayOf(AnalyticTracker.FIRE_BASE, AnalyticTracker.FACEBOOK)

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        // super runs first, so the parent's attributes are in the map before these, and any shared
        // key is overwritten here.
        super.putEvents(events, tracker)
        if (isAttributeAllowed("productLine", tracker))
            events["productLine"] = productLine

        if (isAttributeAllowed("brandName", tracker))
            events["brandName"] = brandName

        if (isAttributeAllowed("modelName", tracker))
            events["modelName"] = modelName

        if (isAttributeAllowed("productId", tracker))
            // productId and calculatorId go in as Int values, while every common attribute from
            // the base class is text.
            events["productId"] = productId

        if (isAttributeAllowed("productName", tracker))
            events["productName"] = productName

        if (isAttributeAllowed("userJourney", tracker))
            events["userJourney"] = userJourney

        if (isAttributeAllowed("calculatorId", tracker))
            events["calculatorId"] = calculatorId
    }
}
