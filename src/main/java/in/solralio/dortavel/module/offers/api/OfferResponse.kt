/*
 * Gson model of one offer; headerTitle and viewType carry no SerializedName annotation.
 */
package `in`.solralio.dortavel.module.offers.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class OfferResponse : BaseResponse<OfferResponse>() {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("title")
    var title: Title? = null

    var headerTitle: String? = null

    @SerializedName("featured_media_url")
    var imageUrl: String? = null

    @SerializedName("full_url")
    var fullUrl: String? = null

    @SerializedName("content")
    var content: Content? = null

    var viewType: Int = VIEW_TYPE_NORMAL

    /**
     * An offer counts as valid only when it has content; its title, image and URLs may still be
     * missing.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return content != null
    }
}
