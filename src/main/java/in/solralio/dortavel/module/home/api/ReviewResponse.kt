/*
 * Holds one customer testimonial parsed by Gson from descriptive JSON keys, plus nested action and
 * read-more objects. The raw type id stays private and callers read the derived type instead.
 * viewType defaults to VIEW_TYPE_NORMAL, and isValid accepts any payload.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.AppConstant.TESTIMONIAL_TYPE
import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse

class ReviewResponse : BaseResponse<ReviewResponse>() {

    @SerializedName("testimonial_customer_city")
    var city: String? = null

    @SerializedName("testimonial_customer_image")
    var customerImageUrl: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("testimonial_review_text")
    var description: String? = null

    @SerializedName("testimonial_device_name")
    var device: String? = null

    @SerializedName("featured_media_url")
    var imageUrl: String? = null

    @SerializedName("testimonial_customer_name")
    var name: String? = null

    @SerializedName("testimonial_type")
    private var typeId: String? = null

    /**
     * A null typeId falls back to the id "df", so a missing testimonial_type resolves the same way
     * as an explicit "df". Any other id goes straight to fromId, and the value is worked out again
     * on every read.
     */
    val type: TESTIMONIAL_TYPE
        get() = typeId?.let { TESTIMONIAL_TYPE.fromId(it) } ?: TESTIMONIAL_TYPE.fromId("df")

    @SerializedName("testimonial_rating")
    var rating: Float? = null

    @SerializedName("a")
    var action: ActionResponse? = null

    @SerializedName("rm")
    var readMore: ReadMoreResponse? = null

    var viewType: Int = VIEW_TYPE_NORMAL
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }


}
