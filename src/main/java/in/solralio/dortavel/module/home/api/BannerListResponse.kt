/*
 * Holds a banner list reply: status, message, a base URL under "cdn" and the BannerResponse
 * entries. Validation always returns true, so any parsed reply is accepted whatever its status.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class BannerListResponse : BaseResponse<BannerListResponse>() {

    @SerializedName("st")
    var status: String? = null
        private set

    @SerializedName("msg")
    var message: String? = null
        private set

    @SerializedName("cdn")
    var baseUrl: String? = null
        private set

    @SerializedName("li")
    var bannerList: MutableList<BannerResponse>? = null
        private set

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
