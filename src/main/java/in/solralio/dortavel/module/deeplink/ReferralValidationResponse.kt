/*
 * Reports whether a referral code was accepted, along with its expiry. isValid() is true only when
 * "s" is 1, and it is false when the key is missing because success defaults to 0.
 */
package `in`.solralio.dortavel.module.deeplink

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class ReferralValidationResponse : BaseResponse<ReferralValidationResponse>() {
    @SerializedName("rf")
    @get:JvmName("getReferral")
    var referral: String? = null
        private set

    // Sent in seconds, read in milliseconds
    @SerializedName("ed")
    var expiryDateInMilli: Long = 0
        get() = field * 1000
        /**
         * Gson writes the backing field directly, so it stays in seconds; for example, a received
         * 1700000000 is read as 1700000000000.
         */
        private set

    @SerializedName("s")
    private var success = 0

    fun isValid(): Boolean {
        return success == 1
    }

    override fun isValid(condition: String?,isStrict:Boolean): Boolean {
        return true
    }
}
