/*
 * Gson-mapped response with a raw tag mode and a message; getMode converts the stored int to
 * ADDRESS_TAG on each call, and isValid always accepts.
 */
package `in`.solralio.dortavel.module.address.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class TaggedAddressResponse : BaseResponse<TaggedAddressResponse>() {
    @SerializedName("tam")
    private var mode: Int = 0
    @SerializedName("atm")
    internal var taggedMessage: String? = null

    fun getMode(): ADDRESS_TAG = ADDRESS_TAG.fromType(mode)

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
