/*
 * Holds one tracking step that Gson fills from the keys _s, _l, _p and iu, and that Android can
 * pass on as a Parcelable. writeToParcel writes all four fields, and the Parcel constructor reads
 * them back in the same order, so a round trip keeps every value.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class TrackingPoint() : BaseResponse<TrackingPoint>(), Parcelable {
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    @SerializedName("_s")
    var status: Int = 0

    @SerializedName("_l")
    var label: String? = null

    @SerializedName("_p")
    var priority: Int = 0

    @SerializedName("iu")
    var imageUri: String? = null

    /**
     * The order int, string, int, string must match the reads in the constructor; writing them in
     * any other order would hand values to the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(label)
        parcel.writeInt(priority)
        parcel.writeString(imageUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingPoint> {
        override fun createFromParcel(parcel: Parcel): TrackingPoint {
            return TrackingPoint(parcel)
        }

        override fun newArray(size: Int): Array<TrackingPoint?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Calls this() first, then replaces the defaults with the parcelled values in their written
     * order.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readInt()
        label = parcel.readString()
        priority = parcel.readInt()
        imageUri = parcel.readString()
    }
}
