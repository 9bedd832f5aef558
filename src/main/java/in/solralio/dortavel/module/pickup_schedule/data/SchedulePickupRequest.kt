/*
 * Holds the fields of a pickup scheduling request as a mutable bean that Gson serializes under the
 * short keys in its annotations. Callers set the properties before sending. Nullable fields start
 * as null, so Gson with default settings leaves them out of the JSON. Primitive fields are always
 * written, using their defaults if unset.
 */
package `in`.solralio.dortavel.module.pickup_schedule.data

import com.google.gson.annotations.SerializedName

import app.common.util.constants.AppConstants

import `in`.solralio.dortavel.common.api.BaseRequest

class SchedulePickupRequest : BaseRequest() {

    init {
        // The value is read but not stored anywhere
        AppConstants.value
    }

    @SerializedName("qid")
    var queryId: String? = null

    /**
     * This is non-null with a default of 0, so a request that never sets it still sends 0 under
     * this key.
     */
    @SerializedName("pt")
    var pickupType: Int = 0

    @SerializedName("aid")
    var addressId: Int = 0

    @SerializedName("sid")
    var slotId: Int? = null

    @SerializedName("dl")
    var datemilli : Long? = null

    @SerializedName("rf")
    var referral : String? = null

    @SerializedName("ccn")
    var customerCallNow: Int = 0

    @SerializedName("vid")
    var vendorId: Int? = null

    @SerializedName("_d")
    var leadStatus: Int = 0

    @SerializedName("ea")
    var emailAddress: String? = null

    @SerializedName("iceo")
    var isExpress: Boolean = false

    //Store Id
    @SerializedName("strId")
    var storeId: String? = null

    @SerializedName("gclid")
    var gclid: String? = null

    @SerializedName("usrc")
    var utmSource: String? = null

    @SerializedName("uctnt")
    var utmContent: String? = null

    @SerializedName("ucgn")
    var utmCampaign: String? = null

    @SerializedName("utrm")
    var utmTerm: String? = null

    @SerializedName("umdm")
    var utmMedium: String? = null

    @SerializedName("imei")
    var imei : String? = null

    @SerializedName("cpid")
    var accountId: String? = null

    /**
     * This defaults to 2 rather than 0, so any request built without setting it carries 2.
     */
    @SerializedName("srt")
    var serviceType : Int = 2

    /**
     * Because it is declared as Byte, Gson writes it as a plain JSON number, 1 by default.
     */
    @SerializedName("ndf")
    var newDateFormat : Byte = 1

    //Device Images
    @SerializedName("bdimg")
    var deviceImages : Array<String>? = null

    //Identification Image
    @SerializedName("idu")
    var idImage : String? = null

    //Invoice Image
    @SerializedName("invu")
    var invoiceImage : String? = null

}
