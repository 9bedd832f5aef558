/*
 * Request body for creating an address: the address under "uad" plus product line and vendor ids
 * under "plid" and "vid", which stay 0 when unset; isValid accepts everything.
 */
package `in`.solralio.dortavel.module.address.data

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseRequest
import `in`.solralio.dortavel.module.address.response.MyAddressResponse

class NewAddressRequest : BaseRequest() {

    @SerializedName("uad")
    var address: MyAddressResponse? = null

    @SerializedName("plid")
    var productLineId: Int = 0

    @SerializedName("vid")
    var vendorId: Int = 0

    override fun isValid(s: String?): Boolean {
        return true
    }
}
