/*
 * Request body that reports a referral code, with an optional transaction id set after
 * construction; isValid accepts any input.
 */
package `in`.solralio.dortavel.module.deeplink

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseRequest

class TrackReferralRequest(@SerializedName("refCode") var referralCode: String?) :
    BaseRequest() {

    @SerializedName("txnId")
    var txnId: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
