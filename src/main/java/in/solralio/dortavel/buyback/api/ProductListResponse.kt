package `in`.solralio.dortavel.buyback.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

import java.util.ArrayList

class ProductListResponse : BaseResponse<ProductListResponse>() {

    /**
     * Reading products throws if the payload had no "dt" field; isValid reports such a payload as invalid.
     */
    lateinit @SerializedName("dt") var products: ArrayList<Product>

    @SerializedName("piu")
    var baseUrl: String? = null

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return this::products.isInitialized
    }
}
