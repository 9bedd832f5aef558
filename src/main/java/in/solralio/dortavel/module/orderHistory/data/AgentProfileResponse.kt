/*
 * Holds an agent's profile, which Gson reads from abbreviated JSON keys such as fn, lm and uimg,
 * and passes it between Android components as a Parcelable. Unlike AgentDetailResponse, it has no
 * order or location fields, and every field apart from id uses a short key.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class AgentProfileResponse() : BaseResponse<AgentProfileResponse>(), Parcelable {
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("fn")
    var firstName: String? = null
    @SerializedName("lm")
    var lastName: String? = null
    @SerializedName("em")
    var email: String? = null
    @SerializedName("mn")
    var mobile: String? = null
    @SerializedName("ad")
    var address: String? = null
    @SerializedName("uimg")
    var userImage: String? = null
    @SerializedName("desc")
    var description: String? = null

    /**
     * The id and seven strings are read in the order writeToParcel writes them. A new field must
     * go at the same position in both.
     */
    constructor(parcel: Parcel) : this() {
        // As in writeToParcel, the nullable id goes through readValue, so a null id is kept. The
        // as? cast turns any value that is not an Int into null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        firstName = parcel.readString()
        lastName = parcel.readString()
        email = parcel.readString()
        mobile = parcel.readString()
        address = parcel.readString()
        userImage = parcel.readString()
        description = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the value with its type, which is what lets readValue on the reading
        // side restore either an Int or null.
        parcel.writeValue(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(address)
        parcel.writeString(userImage)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgentProfileResponse> {
        override fun createFromParcel(parcel: Parcel): AgentProfileResponse {
            return AgentProfileResponse(parcel)
        }

        override fun newArray(size: Int): Array<AgentProfileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
