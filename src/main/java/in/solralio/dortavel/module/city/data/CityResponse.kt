/*
 * Holds the city list and a region image URL from one server response. Callers should check
 * isValid before getCityInfoList, because reading the lateinit list while it is unset throws
 * UninitializedPropertyAccessException.
 */
package `in`.solralio.dortavel.module.city.data

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class CityResponse : BaseResponse<CityResponse>() {
    @SerializedName("rt")
    private lateinit var cityInfoList: ArrayList<CityInfo>

    @SerializedName("riu")
    private var regionImageURL: String? = null

    fun getCityInfoList(): List<CityInfo>? {
        return cityInfoList
    }

    fun getRegionImageURL(): String? {
        return regionImageURL
    }

    /**
     * Only the image URL has a setter; the list is filled by Gson alone.
     */
    fun setRegionImageURL(regionImageURL: String) {
        this.regionImageURL = regionImageURL
    }

    override fun isValid(condition: String?,isStrict:Boolean): Boolean {
        // The list stays unset when "rt" is missing or null in the response
        return ::cityInfoList.isInitialized
    }
}
