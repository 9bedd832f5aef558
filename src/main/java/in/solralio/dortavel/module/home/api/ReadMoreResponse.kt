/*
 * Holds a title and an action read by Gson from the "_t" and "a" keys; both setters are private,
 * so only deserialization fills them, and isValid accepts every payload.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse

class ReadMoreResponse : BaseResponse<ReadMoreResponse>() {

    @SerializedName("a")
    var action: ActionResponse? = null
        private set

    @SerializedName("_t")
    var title: String? = null
        private set

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
