/*
 * Holds a single profile payload that Gson reads from the "_p" key, and lets it pass between
 * Android components as a Parcelable. isValid reports success only when that payload is present.
 */
package `in`.solralio.dortavel.module.profile.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ProfileDetailResponse() : BaseResponse<ProfileDetailResponse>(), Parcelable {

    @SerializedName("_p")
    var profileData: ProfileData? = null

    constructor(parcel: Parcel) : this() {
        // Reads back the one field that writeToParcel writes, using ProfileData's class loader so
        // the nested Parcelable can be rebuilt.
        profileData = parcel.readParcelable(ProfileData::class.java.classLoader)
    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean = profileData != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(profileData, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProfileDetailResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileDetailResponse {
            return ProfileDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProfileDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
