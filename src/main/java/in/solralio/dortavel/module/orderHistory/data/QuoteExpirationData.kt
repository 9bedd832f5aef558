/*
 * Carries a quote's expiry flag, title, message, button text and a nested action, filled by Gson
 * from short keys and parcelled so it can travel inside QuoteResponse. The Parcel constructor
 * reads back exactly what writeToParcel wrote, in the same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse

/**
 * Expiration data of a quote
 */
class QuoteExpirationData() : BaseResponse<QuoteExpirationData>(), Parcelable {
    @SerializedName("_a")
    var action: ActionResponse? = null
    @SerializedName("ie")
    var isExpired: Int? = null
    @SerializedName("et")
    var expireTitle: String? = null
    @SerializedName("em")
    var expireMessage: String? = null
    @SerializedName("ebt")
    var expireButtonText: String? = null

    override fun describeContents() = 0

    /**
     * action is written last, as a Serializable, so a copy rebuilt from a Parcel keeps it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null isExpired distinct from 0, and the constructor reads it with as?
        // Int, so null comes back as null.
        parcel.writeValue(isExpired)
        parcel.writeString(expireTitle)
        parcel.writeString(expireMessage)
        parcel.writeString(expireButtonText)
        parcel.writeSerializable(action)
    }

    /**
     * Reads happen in write order: isExpired, then title, message, button text and action.
     */
    constructor(parcel: Parcel) : this() {
        this.isExpired = parcel.readValue(Int::class.java.classLoader) as? Int
        this.expireTitle = parcel.readString()
        this.expireMessage = parcel.readString()
        this.expireButtonText = parcel.readString()
        // The nullable cast lets an absent action come back as null.
        this.action = parcel.readSerializable() as ActionResponse?
    }

    /**
     * Every instance counts as valid, whatever the arguments.
     */
    override fun isValid(condition: String?, isStrict: Boolean) = true

    companion object {
        @JvmField
        val CREATOR = QuoteExpirationDataCreator()
    }

    class QuoteExpirationDataCreator : Parcelable.Creator<QuoteExpirationData> {
        override fun createFromParcel(source: Parcel) = QuoteExpirationData(source)

        override fun newArray(size: Int) = arrayOfNulls<QuoteExpirationData>(size)
    }
}
