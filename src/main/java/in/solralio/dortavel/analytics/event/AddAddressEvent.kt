/*
 * Builds the add-address analytics event with a fixed key and WebEngage turned off. putEvents lets
 * the base class fill the map first, then adds the pincode and address type, each only when
 * isAttributeAllowed accepts that name for the tracker being filled.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class AddAddressEvent(context: Context,
                      private val pinCode: String,
                      private val addressType: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.ADD_ADDRESS
    }

    /**
     * Overrides the base tracker list, so this event is built only for these two tracker ids.
     */
    override fun getTrackers(): IntArray {
        return intArrayOf(1001,
                1003)
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("pincode", tracker)) {
            events.put("pincode", pinCode)
        }
        if (isAttributeAllowed("addressType", tracker)) {
            events.put("addressType", addressType)
        }
    }

}
