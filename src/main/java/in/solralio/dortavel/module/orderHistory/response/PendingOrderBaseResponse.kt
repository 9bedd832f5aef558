/*
 * Abstract base that gives pending-order replies a status code under "st" and a message under
 * "msg".
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

abstract class PendingOrderBaseResponse : BaseResponse<PendingOrderBaseResponse>() {

    @SerializedName("st")
    var status: Int = 0

    @SerializedName("msg")
    var message: String? = null

    /**
     * A subclass that parcels must call readFomParcel and writeInParcel at matching points in its
     * own read and write order, since both handle status before message.
     */
    fun readFomParcel(parcel: Parcel) {
        status = parcel.readInt()
        message = parcel.readString()
    }

    fun writeInParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(message)
    }

}
