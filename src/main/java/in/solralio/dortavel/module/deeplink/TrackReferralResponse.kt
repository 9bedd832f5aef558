/*
 * Returns the tracked referral code and its expiry, and the getter turns the expiry from seconds
 * into milliseconds.
 */
package `in`.solralio.dortavel.module.deeplink

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class TrackReferralResponse : BaseResponse<TrackReferralResponse>() {

    /**
     * The setter is public, so assigning 5 here later reads back as 5000.
     */
    @SerializedName("ed")
    var expiryDateInMilli: Long = 0
        get() = field *1000

    @SerializedName("refCode")
    var referral: String? = null

    fun isValid() = referral != null

    override fun isValid(condition: String?,isStrict:Boolean): Boolean {
        return true
    }
}
