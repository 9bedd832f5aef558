/*
 * Holds the parsed reply to a re-quote request: the quote identifiers and amount, coupon detail,
 * pickup mode and the offered pickup slots.
 */
package `in`.solralio.dortavel.module.pickup_schedule.response

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ReQuoteResponse : BaseResponse<ReQuoteResponse>() {
    @SerializedName("qi")
    var queryId: String? = null

    @SerializedName("qa")
    var quoteAmount: Int = 0

    @SerializedName("qid")
    var quoteId: String? = null

    @SerializedName("cod")
    var couponDetail: CouponDetail? = null

    @SerializedName("pm")
    var pickupMode: String? = null

    @SerializedName("s")
    var pickupSlots: java.util.ArrayList<PickupSlotResponse>? = null

    @SerializedName("iss")
    var isSlotSkip: Boolean = false

    /**
     * Counts the reply as valid only when quoteId is present and non-empty; TextUtils.isEmpty
     * treats null as empty, so a missing key fails too.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return !TextUtils.isEmpty(quoteId)
    }

}
