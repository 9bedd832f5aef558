/*
 * Holds a titled, colored list of ServiceResponse entries with an image path, filled by Gson from
 * JSON and passed between components as a Parcelable. The Parcel constructor reads in exactly the
 * order writeToParcel writes: image path, typed list, title, color.
 */
package `in`.solralio.dortavel.module.home.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ServiceList() : BaseResponse<ServiceList>(), Parcelable {

    @SerializedName("pliu")
    var plImagePath: String? = null

    /**
     * Starts as an empty list, but an explicit JSON null, or a Parcel that carried a null list,
     * replaces it with null.
     */
    @SerializedName("sl")
    var data: ArrayList<ServiceResponse>? = ArrayList()

    @SerializedName("title")
    var title: String? = null

    @SerializedName("color")
    var color: String? = null

    constructor(parcel: Parcel) : this() {
        plImagePath = parcel.readString()
        // createTypedArrayList builds each element with ServiceResponse.CREATOR and returns null
        // when writeTypedList was given null.
        data = parcel.createTypedArrayList(ServiceResponse.CREATOR)
        title = parcel.readString()
        color = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(plImagePath)
        // writeTypedList writes the size and then each ServiceResponse, in the form
        // createTypedArrayList reads back.
        parcel.writeTypedList(data)
        parcel.writeString(title)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceList> {
        override fun createFromParcel(parcel: Parcel): ServiceList {
            return ServiceList(parcel)
        }

        override fun newArray(size: Int): Array<ServiceList?> {
            return arrayOfNulls(size)
        }
    }


}
