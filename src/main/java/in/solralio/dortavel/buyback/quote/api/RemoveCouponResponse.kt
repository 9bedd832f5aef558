/*
 * Response whose only field is a success code, which Gson sets from key "s". It counts as valid
 * only when that code is present.
 */
package `in`.solralio.dortavel.buyback.quote.api

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class RemoveCouponResponse : BaseResponse<RemoveCouponResponse>() {
    /**
     * Success code
     */
    @SerializedName(value = "s")
    var successCode: String? = null
        /**
         * The private setter leaves Gson's reflective field writes as the only way to fill this
         * value.
         */
        private set

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either makes the response invalid
     * regardless of the condition or strictness.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return !TextUtils.isEmpty(successCode)
    }
}
