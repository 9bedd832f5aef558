/*
 * Holds the city and state that a pincode lookup returns under keys "rn" and "sn"; with private
 * setters, only Gson's reflective writes fill them.
 */
package `in`.solralio.dortavel.module.address.data

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class PincodeInfoResponse : BaseResponse<PincodeInfoResponse>() {

    @SerializedName("rn")
    var city: String? = null
        private set

    @SerializedName("sn")
    var state: String? = null
        private set

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
