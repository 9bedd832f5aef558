/*
 * Request body pairing a checkout id with two IMEI strings; the second is sent under the key
 * "imei12". isValid always returns true.
 */
package `in`.solralio.dortavel.buyback.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class UpdatePendingOrderImeiReq : BaseRequest() {

    @SerializedName("coid")
    var checkoutId: String? = null

    @SerializedName("imei1")
    var imei1: String? = null

    @SerializedName("imei12")
    var imei2: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
