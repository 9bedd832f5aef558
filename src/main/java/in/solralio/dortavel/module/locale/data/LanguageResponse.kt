/*
 * Holds one language option, a display name and a code from JSON, plus a local selection flag. All
 * three travel through a Parcel in a fixed order.
 */
package `in`.solralio.dortavel.module.locale.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class LanguageResponse : BaseResponse<LanguageResponse>, Parcelable {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("co")
    var code: String? = null
    /**
     * Has no SerializedName, unlike name and code, so it is not tied to one of the short JSON
     * keys. It defaults to false.
     */
    var isSelected = false

    constructor() : super()

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        code = parcel.readString()
        // Parcel has no boolean write here, so writeToParcel stores the flag as byte 1 or 0. Any
        // nonzero byte reads back as true. This read comes last because it is written last.
        isSelected = parcel.readByte().toInt() != 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageResponse> {
        override fun createFromParcel(parcel: Parcel): LanguageResponse {
            return LanguageResponse(parcel)
        }

        override fun newArray(size: Int): Array<LanguageResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeByte(if (isSelected) 1.toByte() else 0.toByte())
    }

}
