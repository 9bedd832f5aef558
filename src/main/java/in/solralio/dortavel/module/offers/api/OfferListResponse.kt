/*
 * Gson wrapper for an offer list read from the data key.
 */
package `in`.solralio.dortavel.module.offers.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class OfferListResponse : BaseResponse<OfferListResponse>() {
    @SerializedName("data")
    var offerList: ArrayList<OfferResponse>? = null

    /**
     * Always valid, even when the list is null.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
