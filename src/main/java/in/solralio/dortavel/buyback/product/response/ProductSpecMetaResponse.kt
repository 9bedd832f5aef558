/*
 * Holds spec metadata entries and an untyped spec group list from JSON. isValid accepts the
 * response whenever the metadata list is present, even if it is empty, and ignores the group list
 * and both arguments.
 */
package `in`.solralio.dortavel.buyback.product.response

import `in`.solralio.dortavel.appmodule.resource.product.response.ProductSpecMeta

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ProductSpecMetaResponse : BaseResponse<ProductSpecMetaResponse>() {

    @SerializedName("ps")
    internal var productSpecMeta: List<ProductSpecMeta>? = null

    @SerializedName("psg")
    internal var productSpecGroup: List<Any>? = null

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return productSpecMeta != null
    }
}
