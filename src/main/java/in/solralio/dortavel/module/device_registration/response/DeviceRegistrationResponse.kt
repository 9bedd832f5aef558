/*
 * Parses the device registration reply; the status code in the "_s" field decides validity, and
 * any value of zero or above passes.
 */
package `in`.solralio.dortavel.module.device_registration.response

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class DeviceRegistrationResponse : BaseResponse<DeviceRegistrationResponse>() {

    @SerializedName("_s")
    private var status: Int = 0

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return status >= 0
    }

}
