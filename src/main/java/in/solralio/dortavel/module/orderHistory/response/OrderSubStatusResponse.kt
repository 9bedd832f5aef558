/*
 * One sub-step within an order status: a label, a description and an optional creation time in
 * epoch milliseconds, plus view fields set in code. createDate formats that time for display. The
 * Parcelable methods carry label, description and createdDate, in that order.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

import java.text.SimpleDateFormat
import java.util.Date

class OrderSubStatusResponse : BaseResponse<OrderSubStatusResponse>, Parcelable {

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    var viewType = BaseResponse.VIEW_TYPE_NORMAL

    /**
     * Not mapped from JSON. It holds 0 until the parent list's updateStatusGroup copies its sg
     * here.
     */
    var statusGroup: Int = 0

    var isVerticalDivider = true

    @SerializedName("lb")
    var label: String? = null

    @SerializedName("desc")
    var description: String? = null

    @SerializedName("cd")
    var createdDate: Long? = null

    /**
     * Returns an empty string when createdDate is null or formatting throws, so callers never get
     * null.
     */
    val createDate: String
        @SuppressLint("SimpleDateFormat")
        get() {
            return createdDate?.let {
                try {

                    // Builds a new formatter on each read, using the device's default locale and
                    // time zone. The doubled quote prints a single apostrophe before the two-digit
                    // year.
                    val simpleDateFormat = SimpleDateFormat("EEE, dd MMM''yy, hh:mm:ss a")

                    // Date treats the value as milliseconds since the epoch, so a value given in
                    // seconds would format near 1970.
                    val netDate = Date(it)

                    simpleDateFormat.format(netDate)

                } catch (ex: Exception) {
                    ""
                }

            } ?: ""

        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(description)
        // writeValue keeps a null createdDate distinct from zero. The parcel constructor reads
        // these three values back in the same order.
        parcel.writeValue(createdDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSubStatusResponse> {
        override fun createFromParcel(parcel: Parcel): OrderSubStatusResponse {
            return OrderSubStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderSubStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        description = parcel.readString()
        createdDate = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    constructor()

}
