/*
 * Carries the action and the tracking event name sent back for a deep link. Both may be null, and
 * isValid accepts every response, so callers must check the fields themselves.
 */
package `in`.solralio.dortavel.module.deeplink

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse

class DeepLinkResponse : BaseResponse<DeepLinkResponse>() {

    @SerializedName("ac") var actionResponse: ActionResponse? = null
    @SerializedName("ten") var trackingEventName: String? = null
    override fun isValid(condition: String?,isStrict:Boolean): Boolean {
        return true
    }
}
