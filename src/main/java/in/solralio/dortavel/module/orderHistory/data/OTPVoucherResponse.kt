/*
 * Gson-mapped response with nullable OTP id, mobile number and "r_id" values; any key missing from
 * the JSON leaves its field null.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class OTPVoucherResponse : BaseResponse<OTPVoucherResponse>() {
    @SerializedName("otpId")
    var otpId: String? = null
    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("r_id")
    var r_id: String? = null
}
