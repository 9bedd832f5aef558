/*
 * Describes whether a quote has expired and what to show if it has: title, message, button text
 * and an ActionResponse. Gson fills it from JSON, and it moves as a Parcelable. isExpired is a
 * nullable Int flag rather than a Boolean, so the JSON can leave it out. The action travels inside
 * the parcel through Java serialization rather than as a nested Parcelable.
 */
package `in`.solralio.dortavel.buyback.quote.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse

class QuoteExpirationData() : BaseResponse<QuoteExpirationData>(), Parcelable {
    @SerializedName(value = "_a")
    var action: ActionResponse? = null

    @SerializedName(value = "ie")
    var isExpired: Int? = null

    @SerializedName(value = "et")
    var expireTitle: String? = null //title

    @SerializedName(value = "em")
    var expireMessage: String? = null //message

    @SerializedName(value = "ebt")
    var expireButtonText: String? = null

    /**
     * Reads the fields in the order writeToParcel writes them: isExpired, title, message, button
     * text, action.
     */
    constructor(parcel: Parcel) : this() {
        isExpired = parcel.readValue(Int::class.java.classLoader) as? Int
        expireTitle = parcel.readString()
        expireMessage = parcel.readString()
        expireButtonText = parcel.readString()
        // The unchecked cast throws ClassCastException if the serialized object is not an
        // ActionResponse; a null written by writeSerializable reads back as null.
        action = parcel.readSerializable() as ActionResponse?
    }

    /**
     * Accepts every instance; no field is checked.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used instead of writeInt so that a missing isExpired stays null after the
        // round trip instead of becoming 0.
        parcel.writeValue(isExpired)
        parcel.writeString(expireTitle)
        parcel.writeString(expireMessage)
        parcel.writeString(expireButtonText)
        parcel.writeSerializable(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuoteExpirationData> {
            override fun createFromParcel(parcel: Parcel): QuoteExpirationData {
                return QuoteExpirationData(parcel)
            }

            override fun newArray(size: Int): Array<QuoteExpirationData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
