/*
 * Carries one chosen answer for an add-on question as request data, keyed by question id, option
 * id and free value. Only those three fields cross a Parcel, written and read in matching order,
 * so docFileName is null on the rebuilt copy.
 */
package `in`.solralio.dortavel.common_module_data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class AddonSelectedOptionRequest() : BaseRequest(), Parcelable {
    @SerializedName("qid")
    var questionid: Int? = null

    @SerializedName("v")
    var value: String? = null

    @SerializedName("oid")
    var optionId: Int? = null

    var docFileName: String? = null

    constructor(parcel: Parcel) : this() {
        // Nullable ids go through readValue so an absent id stays null.
        questionid = parcel.readValue(Int::class.java.classLoader) as? Int
        value = parcel.readString()
        optionId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(questionid)
        parcel.writeString(value)
        parcel.writeValue(optionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddonSelectedOptionRequest> {
        override fun createFromParcel(parcel: Parcel): AddonSelectedOptionRequest {
            return AddonSelectedOptionRequest(parcel)
        }

        override fun newArray(size: Int): Array<AddonSelectedOptionRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Accepts any input, so this request never fails validation.
     */
    override fun isValid(s: String?): Boolean {
        return true
    }
}
