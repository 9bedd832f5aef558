/*
 * Holds one saved address as a Gson-mapped response that can also be passed between Android
 * components as a Parcelable. Instances come from JSON, from a Google geocoder result through
 * fetchDataFromAddressResult, or from the empty constructor followed by chained with* setters. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, and CREATOR
 * links them for the framework.
 */
package `in`.solralio.dortavel.module.address.response

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.address.google_map.GeoAddressResponse
import `in`.solralio.dortavel.module.address.google_map.Location

class MyAddressResponse : BaseResponse<MyAddressResponse>, Parcelable {
    /**
     * Nullable so that a missing value survives parcelling: writeValue and readValue carry a null,
     * which writeInt could not.
     */
    @SerializedName("pa")
    var pickupAvailable: Int? = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        addressId = parcel.readInt()
        route = parcel.readString()
        locality = parcel.readString()
        city = parcel.readString()
        state = parcel.readString()
        country = parcel.readString()
        postalCode = parcel.readString()
        formattedAddress = parcel.readString()
        flatNo = parcel.readString()
        landmark = parcel.readString()
        addressType = parcel.readInt()
        addressMessage = parcel.readString()
        // readValue yields a boxed Int or null, and the safe cast keeps a null rather than
        // throwing.
        val value = parcel.readValue(Int::class.java.classLoader) as? Int
        pickupAvailable = value
        location = parcel.readParcelable(Location::class.java.classLoader)
        geoLocationType = parcel.readByte() != 0.toByte()
        area = parcel.readString()
        areaId = parcel.readInt()
        isAreaNeeded = parcel.readInt()
        isSelected = parcel.readByte() != 0.toByte()
    }
    /**
     * Not written to the parcel, so an unparcelled copy always starts at VIEW_TYPE_NORMAL.
     */
    var viewType = BaseResponse.VIEW_TYPE_NORMAL


    @SerializedName("aid")
    var addressId: Int = 0
    @SerializedName("_r")
    var route: String? = null
    @SerializedName("_l")
    var locality: String? = null
    @SerializedName("_c")
    var city: String? = null
    @SerializedName("_s")
    var state: String? = null
    @SerializedName("co")
    var country: String? = null
    @SerializedName("pc")
    var postalCode: String? = null
    @SerializedName("fa")
    var formattedAddress: String? = null
    @SerializedName("fn")
    var flatNo: String? = null
    @SerializedName("lm")
    var landmark: String? = null
    @SerializedName("at")
    var addressType: Int = 0
    @SerializedName("atm")
    var addressMessage: String? = null
    @SerializedName("gl")
    var location: Location? = null
    @SerializedName("glt")
    var geoLocationType: Boolean = false
    @SerializedName("ar")
    var area: String? = null
    @SerializedName("saId")
    var areaId: Int = 0
    @SerializedName("ian")
    var isAreaNeeded: Int = 0

    /**
     * Has no SerializedName key but is parcelled, so the selection state survives a parcel round
     * trip.
     */
    var isSelected: Boolean = false

    /**
     * Recomputed from addressType on every read, so it follows later changes made through
     * withAddressType.
     */
    val addressTag: ADDRESS_TAG
        get() = ADDRESS_TAG.fromType(addressType)

    constructor() : super() {}

    constructor(result: GeoAddressResponse.Result) : this() {
        fetchDataFromAddressResult(result)
    }

    // Fills route, locality, city, state, country, postal code, location and formatted address from a geocoder result
    private fun fetchDataFromAddressResult(result: GeoAddressResponse.Result) {
        Log.e("Address", "" + result.toString())
        if (result.addressComponents != null) {
            for (component in result.addressComponents!!) {
                // A component whose types list is null throws NullPointerException here.
                val array = component.types!!
                // Checked outside the else-if chain, so a component tagged route is still tested
                // against the locality and region types below.
                if (array.contains("route")) {
                    route = component.longName
                }
                // Sublocality and locality names are joined with commas in component order; for
                // example, sublocality A and then locality B give "A,B". Because this branch comes
                // first, a component that is also tagged administrative_area_level_2 counts only
                // as locality.
                if (array.contains("sublocality") || array.contains("locality")) {
                    // locality starts null, and TextUtils.isEmpty treats null as empty, so the
                    // first match is stored without a leading comma.
                    locality = if (TextUtils.isEmpty(locality)) component.longName else "$locality,${component.longName}"
                } else if (array.contains("administrative_area_level_2")) {
                    city = component.longName
                } else if (array.contains("administrative_area_level_1")) {
                    state = component.longName
                } else if (array.contains("country")) {
                    country = component.longName
                } else if (array.contains("postal_code")) {
                    postalCode = component.longName
                }
            }
        }
        // location keeps its previous value when the result has no geometry.
        if (result.geometry != null) {
            location = result.geometry!!.location
        }
        // Unlike location, this is assigned unconditionally and can become null.
        formattedAddress = result.formattedAddress

    }

    /**
     * Each with* setter changes this instance and returns it, so calls chain on one object rather
     * than building copies.
     */
    fun withAddressType(addressType: Int): MyAddressResponse {
        this.addressType = addressType
        return this
    }

    fun withArea(area: String): MyAddressResponse {
        this.area = area
        return this
    }

    fun withAreaId(areaId: Int): MyAddressResponse {
        this.areaId = areaId
        return this
    }

    fun withCity(city: String): MyAddressResponse {
        this.city = city
        return this
    }

    fun withFlatNo(flatNo: String): MyAddressResponse {
        this.flatNo = flatNo
        return this
    }

    fun withFormattedAddress(formattedAddress: String): MyAddressResponse {
        this.formattedAddress = formattedAddress
        return this
    }

    fun withLandmark(landmark: String): MyAddressResponse {
        this.landmark = landmark
        return this
    }

    fun withLocality(locality: String): MyAddressResponse {
        this.locality = locality
        return this
    }

    fun withPostalCode(postalCode: String): MyAddressResponse {
        this.postalCode = postalCode
        return this
    }

    fun withState(state: String): MyAddressResponse {
        this.state = state
        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(addressId)
        parcel.writeString(route)
        parcel.writeString(locality)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(postalCode)
        parcel.writeString(formattedAddress)
        parcel.writeString(flatNo)
        parcel.writeString(landmark)
        parcel.writeInt(addressType)
        parcel.writeString(addressMessage)
        parcel.writeValue(pickupAvailable)
        parcel.writeParcelable(location, flags)
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        parcel.writeByte(if (geoLocationType) 1 else 0)
        parcel.writeString(area)
        parcel.writeInt(areaId)
        parcel.writeInt(isAreaNeeded)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework finds the static field that rebuilds instances through the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<MyAddressResponse> {
        override fun createFromParcel(parcel: Parcel): MyAddressResponse {
            return MyAddressResponse(parcel)
        }

        override fun newArray(size: Int): Array<MyAddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
