/*
 * Coupon result holding quote price, message and transaction id; isValid passes when quotePrice is
 * non-negative, and because it defaults to 0, a missing qp also passes.
 */
package `in`.solralio.dortavel.buyback.quote.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class AddCouponResponse : BaseResponse<AddCouponResponse>() {
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return (quotePrice >= 0)
    }

    @SerializedName("qp")
    var quotePrice: Int = 0

    @SerializedName("msg")
    var message: String? = null

    @SerializedName("transId")
    var couponTransactionId: String? = null
}
