/*
 * Represents one pickup time slot from the server together with UI state. Only isSelected survives
 * parcelling, as a single byte. The slot id, availability and label come back as 0, 0 and null,
 * and the preselected flag comes back as true.
 */
package `in`.solralio.dortavel.module.pickup_schedule.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class PickupTimeSlot() : BaseResponse<PickupTimeSlot>(), Parcelable {

    @SerializedName("sid")
    var timeSlotId: Int = 0
        private set

    @SerializedName("ia")
    private var isAvailable: Int = 0

    @SerializedName("sl")
    var timeSlotLabel: String? = null
        private set

    /**
     * This starts as true. A slot whose JSON lacks "isas", or one rebuilt from a Parcel, reports
     * isAlreadySelected as true, so PickupSlotResponse.getPreferredSlotsCount counts it.
     */
    @SerializedName("isas")
    private val isSlotAlreadySelected = true

    var isSelected: Boolean = false // Custom Params

    var viewType = VIEW_TYPE_NORMAL // Custom Params

    /**
     * Only a value of exactly 1 marks the slot as available.
     */
    val isTimeSlotAvailable: Boolean
        get() = isAvailable == 1

    val isAlreadySelected: Boolean
        get() = isSlotAlreadySelected

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    companion object CREATOR : Parcelable.Creator<PickupTimeSlot> {
        override fun createFromParcel(parcel: Parcel): PickupTimeSlot {
            return PickupTimeSlot(parcel)
        }

        override fun newArray(size: Int): Array<PickupTimeSlot?> {
            return arrayOfNulls(size)
        }
    }

}
