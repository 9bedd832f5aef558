/*
 * Holds the data for scheduling a pickup, read from JSON by Gson and passable between Android
 * components as a Parcelable. Only isSlotSkip and isImeiRequired go into the parcel, one byte
 * each, so every other field of a copy rebuilt from a parcel keeps its default of null or 0.
 */
package `in`.solralio.dortavel.module.pickup_schedule.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.address.response.MyAddressResponse

class SchedulePickupDataResponse() : BaseResponse<SchedulePickupDataResponse>(), Parcelable {

    @SerializedName("al")
    val myAddresses: ArrayList<MyAddressResponse>? = null

    @SerializedName("pc")
    val postalCode: String? = null

    @SerializedName("cpa")
    val couponAmount: Int = 0

    @SerializedName("pd")
    val pickupSlots: ArrayList<PickupSlotResponse>? = null

    /**
     * Kept private and read through canCallCustomerNow, which treats only the value 1 as yes; 0, 2
     * or any other number all mean no.
     */
    @SerializedName("ccn")
    private var callCustomerNow: Int = 0

    @SerializedName("re")
    val referralError: Int = 0

    @SerializedName("iss")
    var isSlotSkip: Boolean = false

    @SerializedName("imeiRequired")
    var isImeiRequired: Boolean = false

    /**
     * Reads the two bytes in the same order writeToParcel writes them; any nonzero byte counts as
     * true.
     */
    constructor(parcel: Parcel) : this() {
        isSlotSkip = parcel.readByte() != 0.toByte()
        isImeiRequired = parcel.readByte() != 0.toByte()
    }

    /**
     * Returns true whatever the arguments, so this response never fails its own check.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    fun canCallCustomerNow(): Boolean {
        return callCustomerNow == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isSlotSkip) 1 else 0)
        parcel.writeByte(if (isImeiRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchedulePickupDataResponse> {
        override fun createFromParcel(parcel: Parcel): SchedulePickupDataResponse {
            return SchedulePickupDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<SchedulePickupDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
