/*
 * Turns the answer chosen for the same-device question, with the screen, product details and user
 * journey, into analytics attributes under SAME_DEVICE_QUESTION_ANSWERED. The base class's
 * putEvents runs first, then each value is added only if isAttributeAllowed accepts its name for
 * the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SameDeviceQuestionEvent(context: Context, private val answerSelected: String,
                              private val screenName: String, private val productLineName: String,
                              private val brandName: String, private val modelName: String,
                              private val productId: Int, private val productName: String,
                              private val userJourney: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SAME_DEVICE_QUESTION_ANSWERED
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

    /**
     * Runs once per tracker id, so the same instance can produce maps with different keys for
     * different trackers.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        // productLineName is stored under the shorter name "productLine", the key the other events
        // also use.
        if (isAttributeAllowed("productLine", tracker)) {
            events["productLine"] = productLineName
        }
        if (isAttributeAllowed("brandName", tracker)) {
            events["brandName"] = brandName
        }
        if (isAttributeAllowed("modelName", tracker)) {
            events["modelName"] = modelName
        }
        if (isAttributeAllowed("productId", tracker)) {
            // productId is an Int here and is stored as a number, while RequoteEvent sends a
            // String productId.
            events["productId"] = productId
        }
        if (isAttributeAllowed("productName", tracker)) {
            events["productName"] = productName
        }
        if (isAttributeAllowed("userJourney", tracker)) {
            events["userJourney"] = userJourney
        }
        if (isAttributeAllowed("answerSelected", tracker)) {
            events["answerSelected"] = answerSelected
        }
        if (isAttributeAllowed("screenName", tracker)) {
            events["screenName"] = screenName
        }
    }
}
