/*
 * Request body carrying an edited address under key "uad"; isValid accepts any input, so a null
 * address is not rejected here.
 */
package `in`.solralio.dortavel.module.address.data

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseRequest
import `in`.solralio.dortavel.module.address.response.MyAddressResponse

class EditAddressRequest : BaseRequest() {

    @SerializedName("uad")
    var address: MyAddressResponse? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
