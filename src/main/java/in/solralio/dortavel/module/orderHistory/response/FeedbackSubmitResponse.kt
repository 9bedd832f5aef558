/*
 * Feedback-submit reply holding only a status code from the key _s, which is 0 when absent;
 * isValid accepts everything.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class FeedbackSubmitResponse : BaseResponse<FeedbackSubmitResponse>() {
    @SerializedName("_s")
    var statusCode: Int = 0

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

}
