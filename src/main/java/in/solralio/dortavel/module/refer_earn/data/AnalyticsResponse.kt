/*
 * Carries an analytics event name and its key-value data, which Gson maps to "eventName" and
 * "eventData", and passes them between components as a Parcelable. The parcel constructor reads
 * the fields in the same order that writeToParcel writes them, and isValid accepts every instance.
 */
package `in`.solralio.dortavel.module.refer_earn.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class AnalyticsResponse : BaseResponse<AnalyticsResponse>, Parcelable {

    @field:SerializedName("eventName")
    var eventName: String?

    @field:SerializedName("eventData")
    var eventData: Map<String, Any>

    constructor(actionType: String?, actionData: Map<String, Any>) : super() {
        eventName = actionType
        eventData = actionData
    }

    constructor(parcel: Parcel) : super() {
        eventName = parcel.readString()
        // The map is assigned before readMap fills it, so eventData is non-null even when the
        // parcel holds no entries. Entries are restored with this class's loader.
        val map = HashMap<String, Any>()
        eventData = map
        parcel.readMap(map, javaClass.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventName)
        dest.writeMap(eventData)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsResponse> = object : Parcelable.Creator<AnalyticsResponse> {
            override fun createFromParcel(parcel: Parcel): AnalyticsResponse {
                return AnalyticsResponse(parcel)
            }

            override fun newArray(size: Int): Array<AnalyticsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
