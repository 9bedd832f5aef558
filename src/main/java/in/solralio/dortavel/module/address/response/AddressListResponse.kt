/*
 * Gson-mapped list of saved addresses read from key "al"; the list stays null if the key is
 * absent, and isValid accepts every response.
 */
package `in`.solralio.dortavel.module.address.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class AddressListResponse : BaseResponse<AddressListResponse>() {
    @SerializedName("al")
    var addressList: ArrayList<MyAddressResponse>? = null

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
