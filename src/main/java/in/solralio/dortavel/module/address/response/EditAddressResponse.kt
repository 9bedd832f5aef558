/*
 * Gson-mapped result of an address edit with a message, a status code and a lat/long validity flag
 * that defaults to true; isValid always returns true.
 */
package `in`.solralio.dortavel.module.address.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class EditAddressResponse : BaseResponse<EditAddressResponse>() {
    @SerializedName("m")
    var message: String? = null
    @SerializedName("s")
    var status: Int = 0
    @SerializedName("ivall")
    var isValidAddressLatLong = true

    /**
     * Never null in practice, because it only reads the non-null backing field.
     */
    val isValidAddressLatLongOrNull: Boolean?
        get() = isValidAddressLatLong

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
