/*
 * Result of creating a sell query: a status, a message and the new order id, decoded from the keys
 * s, m and oid and passed between components as a Parcelable.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class CreateSellQueryResponse() : BaseResponse<CreateSellQueryResponse>(), Parcelable {

    @SerializedName("s")
    var status: Int = 0

    @SerializedName("m")
    var message: String? = null

    @SerializedName("oid")
    var orderId: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(message)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // Reads mirror the write order of int, string, string; reordering either side shifts every
        // later field.
        status = parcel.readInt()
        message = parcel.readString()
        orderId = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<CreateSellQueryResponse> {
        override fun createFromParcel(parcel: Parcel): CreateSellQueryResponse {
            return CreateSellQueryResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateSellQueryResponse?> {
            return arrayOfNulls(size)
        }
    }

}
