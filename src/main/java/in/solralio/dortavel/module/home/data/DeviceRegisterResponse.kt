/*
 * Carries device registration results: search modes, device id and secret, timing values and a
 * product list. Gson decodes it, and it passes between Android components as a Parcel. The Parcel
 * constructor reads fields in the same order writeToParcel writes them.
 */
package `in`.solralio.dortavel.module.home.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class DeviceRegisterResponse()  : BaseResponse<DeviceRegisterResponse>(), Parcelable {
    @SerializedName("_rsm")
    var requestedSearchMode: Int? = null
    @SerializedName("_fsm")
    var finalSearchMode: Int? = null
    @SerializedName("udid")
    var uniqueDeviceId: String? = null
    @SerializedName("et")
    var epoch:Long=0
    @SerializedName("xpry")
    var otpExpiry:Int=0
    @SerializedName("udsec")
    var deviceSecret: String?=null
    @SerializedName("piu")
    var productImgBaseUrl: String?=null
    @SerializedName("dt")
    var products: ArrayList<Product>?=null

    /**
     * The two search modes use readValue, which keeps a null written by writeValue as null; as?
     * turns any non-Int value into null instead of throwing.
     */
    constructor(parcel: Parcel) : this() {
        requestedSearchMode = parcel.readValue(Int::class.java.classLoader) as? Int
        finalSearchMode = parcel.readValue(Int::class.java.classLoader) as? Int
        uniqueDeviceId = parcel.readString()
        epoch = parcel.readLong()
        otpExpiry = parcel.readInt()
        deviceSecret = parcel.readString()
        productImgBaseUrl = parcel.readString()
        // Products are rebuilt through Product.CREATOR, matching writeTypedList below; a null list
        // stays null.
        products = parcel.createTypedArrayList(Product.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(requestedSearchMode)
        parcel.writeValue(finalSearchMode)
        parcel.writeString(uniqueDeviceId)
        parcel.writeLong(epoch)
        parcel.writeInt(otpExpiry)
        parcel.writeString(deviceSecret)
        parcel.writeString(productImgBaseUrl)
        parcel.writeTypedList(products)
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Accepts every response, whatever the condition or strictness.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    companion object CREATOR : Parcelable.Creator<DeviceRegisterResponse> {
        override fun createFromParcel(parcel: Parcel): DeviceRegisterResponse {
            return DeviceRegisterResponse(parcel)
        }

        override fun newArray(size: Int): Array<DeviceRegisterResponse?> {
            return arrayOfNulls(size)
        }
    }
}
