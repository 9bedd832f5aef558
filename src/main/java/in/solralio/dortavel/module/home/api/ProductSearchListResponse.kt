/*
 * Wraps product search results: a base URL and the list of matched products.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class ProductSearchListResponse : BaseResponse<ProductSearchListResponse>() {

    @SerializedName("piu")
    var baseUrl: String? = null

    /**
     * Reading products before Gson fills it throws UninitializedPropertyAccessException, so a
     * response without "dt" fails on access.
     */
    @SerializedName("dt")
    lateinit var products: ArrayList<ProductResponse>

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
