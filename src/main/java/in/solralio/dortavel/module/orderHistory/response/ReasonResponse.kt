/*
 * Holds one reason returned by the API, plus isSelect and viewType, which carry no JSON key
 * annotation.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ReasonResponse : BaseResponse<ReasonResponse>() {
  @SerializedName("id") var reasonId: Int = 0
  @SerializedName("m") var reasonMessage: String? = null
  var isSelect: Boolean = false
  var viewType: Int

  init {
    viewType = VIEW_TYPE_NORMAL
  }
}
