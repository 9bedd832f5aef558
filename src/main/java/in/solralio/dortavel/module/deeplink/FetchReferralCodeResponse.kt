/*
 * Carries a fetched referral code with its message and expiry, and the private setters leave Gson
 * as the only writer.
 */
package `in`.solralio.dortavel.module.deeplink

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class FetchReferralCodeResponse : BaseResponse<FetchReferralCodeResponse>() {
    @SerializedName("ed")
    @get:JvmName("getExpiryDateInMilli")
    var expiryDateInMilli: Long = 0
        private set

    @SerializedName("refCode")
    @get:JvmName("getReferral")
    var referral: String? = null
        private set

    @SerializedName("refMsg")
    @get:JvmName("getReferralMessage")
    var referralMessage: String? = null
        private set

    /**
     * Unlike the overload below, which accepts every response, this one passes only when "refCode"
     * was present and non-null. The expiry in this class is kept as received, with no scaling.
     */
    fun isValid() = referral != null

    override fun isValid(condition: String?,isStrict:Boolean): Boolean {
        return true
    }
}
