/*
 * Describes an extra home card from JSON: colors, heading, logo, title, description and image.
 * Each of these starts as an empty string, so it stays empty when its key is absent. The guideline
 * field nests further cards of this same type, and viewType starts as VIEW_TYPE_NORMAL.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class ExtraHomeCardResponse : BaseResponse<ExtraHomeCardResponse>() {

    @SerializedName("card_color")
    var cardColor: String? = ""

    @SerializedName("head_color")
    var headingColor: String? = ""

    @SerializedName("heading")
    var heading: String? = ""

    @SerializedName("logo")
    var logo: String? = ""

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("desc")
    var desc: String? = ""

    @SerializedName("image")
    var image: String? = ""

    @SerializedName("guideline")
    var guideline: ArrayList<ExtraHomeCardResponse>? = null

    var viewType: Int = BaseResponse.VIEW_TYPE_NORMAL
}
