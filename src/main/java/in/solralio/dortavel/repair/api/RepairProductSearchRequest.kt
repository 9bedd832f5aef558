/*
 * Holds the optional filters and paging values for a repair product search, each sent under the
 * short key named in its SerializedName annotation. Gson leaves out null fields by default, so any
 * field left unset is not sent.
 */
package `in`.solralio.dortavel.repair.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseRequest

class RepairProductSearchRequest : BaseRequest() {
    @SerializedName("fid")
    var filterId: Int? = null

    @SerializedName("pcid")
    var categoryId: Int? = null

    @SerializedName("bid")
    var brandId: Int? = null

    @SerializedName("q")
    var searchString: String? = null

    @SerializedName("os")
    var offset: Int? = null

    @SerializedName("ps")
    var pageSize: Int? = null

    @SerializedName("pin")
    var pinCode: String? = null

    @SerializedName("souid")
    var sourceId: Int? = null

    @SerializedName("regid")
    var regionId: Int? = null

    @SerializedName("serid")
    var serviceRequestType: Int? = null

    @SerializedName("pid")
    var productId: Int? = null

    @SerializedName("plid")
    var productLineId: Int? = null

    /**
     * Returns true for any argument, including null, so no field here has to be set.
     */
    override fun isValid(s: String?): Boolean {
        return true
    }
}
