/*
 * Holds one product record that Gson fills from short JSON keys, such as "pid" for id and "pn" for
 * name, and moves it between Android components as a Parcelable. The secondary constructor and
 * writeToParcel must handle the same eight fields in the same order, because a Parcel stores only
 * values and no names.
 */
package `in`.solralio.dortavel.module.home.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class Product : BaseResponse<Product>, Parcelable {
    @SerializedName("pid")
    var id: Int = 0
    @SerializedName("pn")
    var name: String? = null
    @SerializedName("plid")
    var lineId: Int = 0
    @SerializedName("pln")
    var lineName: String? = null
    @SerializedName("bid")
    var brandId: Int = 0
    @SerializedName("bn")
    var brandName: String? = null
    @SerializedName("so")
    var score: Int = 0
    @SerializedName("pin")
    var productImgName: String? = null

    constructor() : super()

    /**
     * Fields are read in the order writeToParcel writes them: id, name, lineId, lineName, brandId,
     * brandName, score, productImgName. Changing the order, or adding a field on one side only,
     * makes every later read pick up the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        lineId = parcel.readInt()
        lineName = parcel.readString()
        brandId = parcel.readInt()
        brandName = parcel.readString()
        score = parcel.readInt()
        productImgName = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(lineId)
        parcel.writeString(lineName)
        parcel.writeInt(brandId)
        parcel.writeString(brandName)
        parcel.writeInt(score)
        parcel.writeString(productImgName)
    }

    /**
     * Returns true whatever the condition or strictness flag is, so a Product never fails this
     * check.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

}
