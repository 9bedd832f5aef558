package `in`.solralio.dortavel.calculator.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class QuoteExpirationData : BaseResponse, Parcelable {
    /**
     * flag to check if the quote has expired
     */
    @SerializedName(value = "ie")
    private val isExpired: Int
    /**
     * title shown when the quote has expired
     */
    @SerializedName(value = "et")
    val expireTitle: String?
    /**
     * message shown when the quote has expired
     */
    @SerializedName(value = "em")
    val expireMessage: String?
    /**
     * button text shown when the quote has expired
     */
    @SerializedName(value = "ebt")
    val expireButtonText: String?

    /**
     * An [ActionResponse] object attached to the expired quote
     */
    @SerializedName(value = "_a")
    val action: ActionResponse?

    constructor(parcelable: Parcel) {
        isExpired = parcelable.readInt()
        expireTitle = parcelable.readString()
        expireMessage = parcelable.readString()
        expireButtonText = parcelable.readString()
        // The class loader lets the platform resolve the ActionResponse class name stored in the
        // parcel. A null action written by writeParcelable reads back as null.
        action = parcelable.readParcelable<ActionResponse>(ActionResponse::class.java.classLoader)
    }

    /**
     * Only the value 1 counts as expired; 0 and any other number, such as 2 or -1, give false.
     */
    fun isExpired(): Boolean {
        return isExpired == 1
    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as the raw int, so values other than 0 and 1 survive a round trip unchanged.
        dest.writeInt(isExpired)
        dest.writeString(expireTitle)
        dest.writeString(expireMessage)
        dest.writeString(expireButtonText)
        dest.writeParcelable(action, flags)
    }

    companion object {
        @JvmField
        val CREATOR = QuoteExpirationDataCreator()
    }
}
