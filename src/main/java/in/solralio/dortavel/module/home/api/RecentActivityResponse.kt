/*
 * Carries one recent-activity entry that Gson fills from short JSON keys and that can also travel
 * through an Android Parcel. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order: seven strings, then the nested ActivityParameter, then viewType. CREATOR
 * rebuilds instances from a Parcel and builds empty arrays for the framework.
 */
package `in`.solralio.dortavel.module.home.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class RecentActivityResponse() : BaseResponse<RecentActivityResponse>(), Parcelable {

    @SerializedName("serv")
    var service: String? = null

    @SerializedName("src")
    var source: String? = null

    @SerializedName("at")
    var activityType: String? = null

    @SerializedName("ai")
    var activityInfo: String? = null

    @SerializedName("abt")
    var activityButtonTitle: String? = null

    @SerializedName("uid")
    var userId: String? = null

    @SerializedName("aid")
    var actionId: String? = null

    @SerializedName("ap")
    var activityParameter: ActivityParameter? = null

    /**
     * Defaults to VIEW_TYPE_NORMAL and is carried through the Parcel as the last value, an int
     * written by writeInt and read by readInt.
     */
    var viewType: Int = VIEW_TYPE_NORMAL

    /**
     * Reading in any order other than the write order would shift every later value into the wrong
     * field.
     */
    constructor(parcel: Parcel) : this() {
        service = parcel.readString()
        source = parcel.readString()
        activityType = parcel.readString()
        activityInfo = parcel.readString()
        activityButtonTitle = parcel.readString()
        userId = parcel.readString()
        actionId = parcel.readString()
        // readParcelable needs ActivityParameter's class loader to recreate the nested object; a
        // null written by writeParcelable reads back as null.
        activityParameter = parcel.readParcelable(ActivityParameter::class.java.classLoader)
        viewType = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(service)
        parcel.writeString(source)
        parcel.writeString(activityType)
        parcel.writeString(activityInfo)
        parcel.writeString(activityButtonTitle)
        parcel.writeString(userId)
        parcel.writeString(actionId)
        parcel.writeParcelable(activityParameter, flags)
        parcel.writeInt(viewType)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentActivityResponse> {
        override fun createFromParcel(parcel: Parcel): RecentActivityResponse {
            return RecentActivityResponse(parcel)
        }

        override fun newArray(size: Int): Array<RecentActivityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
