/*
 * Describes one product line offered as another service. The id, name, image name and image URL
 * come from JSON, while viewType and imageId are set in code. As a Parcelable it writes all six of
 * these fields, and the parcel constructor reads them back in the same order.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class OtherServices : BaseResponse<OtherServices>, Parcelable {

    var viewType = BaseResponse.VIEW_TYPE_NORMAL

    @SerializedName("pli")
    var productLineId: Int = 0

    @SerializedName("pln")
    var productLineName: String? = null

    @SerializedName("plin")
    var plImageName: String? = null

    @SerializedName("pliu")
    var productLineImageURL: String? = null

    /**
     * Not mapped from JSON. It holds whatever id the code assigns, and 0 by default.
     */
    var imageId: Int = 0

    constructor(): super()

    /**
     * Order matters: productLineId, productLineName, plImageName, imageId, productLineImageURL,
     * viewType. imageId sits between the two image strings on both sides, so moving it in only one
     * method would misread the URL.
     */
    constructor(parcel: Parcel) : this() {
        productLineId = parcel.readInt()
        productLineName = parcel.readString()
        plImageName = parcel.readString()
        imageId = parcel.readInt()
        productLineImageURL = parcel.readString()
        viewType = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productLineId)
        parcel.writeString(productLineName)
        parcel.writeString(plImageName)
        parcel.writeInt(imageId)
        parcel.writeString(productLineImageURL)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherServices> {
        override fun createFromParcel(parcel: Parcel): OtherServices {
            return OtherServices(parcel)
        }

        override fun newArray(size: Int): Array<OtherServices?> {
            return arrayOfNulls(size)
        }
    }
}
