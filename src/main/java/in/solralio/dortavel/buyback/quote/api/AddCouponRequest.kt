/*
 * Request body that Gson serializes under the short keys cpn, qid and pm to apply a coupon;
 * isValid accepts every input.
 */
package `in`.solralio.dortavel.buyback.quote.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class AddCouponRequest : BaseRequest() {
    @SerializedName("cpn")
    var couponCode: String? = null

    @SerializedName("qid")
    var queryId: String? = null

    @SerializedName("pm")
    var pickupMode: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
