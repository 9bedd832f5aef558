/*
 * Holds one answer choice of an add-on question, filled from JSON keys and passed between Android
 * components as a Parcelable. The Parcel constructor reads back the seven values writeToParcel
 * writes, in the same order. docFileName and docFileUrl are not among them, so they come back null
 * after parceling.
 */
package `in`.solralio.dortavel.common_module_data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class AddOnsQuestionOption() : BaseResponse<AddOnsQuestionOption>(), Parcelable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("k")
    var optionKey: String? = null

    @SerializedName("v")
    var optionValue: String? = null

    @SerializedName("p")
    var priority: String? = null

    @SerializedName("u")
    var url: String? = null

    /**
     * Nullable so a missing "s" key stays null rather than false; writeValue and readValue keep
     * that null across the Parcel.
     */
    @SerializedName("s")
    var selected: Boolean? = null

    var name:String? = null
    var docFileName: String? = null
    var docFileUrl: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        optionKey = parcel.readString()
        optionValue = parcel.readString()
        priority = parcel.readString()
        url = parcel.readString()
        selected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(optionKey)
        parcel.writeString(optionValue)
        parcel.writeString(priority)
        parcel.writeString(url)
        parcel.writeValue(selected)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Always reports valid, so this object never fails a response check.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean = true

    companion object CREATOR : Parcelable.Creator<AddOnsQuestionOption> {
        override fun createFromParcel(parcel: Parcel): AddOnsQuestionOption {
            return AddOnsQuestionOption(parcel)
        }

        override fun newArray(size: Int): Array<AddOnsQuestionOption?> {
            return arrayOfNulls(size)
        }
    }
}
