/*
 * Gson model of one offer tab that can also be passed between Android components as a Parcelable.
 * The secondary constructor and writeToParcel must keep the same field order: title, count, id,
 * description, url. Because categoryPriority, imageUrl and viewType are not parcelled, they come
 * back at their defaults after a round trip.
 */
package `in`.solralio.dortavel.module.offers.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class OfferTabResponse : BaseResponse<OfferTabResponse>, Parcelable {

    @SerializedName("id")
    var id: Int? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("url")
    var url: String? = null
    @SerializedName("name")
    var title: String? = null
    @SerializedName("count")
    var count: Int? = null
    @SerializedName("category_priority")
    var categoryPriority: Int = 0
    @SerializedName("featured_media_url")
    var imageUrl: String? = null
    var viewType: Int = VIEW_TYPE_NORMAL

    constructor() : super()
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        // readValue returns null for a count or id written as null, and the safe cast keeps it
        // null instead of failing.
        count = parcel.readValue(Int::class.java.classLoader) as? Int
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        description = parcel.readString()
        url = parcel.readString()
    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        // A tab is valid only with both a non-empty name and a non-empty url.
        return !title.isNullOrEmpty() && !url.isNullOrEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeValue(count)
        parcel.writeValue(id)
        parcel.writeString(description)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's parcel framework finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<OfferTabResponse> {
        override fun createFromParcel(parcel: Parcel): OfferTabResponse {
            return OfferTabResponse(parcel)
        }

        override fun newArray(size: Int): Array<OfferTabResponse?> {
            return arrayOfNulls(size)
        }
    }
}
