/*
 * Models a partnered brand entry that Gson parses from short JSON keys and that Android components
 * pass to each other as a Parcelable. writeToParcel and the Parcel constructor must handle title,
 * sortOrder, imageUrl and viewType in the same order, because Parcel reads are positional. CREATOR
 * rebuilds instances through the nested creator, which calls the Parcel constructor.
 */
package `in`.solralio.dortavel.module.home.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

@Suppress("ParcelCreator")
class PartneredBrandResponse : BaseResponse<PartneredBrandResponse>, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(sortOrder)
        parcel.writeString(imageUrl)
        parcel.writeInt(viewType)
    }

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        sortOrder = parcel.readInt()
        imageUrl = parcel.readString()
        viewType = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = PartneredBrandResponseCreator()
    }

    constructor()

     @SerializedName("so")
     var sortOrder: Int = 0
     @SerializedName("iu")
     var imageUrl: String? = null
     @SerializedName("title")
     var title: String? = null
    /**
     * This property has no SerializedName key and starts as the normal view type. isLoading is
     * true only once viewType is set to the loading type.
     */
    var viewType: Int = BaseResponse.VIEW_TYPE_NORMAL
    val isLoading: Boolean
        get() = viewType == BaseResponse.VIEW_TYPE_LOADING

    class PartneredBrandResponseCreator : Parcelable.Creator<PartneredBrandResponse> {
        override fun createFromParcel(parcel: Parcel): PartneredBrandResponse {
            return  PartneredBrandResponse(parcel)
        }

        override fun newArray(size: Int): Array<PartneredBrandResponse?> {
           return arrayOfNulls(size)
        }
    }

}
