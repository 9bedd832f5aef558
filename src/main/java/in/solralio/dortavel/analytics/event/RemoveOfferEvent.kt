package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Properties are public vals, readable by callers after construction. isWebEngageEnable is not
 * overridden here, so the base value applies.
 */
class RemoveOfferEvent
/**
 * @param productLineName productLine name of the device being quoted
 * @param brandName       brand name of the device
 * @param modelName       model name of the device
 * @param quoteId         quote id
 * @param queryId         query id
 * @param quoteAmount     quote amount
 * @param couponAmount    offered coupon amount
 * @param couponCode      offered coupon code
 * @param updatedAmount   new quote amount after applying coupon
 * @param pickUpMode      pickup mode
 */
(context: Context,
 val productLineName: String,
 val modelName: String,
 val productName: String,
 val brandName: String,
 val quoteId: String,
 val queryId: String,
 val quoteAmount: Int,
 val couponAmount: Int,
 val couponCode: String,
 val updatedAmount: Int,
 val pickUpMode: String) : BaseTrackingEvent(context) {


    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.REMOVE_OFFER
    }

    // Keys are string literals matching those used by RemoveCouponEvent and RecalculateEvent.
    // Renaming one here splits the attribute across events.
    public override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed("productLine", tracker)) {
            events.put("productLine", productLineName)
        }

        if (isAttributeAllowed("modelName", tracker)) {
            events.put("modelName", modelName)
        }

        if (isAttributeAllowed("productName", tracker)) {
            events.put("productName", productName)
        }

        if (isAttributeAllowed("brandName", tracker)) {
            events.put("brandName", brandName)
        }

        if (isAttributeAllowed("quoteId", tracker)) {
            events.put("quoteId", quoteId)
        }

        if (isAttributeAllowed("queryId", tracker)) {
            events.put("queryId", queryId)
        }

        if (isAttributeAllowed("quoteAmount", tracker)) {
            events.put("quoteAmount", quoteAmount)
        }

        if (isAttributeAllowed("couponAmount", tracker)) {
            events.put("couponAmount", couponAmount)
        }

        // The coupon code is sent under "couponName", the same key RemoveCouponEvent uses for its
        // coupon.
        if (isAttributeAllowed("couponName", tracker)) {
            events.put("couponName", couponCode)
        }

        if (isAttributeAllowed("updatedQuoteAmount", tracker)) {
            events.put("updatedQuoteAmount", updatedAmount)
        }

        // pickUpMode goes out under "pickupType", as in RecalculateEvent.
        if (isAttributeAllowed("pickupType", tracker)) {
            events.put("pickupType", pickUpMode)
        }

    }
}
