/*
 * Sends a store choice, pickup type and postal code for a pending order. Here the key "sid"
 * carries a store id, and pickupType is a String, unlike the Int pickupType in
 * SchedulePickupRequest.
 */
package `in`.solralio.dortavel.module.pickup_schedule.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class UpdateStorePendingOrderReq : BaseRequest() {
    @SerializedName("coid")
    var pendingOrderId: String? = null

    @SerializedName("pct")
    var pickupType: String? = null

    @SerializedName("sid")
    var storeId: Int? = null

    @SerializedName("rmk")
    var rmk: String? = null

    @SerializedName("pc")
    var postalCode: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
