/*
 * Wraps the filter list that Gson reads from the "dt" key. isValid reports a payload as valid
 * whenever that key produced a list, even an empty one.
 */
package `in`.solralio.dortavel.buyback.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

import java.util.ArrayList

class ProductFilterListResponse : BaseResponse<ProductFilterListResponse>() {
    @SerializedName("dt")
    var productFilters: ArrayList<ProductFilter>? = null

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return productFilters != null
    }
}
