/*
 * Represents one pickup date from the server with its list of time slots, plus UI state kept
 * alongside. Only the UI state crosses a Parcel: isSelected is written as a byte and the slot
 * index as an int, then read back in that order. After unparcelling, the date id, label, millis
 * and slot list return at their defaults of 0, null, 0 and null.
 */
package `in`.solralio.dortavel.module.pickup_schedule.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class PickupSlotResponse() : BaseResponse<PickupSlotResponse>(), Parcelable {

    @SerializedName("did")
    var dateId: Int = 0
        private set
    @SerializedName("dl")
    private var dateLabel: String? = null
    @SerializedName("ia")
    private var dateSlotAvailable: Int = 0
    @SerializedName("dm")
    var slotDateMilli: Long = 0
        private set
    @SerializedName("ps")
    var pickupTimeSlots: List<PickupTimeSlot>? = null
        private set

    var isSelected: Boolean = false // Custom Params

    /**
     * -1 lies outside any list index, so the object starts pointing at no time slot.
     */
    var selectedTimeSlotIndex: Int = -1 // Custom Params

    var viewType = VIEW_TYPE_NORMAL // Custom Params

    /**
     * Only a value of exactly 1 counts as available. A 0, a missing key or any other number gives
     * false.
     */
    val isDateSlotAvailable: Boolean
        get() = dateSlotAvailable == 1

    /**
     * Counts the slots flagged isAlreadySelected. For example, three slots with two flagged gives
     * 2. It throws NullPointerException if pickupTimeSlots is null, as it is when the JSON lacks
     * "ps" or after unparcelling.
     */
    fun getPreferredSlotsCount(): Int {
        var preferredSlotsCount = 0
        for (timeSlot in pickupTimeSlots!!) {
            if (timeSlot.isAlreadySelected) {
                preferredSlotsCount++
            }
        }
        return preferredSlotsCount
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeInt(selectedTimeSlotIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        isSelected = parcel.readByte() != 0.toByte()
        selectedTimeSlotIndex = parcel.readInt()
    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    /**
     * Naming the companion CREATOR gives Java the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<PickupSlotResponse> {
        override fun createFromParcel(parcel: Parcel): PickupSlotResponse {
            return PickupSlotResponse(parcel)
        }

        override fun newArray(size: Int): Array<PickupSlotResponse?> {
            return arrayOfNulls(size)
        }
    }

}
