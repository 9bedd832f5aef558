/*
 * Holds one area that Gson fills, with a name under JSON key "ar" and a numeric id under "id". It
 * can pass between Android components as a Parcelable, whose layout is the id as an int followed
 * by the name as a string.
 */
package `in`.solralio.dortavel.module.address.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class AreaInfo() : BaseResponse<AreaInfo>(), Parcelable {
    @SerializedName("ar")
    var area: String? = null

    @SerializedName("id")
    var areaId: Int = 0

    constructor(areaId: Int, area: String) : this() {
        this.area = area
        this.areaId = areaId
    }

    /**
     * Accepts every instance whatever the arguments, so a null name or a zero id passes.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(areaId)
        parcel.writeString(area)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AreaInfo> {
        override fun createFromParcel(parcel: Parcel): AreaInfo {
            return AreaInfo(parcel)
        }

        override fun newArray(size: Int): Array<AreaInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order writeToParcel writes, int then string; swapping the two reads would
     * misread both slots.
     */
    constructor(parcel: Parcel) : this() {
        areaId = parcel.readInt()
        area = parcel.readString()
    }

}
