/*
 * Holds one rating tag that Gson fills from the keys tid, tp and msg, along with two fields the
 * screen can set.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class StarTag : BaseResponse<StarTag>() {

    @SerializedName("tid")
    var tagId: Int = 0
        private set

    /**
     * isSelect and viewType have no SerializedName, so Gson fills them only from keys with these
     * exact names.
     */
    var isSelect: Boolean = false

    @SerializedName("tp")
    var priority: Int = 0
        private set

    @SerializedName("msg")
    var message: String? = null
        private set

    var viewType = 0

}
