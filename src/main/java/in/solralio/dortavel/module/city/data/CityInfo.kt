/*
 * Models one city from the server, mapped from short JSON keys by Gson and passed between Android
 * components as a Parcelable. Objects come from Gson, from the four-argument constructor or from a
 * Parcel, and CREATOR is what Android uses to rebuild them from a Parcel.
 */
package `in`.solralio.dortavel.module.city.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class CityInfo : BaseResponse<CityInfo>, Parcelable {
    @SerializedName("rn")
    var cityName: String? = null

    @SerializedName("dp")
    var cityPinCode: String? = null

    @SerializedName("ri")
    var regionId = 0

    @SerializedName("rin")
    var regionImageName: String? = null

    @SerializedName("pt")
    var pickupTypeList: Array<String>? = null

    @SerializedName("isp")
    var isPopularCity: Int = 0

    @SerializedName("xmd")
    private var xpressType: Int = 0

    @SerializedName("rcy")
    var isRecycle: Int = 0

    // A city is an Xpress city when "xmd" is 2
    val isXpress: Boolean
        get() = xpressType == 2

    var imageUrl: String? = null

    /**
     * Delegates to the empty constructor, so fields not passed here keep their defaults: a null
     * pickup list and zero flags.
     */
    constructor(cityName: String, cityPinCode: String?, regionId: Int, regionImageName: String?) : this() {
        this.cityName = cityName
        this.cityPinCode = cityPinCode
        this.regionId = regionId
        this.regionImageName = regionImageName
    }

    constructor() {}

    /**
     * Ignores both arguments. The elvis operator binds before the comparison, so a null name
     * counts as length 0 and fails, as does a null or empty pin code.
     */
    override fun isValid(condition: String?,isStrict:Boolean): Boolean {
        return cityName?.length ?: 0 > 0 && !TextUtils.isEmpty(cityPinCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in the Parcel constructor, or values land in
     * the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityName)
        parcel.writeString(cityPinCode)
        parcel.writeInt(regionId)
        parcel.writeString(regionImageName)
        parcel.writeStringArray(pickupTypeList)
        parcel.writeInt(this.isPopularCity)
        parcel.writeString(imageUrl)
        parcel.writeInt(this.isRecycle)
        parcel.writeInt(xpressType)
    }

    constructor(parcel: Parcel) : this() {
        cityName = parcel.readString()
        cityPinCode = parcel.readString()
        regionId = parcel.readInt()
        regionImageName = parcel.readString()
        pickupTypeList = parcel.createStringArray()
        this.isPopularCity = parcel.readInt()
        imageUrl = parcel.readString()
        this.isRecycle = parcel.readInt()
        xpressType = parcel.readInt()
    }

    class CityInfoCreator : Parcelable.Creator<CityInfo> {
        override fun createFromParcel(parcel: Parcel): CityInfo{
            return CityInfo(parcel)
        }

        override fun newArray(size: Int): Array<CityInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CityInfoCreator()
    }
}
