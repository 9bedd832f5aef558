/*
 * Gson response holding the FAQ entries found under key qa; the list stays null when the key is
 * absent.
 */
package `in`.solralio.dortavel.buyback.quote.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.buyback.quote.data.FAQ
import `in`.solralio.dortavel.common.api.BaseResponse

class FAQListResponse : BaseResponse<FAQListResponse>() {

    @SerializedName("qa")
    var questionAnswer: List<FAQ>? = null
}
