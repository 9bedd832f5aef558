/*
 * Gson model holding the rendered text of an offer's content field.
 */
package `in`.solralio.dortavel.module.offers.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class Content : BaseResponse<Content>() {
     @SerializedName("rendered") var rendered: String? = null
}
