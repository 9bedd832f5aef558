/*
 * Models a pending-order time slot, with its id, label and timestamp, and parcels it together with
 * base-class state. writeToParcel has the base class write its part first through writeInParcel,
 * and the Parcel constructor reads that part first through readFomParcel. In both, the base data
 * must come before the three fields.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PendingOrderTimeSlot() : PendingOrderBaseResponse(), Parcelable {
  @SerializedName("id") var id : String? = null
  @SerializedName("l") var label : String? = null
  @SerializedName("dt") var dateTime : Long? = null

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    writeInParcel(parcel, flags)

    parcel.writeString(id)
    parcel.writeString(label)
    // writeValue keeps a null dateTime apart from any number, and readValue with as? Long turns it
    // back into null.
    parcel.writeValue(dateTime)
  }

  override fun describeContents(): Int {
    return 0
  }

  class TimeSlotParcelCreator : Parcelable.Creator<PendingOrderTimeSlot> {
    override fun createFromParcel(parcel: Parcel): PendingOrderTimeSlot {
      return PendingOrderTimeSlot(parcel)
    }

    override fun newArray(size: Int): Array<PendingOrderTimeSlot?> {
      return arrayOfNulls(size)
    }
  }

  constructor(parcel: Parcel) : this() {
    readFomParcel(parcel)
    id = parcel.readString()
    label = parcel.readString()
    dateTime = parcel.readValue(Long::class.java.classLoader) as? Long
  }

  companion object {
    @JvmField val CREATOR: TimeSlotParcelCreator = TimeSlotParcelCreator()
  }
}
