/*
 * Holds one page of popular videos: the total item and page counts, and the items listed under the
 * "data" key.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class PopularVideoResponse : BaseResponse<PopularVideoResponse>() {

    @SerializedName("wpTotal")
    var wpTotal: Int? = null

    @SerializedName("wpTotalPages")
    var wpTotalPages: Int? = null

    @SerializedName("data")
    var list: List<PopularVideoResponseList>? = null

}
