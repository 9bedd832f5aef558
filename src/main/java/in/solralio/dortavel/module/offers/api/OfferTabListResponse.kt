/*
 * Gson wrapper for the list of offer tabs read from the data key.
 */
package `in`.solralio.dortavel.module.offers.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class OfferTabListResponse : BaseResponse<OfferTabListResponse>() {
    @SerializedName("data")
    var offerTabList: List<OfferTabResponse>? = null

    /**
     * Always valid, even for a null list.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
