/*
 * Sends the pin code, city and address type of a selected address under SELECT_ADDRESS, for the
 * tracker ids 1001 and 1003 that getTrackers returns, with WebEngage switched off. Base attributes
 * are written before the allowed address values.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class SelectAddressEvent(context: Context, private val pinCode: String,
                         private val cityName: String, private val addressType: String) : BaseTrackingEvent(context) {

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.SELECT_ADDRESS
    }

    override fun getTrackers(): IntArray {
        return intArrayOf(1001, 1003)
    }

    override fun isWebEngageEnable(): Boolean {
        return false
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        // Attribute names here differ from the property names: pinCode goes out as "pincode" and
        // cityName as "city".
        if (isAttributeAllowed("pincode", tracker)) {
            events["pincode"] = pinCode
        }
        if (isAttributeAllowed("city", tracker)) {
            events["city"] = cityName
        }
        if (isAttributeAllowed("addressType", tracker)) {
            events["addressType"] = addressType
        }
    }
}
