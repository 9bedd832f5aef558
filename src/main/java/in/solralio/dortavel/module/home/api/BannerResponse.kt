/*
 * Describes one banner parsed from JSON: id, name, image URL, location key, action, width, height,
 * slider time and optional HTML, all readable but privately set. viewType has no SerializedName;
 * the constructor sets it to VIEW_TYPE_NORMAL, and callers can change it.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse

class BannerResponse : BaseResponse<BannerResponse> {

    @SerializedName("bid")
    var id: Int? = null
        private set

    @SerializedName("nm")
    var name: String? = null
        private set

    @SerializedName("iurl")
    var imageUrl: String? = null
        private set

    @SerializedName("lk")
    var locationKey: String? = null
        private set

    @SerializedName("a")
    var action: ActionResponse? = null
        private set

    @SerializedName("wt")
    var width: Int? = null
        private set

    @SerializedName("ht")
    var height: Int? = null
        private set

    @SerializedName("st")
    var sliderTime: Int? = null
        private set

    @SerializedName("bhtml")
    var bannerHtml: String? = null
        private set

    var viewType: Int = 0

    constructor() {
        viewType = BaseResponse.VIEW_TYPE_NORMAL
    }

    /**
     * Every banner passes validation, whatever the condition or strictness.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
