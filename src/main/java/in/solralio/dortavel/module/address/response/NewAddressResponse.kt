/*
 * Gson-mapped result of creating an address: the new address id, pickup availability, status and a
 * nullable lat/long validity flag that defaults to true.
 */
package `in`.solralio.dortavel.module.address.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class NewAddressResponse : BaseResponse<NewAddressResponse>() {
    @SerializedName("aid")
    internal var addressId: Int = 0
    @SerializedName("pa")
    internal var pickupAvailable: Int = 0
    @SerializedName("s")
    internal var status: Int = 0
    @SerializedName("ivall")
    internal var isValidAddressLatLong: Boolean? = true

    /**
     * Passes validation unchanged to BaseResponse, unlike the sibling responses that return true
     * outright.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return super.isValid(condition, isStrict)
    }
}
