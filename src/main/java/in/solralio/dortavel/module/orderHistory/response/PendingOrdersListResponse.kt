package `in`.solralio.dortavel.module.orderHistory.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

/**
 * Base API response for the Orders list
 * to parse [BaseResponse] and [PendingOrderDetailResponse] object
 */
class PendingOrdersListResponse : BaseResponse<PendingOrdersListResponse>() {
  @SerializedName("cdn") var cdn: String? = null
  @SerializedName("r_id") var rId: String? = null
  /**
   * This is null, not empty, when the response has no "pcl" key.
   */
  @SerializedName("pcl") var pendingCheckoutList: List<PendingOrderDetailResponse>? = null
}
