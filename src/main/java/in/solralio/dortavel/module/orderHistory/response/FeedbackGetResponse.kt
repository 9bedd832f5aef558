/*
 * Feedback form data: an NPS scale, a title, an agent profile and a list of Star questions with
 * their tag lists, decoded by Gson from short keys.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.orderHistory.data.AgentProfileResponse

class FeedbackGetResponse : BaseResponse<FeedbackGetResponse>() {
    @SerializedName("nps")
    var npsScale: Int? = null
    @SerializedName("iar")
    var iar: Boolean = false
    @SerializedName("sl")
    var starList: ArrayList<Star>? = null
    @SerializedName("_t")
    var title: String? = null
    @SerializedName("profile")
    var agentProfile: AgentProfileResponse = AgentProfileResponse()


    class Star : BaseResponse<Star>() {

        @SerializedName("sid")
        var starId: Int = 0
        @SerializedName("sq")
        var starQuestion: String? = null
        @SerializedName("stl")
        var starTagList: ArrayList<StarTag>? = null
        // With no annotation, Gson matches these fields by name; otherwise they keep 0 and false.
        var viewType: Int = 0
        var isSelect: Boolean = false

    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
