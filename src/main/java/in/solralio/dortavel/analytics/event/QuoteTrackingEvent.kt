package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Tracking event to track the 'QUOTE_OBTAINED' action.
 */
class QuoteTrackingEvent
/**
 * Constructs a QuoteTrackingEvent.
 *
 * @param categoryName    device category name
 * @param productId       product id
 * @param brandName       brand name
 * @param modelName       product model name
 * @param basePrice       base price of device
 * @param quoteAmount     quote amount
 * @param campaignAmount  offered campaign amount
 * @param isDiagnosed     is it diagnose case or not
 * @param isRequote       requote flag
 * @param couponAmount    offered coupon amount
 * @param quoteId         quote id
 */
(private val categoryName: String, private val productId: String, private val brandName: String, private val modelName: String, private val basePrice: Int, private val quoteAmount: Int, private val campaignAmount: Int, private val isDiagnosed: Int, private val isRequote: Int, private val couponAmount: Int, private val quoteId: String, context: Context) : BaseTrackingEvent(context) {

    // Same key for every tracker value.
    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.QUOTE_OBTAINED
    }

    // Runs super.putEvents first so the base attributes are in the map, then adds this event's own
    // attributes, then strips a fixed set of keys last. A removal only takes out whatever sits
    // under that key at that point, and removing an absent key changes nothing.
    public override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        // The allow-list is checked for "feature", but the value is written under "category_name".
        // The category name is therefore sent whenever "feature" is allowed for this tracker.
        if (isAttributeAllowed("feature", tracker)) {
            events.put(KEY_CATEGORY_NAME, categoryName)
        }

        if (isAttributeAllowed(KEY_PRODUCT_ID, tracker)) {
            events.put(KEY_PRODUCT_ID, productId)
        }

        if (isAttributeAllowed(KEY_BRAND_NAME, tracker)) {
            events.put(KEY_BRAND_NAME, brandName)
        }

        if (isAttributeAllowed(KEY_MODEL_NAME, tracker)) {
            events.put(KEY_MODEL_NAME, modelName)
        }


        if (isAttributeAllowed(KEY_BASE_PRICE, tracker)) {
            events.put(KEY_BASE_PRICE, basePrice)
        }

        if (isAttributeAllowed(KEY_QUOTE_AMOUNT, tracker)) {
            events.put(KEY_QUOTE_AMOUNT, quoteAmount)
        }

        // quoteAmount is sent a second time under "amount". Each copy is gated on its own
        // allow-list entry, so a tracker may get either, both or neither.
        if (isAttributeAllowed("amount", tracker)) {
            events.put("amount", quoteAmount)

        }

        if (isAttributeAllowed(KEY_CAMPAIGN_AMOUNT, tracker)) {
            events.put(KEY_CAMPAIGN_AMOUNT, campaignAmount)
        }


        if (isAttributeAllowed(KEY_IS_DIAGNOSED, tracker)) {
            events.put(KEY_IS_DIAGNOSED, isDiagnosed)
        }

        if (isAttributeAllowed(KEY_IS_REQUOTED, tracker)) {
            events.put(KEY_IS_REQUOTED, isRequote)
        }

        if (isAttributeAllowed(KEY_COUPON_AMOUNT, tracker)) {
            events.put(KEY_COUPON_AMOUNT, couponAmount)
        }

        // These removals come after every put above. Any key listed here is absent from the final
        // map, whichever step set it, except a model name this tracker is allowed to receive.
        events.remove("fb_id")
        events.remove("email")
        events.remove("loginProvider")
        if (!isAttributeAllowed(KEY_MODEL_NAME, tracker)) events.remove("modelName")
        events.remove("category")
        events.remove("queryId")
        events.remove("variantNumber")

        events.remove("app_version")
        events.remove("installed_device_brand")
        events.remove("local_session")
        events.remove("os_version")
        events.remove("installed_device_model")
    }


    companion object {

        private const val KEY_CATEGORY_NAME = "category_name"
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_BRAND_NAME = "brandName"
        private const val KEY_MODEL_NAME = "modelName"
        private const val KEY_BASE_PRICE = "base_price"
        private const val KEY_QUOTE_AMOUNT = "quoteAmount"
        private const val KEY_CAMPAIGN_AMOUNT = "campaign_amount"
        private const val KEY_IS_DIAGNOSED = "isDiagnosed"
        private const val KEY_IS_REQUOTED = "isRequote"

        private const val KEY_COUPON_AMOUNT = "couponAmount"
    }
}
