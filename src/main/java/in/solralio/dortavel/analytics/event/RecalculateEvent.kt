/*
 * Describes a quote recalculation as an analytics event. getKey gives one key whatever the
 * tracker, and isWebEngageEnable answers false. putEvents first lets the base class fill the map,
 * then adds each quote and device field the tracker allows under its own key. Last, it strips a
 * fixed set of user and device keys.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Tracking event to track the 'RECALCULATE_EVENT' action.
 */
class RecalculateEvent
/**
 * @param variantNumber variant number
 * @param modelName     contains model name
 */
(context: Context, private val variantNumber: Int, private val modelName: String, private val brandName: String, private val productLineName: String, private val quoteAmount: Int, private val queryId: String, private val quoteId: String, private val productId: String, private val productName: String, private val gradeName: String, private val gradeScore: Float, private val pickUpMode: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.RECALCULATE_EVENT
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

    // The tracker value goes unchanged to the base call and to every isAttributeAllowed check, so
    // one event instance can yield a different map per tracker. For example, if only 'quoteId' is
    // allowed, the map ends with the base entries, minus the removed keys, plus quoteId.
    public override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed(KEY_VARIANT_NUMBER, tracker)) {
            events.put(KEY_VARIANT_NUMBER, variantNumber)
        }

        if (isAttributeAllowed(KEY_MODEL_NAME, tracker)) {
            events.put(KEY_MODEL_NAME, modelName)
        }

        if (isAttributeAllowed(KEY_BRAND_NAME, tracker)) {
            events.put(KEY_BRAND_NAME, brandName)
        }

        if (isAttributeAllowed(KEY_PRODUCT_LINE, tracker)) {
            events.put(KEY_PRODUCT_LINE, productLineName)
        }

        if (isAttributeAllowed(KEY_PRODUCT_NAME, tracker)) {
            events.put(KEY_PRODUCT_NAME, productName)
        }
        if (isAttributeAllowed(KEY_PRODUCT_ID, tracker)) {
            events.put(KEY_PRODUCT_ID, productId)
        }
        if (isAttributeAllowed(KEY_QUERY_ID, tracker)) {
            events.put(KEY_QUERY_ID, queryId)
        }
        if (isAttributeAllowed(KEY_QUOTE_ID, tracker)) {
            events.put(KEY_QUOTE_ID, quoteId)
        }
        if (isAttributeAllowed(KEY_QUOTE_AMOUNT, tracker)) {
            events.put(KEY_QUOTE_AMOUNT, quoteAmount)
        }
        if (isAttributeAllowed(KEY_GRADE_NAME, tracker)) {
            events.put(KEY_GRADE_NAME, gradeName)
        }
        if (isAttributeAllowed(KEY_GRADING_SCORE, tracker)) {
            // Stored as a boxed Float, unlike the Int amounts above.
            events.put(KEY_GRADING_SCORE, gradeScore)
        }

        // The pickup mode is written under the key 'pickupType', not a key spelled after the
        // field.
        if (isAttributeAllowed(KEY_PICK_UP_MODE, tracker)) {
            events.put(KEY_PICK_UP_MODE, pickUpMode)
        }
        //Remove not required attributes
        events.remove("fb_id")
        // None of the puts above use these keys, so these removals only drop entries that came
        // from the base call or the incoming map. modelName, queryId and variantNumber are not
        // removed here, so they stay in the map when allowed.
        events.remove("email")
        events.remove("loginProvider")
        events.remove("category")

        events.remove("app_version")
        events.remove("installed_device_brand")
        events.remove("local_session")
        events.remove("os_version")
        events.remove("installed_device_model")
    }

    companion object {

        private const val KEY_VARIANT_NUMBER = "variantNumber"
        private const val KEY_PRODUCT_LINE = "productLine"
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_PRODUCT_NAME = "productName"
        private const val KEY_MODEL_NAME = "modelName"
        private const val KEY_BRAND_NAME = "brandName"
        private const val KEY_QUOTE_ID = "quoteId"
        private const val KEY_QUOTE_AMOUNT = "quoteAmount"
        private const val KEY_GRADE_NAME = "gradeName"
        private const val KEY_GRADING_SCORE = "gradeScore"
        private const val KEY_QUERY_ID = "queryId"
        private const val KEY_PICK_UP_MODE = "pickupType"
    }
}
