/*
 * Holds an action type plus a string-to-string map of extra data, filled by Gson from short JSON
 * keys and passed between Android components as a Parcelable. The Parcel constructor must read in
 * the order writeToParcel writes: type first, then the map.
 */
package `in`.solralio.dortavel.calculator.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

import java.util.HashMap

class ActionResponse : BaseResponse<ActionResponse>, Parcelable {
    /**
     * contains the action type
     */
    @SerializedName(value = "at")
    var actionType: String? = null
    /**
     * contains a map of supplementary data for action
     */
    @SerializedName(value = "ad")
    var actionData: Map<String, String>? = null

    constructor(parcelable: Parcel) {
        actionType = parcelable.readString()
        // A fresh empty HashMap is assigned first so readMap gets a non-null map to fill from the
        // Parcel.
        actionData = HashMap<String, String>()
        readMap(parcelable, actionData!!)
    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionType)
        writeMap(dest, actionData)
    }

    companion object {
        @JvmField
        val CREATOR = ActionResponseCreator()
    }
}
