/*
 * Builds the payload for a cancelled sell query, sent to two tracker ids. The order id, cancel
 * reason and pickup mode are added when allowed, and cityName is stripped.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context

import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SellQueryCancelledEvent(context: Context, private val orderId: String,
                              private val cancelReason: String,
                              private val pickUpMode: String
) : BaseTrackingEvent(context) {


    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SELL_QUERY_CANCELLED
    }

    override fun getTrackers(): IntArray {
        return intArrayOf(1001, 1003)
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)

        if (isAttributeAllowed("serviceNumber", tracker)) {
            // The order id is sent under the serviceNumber key.
            events["serviceNumber"] = orderId
        }
        if (isAttributeAllowed("cancelReason", tracker)) {
            events["cancelReason"] = cancelReason
        }
        if (isAttributeAllowed("pickupType", tracker)) {
            events["pickupType"] = pickUpMode
        }
        // Removed for every tracker after the base call, so any cityName the map held at this
        // point is dropped.
        events.remove("cityName")
    }


}
