/*
 * Describes the JSON body of a re-quote request, with each property mapped by Gson to a short wire
 * key; the device flag and device id come in through the constructor and every other value is set
 * afterwards.
 */
package `in`.solralio.dortavel.module.pickup_schedule.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class ReQuoteRequest(@field:SerializedName("icd")
                      val isCurrentDevice: Byte?,
                      @field:SerializedName("did")
                      val deviceId: String?) : BaseRequest() {

    @SerializedName("ls")
    var isLoadSlots: Boolean = false
    @SerializedName("pin")
    var pincode: String? = null
    @SerializedName("gclid")
    var gclid: String? = null
    @SerializedName("imgc")
    var gadgetImageCount: Int = 0
    @SerializedName("qid")
    var quoteId: String? = null
    @SerializedName("srt")
    var serviceType: Int = 0
    @SerializedName("qi")
    var queryId: String? = null

    @SerializedName("usrc")
    var utmSource: String? = null
    @SerializedName("umdm")
    var utmMedium: String? = null
    @SerializedName("ucgn")
    var utmCampaign: String? = null
    @SerializedName("utrm")
    var utmTerm: String? = null
    @SerializedName("uctnt")
    var utmContent: String? = null

    /**
     * Every new request starts with serviceType 2 instead of the field's 0 default, so callers
     * only assign it when another type is wanted.
     */
    init {
        serviceType = 2
    }

    /**
     * Returns true for any argument, so this request never reports itself invalid.
     */
    override fun isValid(s: String?): Boolean {
        return true
    }
}
