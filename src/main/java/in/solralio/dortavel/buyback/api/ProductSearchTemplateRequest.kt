/*
 * Carries the paging, region, free-text and catalogue criteria of a product search, each
 * serialized by Gson under its short key. Under Gson's default settings, null fields are left out
 * of the JSON.
 */
package `in`.solralio.dortavel.buyback.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class ProductSearchTemplateRequest : BaseRequest() {

    @SerializedName("ps") var pageSize: Int? = null

    @SerializedName("os") var offset: Int? = null

    @SerializedName("regid") var regionId: Int? = null

    @SerializedName("q") var searchString: String? = null

    @SerializedName("fid") var filterId: Int? = null

    @SerializedName("plid") var productLineId: Int? = null

    @SerializedName("pcid") var categoryId: Int? = null

    @SerializedName("bid") var brandId: Int? = null

    @SerializedName("serid") var serviceRequestType: Int? = null

    @SerializedName("souid") var sourceId: Int? = null

    /**
     * Accepts every request, whichever fields are still null.
     */
    override fun isValid(s: String?): Boolean {
        return true
    }
}
