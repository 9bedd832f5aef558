/*
 * Maps one customer testimonial from short JSON keys, with an optional read-more object; isValid
 * accepts it only when name, image URL and description are all non-null, and readMore may be
 * absent.
 */
package `in`.solralio.dortavel.buyback.quote.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.home.api.ReadMoreResponse

class TestimonialResponse() : BaseResponse<TestimonialResponse>() {


    @SerializedName("iu")
    var customerImageUrl: String? = null

    @SerializedName("dsc")
    var description: String? = null

    @SerializedName("un")
    var name: String? = null

    @SerializedName("rm")
    var readMore: ReadMoreResponse? = null

    var viewType: Int = BaseResponse.VIEW_TYPE_NORMAL


    override fun isValid(condition: String?, isStrict: Boolean): Boolean
        = (name != null) && (customerImageUrl != null) && (description != null)


}
