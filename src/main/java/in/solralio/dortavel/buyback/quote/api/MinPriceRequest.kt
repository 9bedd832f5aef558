/*
 * Request carrying brand, product and service ids under short keys, for fetching a minimum price.
 */
package `in`.solralio.dortavel.buyback.quote.api

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

 class MinPriceRequest : BaseRequest() {

    @Expose
    @SerializedName("bid")
    var brandId: Int? = null

    @Expose
    @SerializedName("pid")
    var productId: Int? = null

    @Expose
    @SerializedName("sid")
    var serviceIds: Array<Int?>? = null

    val data: String
        get() {
            val gsonBuilder = GsonBuilder()
            val gson = gsonBuilder.excludeFieldsWithoutExposeAnnotation().create()
            return gson.toJson(this)
        }

    override fun isValid(s: String?): Boolean {
        return true
    }
}
