/*
 * Request body that names a checkout by checkoutId. It adds a list of document entries under
 * "sqdocli" and a flag under "idis". isValid accepts every instance, whatever fields are null.
 */
package `in`.solralio.dortavel.buyback.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest
import `in`.solralio.dortavel.module.orderHistory.response.PendingOrderDocumentResponse

class UpdatePendingOrderDocReq : BaseRequest() {

    @SerializedName("coid")
    var checkoutId: String? = null

    @SerializedName("idis")
    var isSkipDeviceImage: Boolean? = null

    @SerializedName("sqdocli")
    var sqdocli: List<PendingOrderDocumentResponse>? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
