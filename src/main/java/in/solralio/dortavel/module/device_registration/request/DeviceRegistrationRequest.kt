/*
 * Request body that describes a device for registration: identifiers, a token, location, the
 * install referrer and hardware details. Every field starts as null or 0 and is sent as the caller
 * sets it, and isValid accepts any content.
 */
package `in`.solralio.dortavel.module.device_registration.request

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseRequest

class DeviceRegistrationRequest : BaseRequest() {
    @SerializedName("did")
    var deviceId: String? = null
    /**
     * Being a Set, repeated IMEI values collapse into one entry.
     */
    @SerializedName("imei")
    var imei: Set<String>? = null
    @SerializedName("_s")
    var state: String? = null
    @SerializedName("_c")
    var city: String? = null
    @SerializedName("pincode")
    var pincode: String? = null
    /**
     * Coordinates are kept as strings, so their format and precision are left to the caller.
     */
    @SerializedName("lat")
    var latitude: String? = null
    @SerializedName("lng")
    var longitude: String? = null
    @SerializedName("to")
    var token: String? = null
    @SerializedName("ir")
    var installReferrer: String? = null
    @SerializedName("isWeb")// 1 => true is webView |  0 => false not via webview
    var isWeb: Int = 0
    @SerializedName("st")
    var storage: String? = null
    @SerializedName("rm")
    var ram: String? = null
    @SerializedName("cp")
    var chipset: String? = null
    @SerializedName("cr")
    var cores: String? = null
    @SerializedName("gpu")
    var gpu: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
