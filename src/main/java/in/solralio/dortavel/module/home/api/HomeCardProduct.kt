/*
 * Pairs brand and product CDN URLs with a nested detail response.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class HomeCardProduct : BaseResponse<HomeCardProduct>() {
    @SerializedName("biu") var brandCdnUrl: String? = null
    @SerializedName("piu") var productCdnUrl: String? = null
    @SerializedName("dt") var productDetailResponse: HomeCardDetailResponse? = null

    /**
     * Ignores both arguments, so the product counts as valid exactly when its nested detail was
     * parsed.
     */
    override fun isValid(condition: String?, reportNonFatal: Boolean): Boolean {
        return productDetailResponse != null
    }
}
