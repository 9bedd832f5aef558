/*
 * Carries a feedback submission as a request body; Gson writes each constructor property under the
 * short JSON key named in its SerializedName annotation.
 */
package `in`.solralio.dortavel.module.orderHistory.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseRequest

class FeedbackSubmitRequest(@SerializedName("to")
    var token: String?, @SerializedName("sid")
    var starId: Int?, @SerializedName("stid")
    var tagIdList: ArrayList<Int>?, @SerializedName("cmt")
    var comment: String?, @SerializedName("aps")
    var agentStarCount: Int?, @SerializedName("nps")
    var starCount: Int?) : BaseRequest() {
    /**
     * Returns true for any argument, null included.
     */
    override fun isValid(s: String?): Boolean {
        return true
    }
}
