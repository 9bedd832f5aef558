/*
 * Describes a product line group with an id, a name, active and inactive images and an optional
 * sort order, read by Gson from short keys and sent between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same five fields in the same order. CREATOR
 * rebuilds instances through that constructor.
 */
package `in`.solralio.dortavel.module.home.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

@Suppress("ParcelCreator")
class ProductLineGroup : BaseResponse<ProductLineGroup>, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags : Int) {
        parcel.writeInt(plGroupId)
        parcel.writeString(plGroupName)
        parcel.writeString(plGroupImage)
        parcel.writeString(plGroupInactiveImage)
        // writeValue stores a type tag with the value, so a null order survives the round trip;
        // writeInt could not hold null.
        parcel.writeValue(plGroupOrder)
    }

    constructor(parcel: Parcel) : this() {
        plGroupId = parcel.readInt()
        plGroupName = parcel.readString()
        plGroupImage = parcel.readString()
        plGroupInactiveImage = parcel.readString()
        // The safe cast turns a stored null back into null instead of throwing.
        plGroupOrder = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductLineGroup> = ProductLineGroupCreator()
    }

    class ProductLineGroupCreator : Parcelable.Creator<ProductLineGroup> {
        override fun createFromParcel(parcel: Parcel): ProductLineGroup {
            return ProductLineGroup(parcel)
        }

        override fun newArray(size: Int): Array<ProductLineGroup?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The id defaults to 0 when the key is absent.
     */
    @SerializedName("plgi")
    var plGroupId: Int = 0

    @SerializedName("plgn")
    var plGroupName: String? = null

    @SerializedName("plgin")
    var plGroupImage: String? = null

    @SerializedName("plgian")
    var plGroupInactiveImage: String? = null

    @SerializedName("plgso")
    var plGroupOrder: Int? = null
}
