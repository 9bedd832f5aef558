/*
 * Holds the optional filters and paging values for a product search, each serialized by Gson under
 * a short JSON key. Every field starts as null, so a caller sets only the filters it needs before
 * sending the request.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class ProductSearchRequest : BaseRequest() {

    @SerializedName("bid")
    var brandId: Int? = null

    @SerializedName("bn")
    var brandName: String? = null

    @SerializedName("pcid")
    var categoryId: Int? = null

    @SerializedName("fid")
    var filterId: Int? = null

    @SerializedName("os")
    var offset: Int? = null

    @SerializedName("ps")
    var pageSize: Int? = null

    @SerializedName("plid")
    var productLineId: Int? = null

    @SerializedName("pn")
    var productName: String? = null

    @SerializedName("ram")
    var ram: String? = null

    @SerializedName("regid")
    var regionId: Int? = null

    @SerializedName("q")
    var searchString: String? = null

    @SerializedName("serid")
    var serviceRequestType: Int? = null

    @SerializedName("souid")
    var sourceId: Int? = null

    @SerializedName("st")
    var storage: Int? = null

    /**
     * Returns true for any argument, including null, so validation never holds back this request
     * whatever filters are set or left empty.
     */
    override fun isValid(s: String?): Boolean {
        return true
    }
}
