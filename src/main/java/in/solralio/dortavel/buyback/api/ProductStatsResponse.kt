/*
 * Holds product stats read from full-name JSON keys. The setters are private, so only Gson's
 * reflective field writes fill them, and a missing key leaves its value null.
 */
package `in`.solralio.dortavel.buyback.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ProductStatsResponse : BaseResponse<ProductStatsResponse>() {
    @SerializedName("count")
    var count: Int? = null
        private set

    @SerializedName("lastChangeDate")
    var lastChangeDate: Long? = null
        private set

    @SerializedName("buybackMaxPrise")
    var buybackMaxPrise: Double? = null
        private set

    @SerializedName("urgencyPrice")
    var urgencyPrice: Double? = null
        private set
}
