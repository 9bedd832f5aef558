/*
 * Describes an agent together with an order's source and destination locations, status, number and
 * description, filled by Gson from JSON and passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel form a pair: writeToParcel emits thirteen values in a fixed
 * order and the constructor reads them back in that same order, so both must change together. The
 * two nested GeoLocationResponse values go through that class's own Parcelable code rather than
 * being written field by field here.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class AgentDetailResponse() : BaseResponse<AgentDetailResponse>(), Parcelable {
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("firstName")
    var firstName: String? = null
    @SerializedName("lastName")
    var lastName: String? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("mobile")
    var mobile: String? = null
    @SerializedName("address")
    var address: String? = null
    @SerializedName("userImage")
    var userImage: String? = null
    @SerializedName("date")
    var date: String? = null
    var sourceLocation: GeoLocationResponse? = null
    var destinationLocation: GeoLocationResponse? = null
    var orderStatus: String? = null
    var orderNo: String? = null
    var description: String? = null

    constructor(parcel: Parcel) : this() {
        // The id goes through writeValue and readValue instead of writeInt, so a null id comes
        // back as null. The as? cast gives null if the stored value is not an Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        firstName = parcel.readString()
        lastName = parcel.readString()
        email = parcel.readString()
        mobile = parcel.readString()
        address = parcel.readString()
        userImage = parcel.readString()
        date = parcel.readString()
        // readParcelable is given a class loader that can find GeoLocationResponse. A location
        // that was null when writeParcelable wrote it comes back as null.
        sourceLocation = parcel.readParcelable(GeoLocationResponse::class.java.classLoader)
        destinationLocation = parcel.readParcelable(GeoLocationResponse::class.java.classLoader)
        orderStatus = parcel.readString()
        orderNo = parcel.readString()
        description = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(address)
        parcel.writeString(userImage)
        parcel.writeString(date)
        parcel.writeParcelable(sourceLocation, flags)
        parcel.writeParcelable(destinationLocation, flags)
        parcel.writeString(orderStatus)
        parcel.writeString(orderNo)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgentDetailResponse> {
        override fun createFromParcel(parcel: Parcel): AgentDetailResponse {
            return AgentDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<AgentDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
