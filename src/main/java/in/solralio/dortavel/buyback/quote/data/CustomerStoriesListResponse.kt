/*
 * Wraps the testimonial list Gson decodes from the cd key; the response is valid only when that
 * list is present and non-empty.
 */
package `in`.solralio.dortavel.buyback.quote.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class CustomerStoriesListResponse : BaseResponse<CustomerStoriesListResponse>() {

    @SerializedName("cd")
    var testimonialList: List<TestimonialResponse>? = null
        private set

    override fun isValid(condition: String?, isStrict: Boolean): Boolean
            = testimonialList?.isNotEmpty() ?: false
}
