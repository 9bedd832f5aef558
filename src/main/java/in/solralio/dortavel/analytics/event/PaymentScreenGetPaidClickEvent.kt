/*
 * Builds the event stored under PAYMENT_MODE_GET_PAID_CLICKED with the product line, quote id,
 * checkout id and button text. Only the FIRE_BASE and FACEBOOK trackers named in getTrackers
 * receive it, and each attribute is added only when that tracker allows it.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey
import `in`.solralio.dortavel.analytics.helper.AnalyticTracker

class PaymentScreenGetPaidClickEvent(
    context: Context,
    private val productLineName: String,
    private val quoteId: String,
    private val checkoutId: String,
    private val ctaTxt: String
) : BaseTrackingEvent(context) {

    override fun getTrackers(): IntArray {
        return intArrayOf(AnalyticTracker.FIRE_BASE, AnalyticTracker.FACEBOOK)
    }

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.PAYMENT_MODE_GET_PAID_CLICKED
    }

    override fun putEvents(
        events: MutableMap<String, Any>,
        tracker: Int
    ) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed("productLine", tracker)) {
            events.put("productLine", productLineName)
        }

        if (isAttributeAllowed("quoteId", tracker)) {
            events.put("quoteId", quoteId)
        }

        // The attribute names checkOutId and ctaText differ from the field names. The name given
        // to isAttributeAllowed and the map key are kept identical, so the allow check controls
        // the key that is actually sent.
        if (isAttributeAllowed("checkOutId", tracker)) {
            events.put("checkOutId", checkoutId)
        }

        if (isAttributeAllowed("ctaText", tracker)) {
            events.put("ctaText", ctaTxt)
        }
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }
}
