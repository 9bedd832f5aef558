package `in`.solralio.dortavel.buyback.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

import java.util.ArrayList

class ProductListResponse : BaseResponse<ProductListResponse>() {

    /**
     * Reading products throws if the payload had no "dt" field, because isValid never checks it.
     */
    lateinit @SerializedName("dt") var products: ArrayList<Product>

    @SerializedName("piu")
    var baseUrl: String? = null

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
