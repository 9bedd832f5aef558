/*
 * Request body carrying postal code, quote amount and product line id for the offered payment
 * modes; amount and line id start at 0, and isValid accepts everything.
 */
package `in`.solralio.dortavel.buyback.quote.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class OfferedPaymentModesRequest : BaseRequest() {

    @SerializedName("pc")
    var postalCode: String? = null

    @SerializedName("qa")
    var quoteAmount: Int? = 0

    @SerializedName("plid")
    var productLineId: Int? = 0

    override fun isValid(s: String?): Boolean {
        return true
    }
}
