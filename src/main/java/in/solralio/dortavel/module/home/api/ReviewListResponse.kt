/*
 * Wraps review entries from the "data" key in bannerList, which only deserialization can set, plus
 * a viewType defaulting to VIEW_TYPE_NORMAL; isValid accepts any payload.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ReviewListResponse : BaseResponse<ReviewListResponse>() {

    @SerializedName("data")
    var bannerList: List<ReviewResponse>? = null
        private set

    var viewType: Int = VIEW_TYPE_NORMAL

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
