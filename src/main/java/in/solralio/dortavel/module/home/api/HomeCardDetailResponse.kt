/*
 * Holds one product's details as read by Gson: brand and product-line ids and names, image names,
 * product ids, top repair, buyback and marked prices, release year and month, a variant flag and
 * an array of service ids. The last four fields have no SerializedName and so carry no short JSON
 * key of their own.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class HomeCardDetailResponse : BaseResponse<HomeCardDetailResponse>() {
    @SerializedName("bid") var brandId: Int = 0
    @SerializedName("pli") var productLineId: Int = 0
    @SerializedName("bn") var brandName: String? = null
    @SerializedName("bin") var brandImageName: String? = null
    @SerializedName("plin") var productLineImageName: String? = null
    @SerializedName("pn") var productName: String? = null
    @SerializedName("pin") var productImageName: String? = null
    @SerializedName("pi") var productId: String? = null
    @SerializedName("rpsp") var repairMaximumPrice: Double? = null
    @SerializedName("bbmp") var buybackMaximumPrice: Double? = null
    @SerializedName("pln") var productLineName: String? = null
    @SerializedName("parid") var parentId: String? = null
    @SerializedName("ry") var releaseYear: Long = 0
    @SerializedName("rm") var releaseMonth: Int = 0
        /**
         * Outside code can read releaseMonth but not assign it, while Gson still fills it by
         * reflection.
         */
        private set
    @SerializedName("vir") var variant: Byte? = null
    @SerializedName("bbdc") var buybackDeviceCount: String? = null
    @SerializedName("services") var services: IntArray? = null
    @SerializedName("php") var productMaximumMarkedPrice: Double = 0.0
    var productSpecsDetail: String? = null
    var productImageUri: String? = null
    var brandImageUri: String? = null
    var releasedDate: String? = null

    /**
     * True only when variant is exactly 1, so null or any other byte, such as 0 or 2, gives false.
     */
    fun hasVariant(): Boolean {
        return variant != null && variant == 1.toByte()
    }
}
