/*
 * Reads an address check result from JSON. Gson fills the private fields by reflection under the
 * keys s, m and isa, and the getters expose them read-only. If a key is missing, the status stays
 * 0, the message stays null and the skip flag stays false.
 */
package `in`.solralio.dortavel.module.pickup_schedule.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class AddressValidationResponse : BaseResponse<AddressValidationResponse>() {

    @SerializedName("s")
    private var status: Int = 0

    @SerializedName("m")
    private var message: String? = null

    @SerializedName("isa")
    private var isSkipAllowed: Boolean = false

    fun getStatus() : Int {
        return status
    }

    fun getMessage() : String? {
        return message
    }

    fun isSkipAllowed() : Boolean {
        return isSkipAllowed
    }

    /**
     * Returns true for any condition and strictness, so this response never fails validation.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

}
