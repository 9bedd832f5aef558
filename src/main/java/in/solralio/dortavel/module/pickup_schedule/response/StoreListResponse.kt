/*
 * Describes one store in a store list, filled by Gson and passable as a Parcelable. Coordinates
 * arrive as one "lat,lng" string that latLong parses and locationUri turns into a maps link.
 * getStoreDistance measures to the store and records metres in distanceInMetre, which compareTo
 * uses, so distances must be computed before sorting.
 */
package `in`.solralio.dortavel.module.pickup_schedule.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.address.google_map.Location

import android.text.Html

class StoreListResponse() : BaseResponse<StoreListResponse>(), Parcelable , Comparable<StoreListResponse> {

    @SerializedName("image")
    var image: String? = null
    @SerializedName("extraAmountDescription")
    var extraAmountDescription: String? = null
    @SerializedName("extraAmount")
    var extraAmount: Int? = null
    @SerializedName("offlineStoreLatlong")
    var latlng: String? = null
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("address")
    var address: String? = null
    @SerializedName("ttl")
    private var ttl: String? = null
    @SerializedName("osllm")
    var osllm: String? = null
    @SerializedName("osc")
    var osc: String? = null
    /**
     * Has no SerializedName, so it is filled by callers or the parcel; getStoreDistance returns
     * its label rather than writing here.
     */
    var distance: String? = null
    /**
     * Written by getStoreDistance and the only key used by compareTo; stays 0.0 until a distance
     * is computed.
     */
    var distanceInMetre = 0.0

    /**
     * Splits latlng on commas and parses both parts, e.g. "12.97,77.59" gives lat 12.97 and lng
     * 77.59; any other part count or a parse error leaves both null.
     */
    val latLong: Location
        get() {
            val location = Location()
            location.lat = null
            location.lng = null
            try {
                if (latlng != null && !latlng!!.isEmpty() && latlng!!.contains(",")) {
                    val latlng = latlng!!.split(",")
                    if (latlng.isNotEmpty() && latlng.size == 2) {
                        location.lat = java.lang.Double.parseDouble(latlng[0])
                        location.lng = java.lang.Double.parseDouble(latlng[1])
                    }
                }
            } catch (ignored: Exception) {
            }

            return location
        }

    val locationUri: String
        get() {
            var string = ""
            if (latlng != null && latlng!!.isNotEmpty()) {
                // Trims the stored string in place, so reading this property changes latlng; the
                // two parts themselves are not trimmed.
                latlng = latlng!!.trim()
                if (latlng!!.contains(",")) {
                    val latlng = latlng!!.split(",")
                    if (latlng.isNotEmpty() && latlng.size == 2) {
                        string = StringBuilder().append("http://maps.google.com/maps?q=loc:").append(latlng[0]).append(',').append(latlng[1]).toString()
                    }
                }
            }
            // Empty unless latlng holds exactly two comma-separated parts.
            return string// open in map
        }

    // ttl holds HTML markup; 63 is the compact rendering mode
    fun getTtl(): String {
        if (ttl != null && !ttl!!.isEmpty()) {
            return Html.fromHtml(ttl!!, Html.FROM_HTML_MODE_COMPACT).toString()
        }
        return ""
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; the Int fields go through
     * readValue so a null id or extraAmount survives.
     */
    constructor(parcel: Parcel) : this() {
        image = parcel.readString()
        extraAmountDescription = parcel.readString()
        extraAmount = parcel.readValue(Int::class.java.classLoader) as? Int
        latlng = parcel.readString()
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        address = parcel.readString()
        ttl = parcel.readString()
        osllm = parcel.readString()
        osc = parcel.readString()
        distance = parcel.readString()
        distanceInMetre = parcel.readDouble()
    }

    /**
     * Returns "" and leaves distanceInMetre untouched if any coordinate is null or an exception is
     * thrown.
     */
    fun getStoreDistance(addLat: Double?, addLng: Double?, storeLat: Double?, storeLang: Double?): String {
        var distance = ""
        if (addLat != null && addLng != null && storeLat != null && storeLang != null) {
            try {
                var int = false
                val locationA = android.location.Location("locationA")
                locationA.latitude = addLat
                locationA.longitude = addLng
                val locationB = android.location.Location("locationB")
                locationB.latitude = storeLat
                locationB.longitude = storeLang
                // distanceTo gives metres as a Float, widened here; the raw metres are stored
                // before any scaling.
                var distanceIn = locationA.distanceTo(locationB).toDouble()
                distanceInMetre = distanceIn
                distance = distanceIn.toString()
                // From 1000 m up the value is shown in kilometres: 2345.6 m becomes 2.3456, then
                // "2.3kms (Approx.)".
                if (distanceIn >= 1000) {
                    int = true
                    distanceIn /= 1000.0
                    distance = distanceIn.toString()
                }
                // Double.toString of a finite value contains a dot, so the label is rounded to one
                // decimal, e.g. 850.42 becomes "850.4m (Approx.)".
                if (distanceIn.toString().contains(".")) {
                    distance = String.format("%.1f", distanceIn.toFloat())
                }
                distance = if (int) {
                    "$distance" + "kms (Approx.)"
                } else {
                    "$distance" + "m (Approx.)"
                }

            } catch (e: Exception) {

            }

        }
        return distance
    }

    /**
     * Sorts ascending by distanceInMetre, so stores whose distance was never computed (0.0) come
     * first.
     */
    override fun compareTo(other: StoreListResponse): Int = when {
        distanceInMetre > other.distanceInMetre -> 1
        distanceInMetre < other.distanceInMetre -> -1
        else -> 0
    }


    /**
     * Field order here must match the Parcel constructor; changing one without the other shifts
     * every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(extraAmountDescription)
        parcel.writeValue(extraAmount)
        parcel.writeString(latlng)
        parcel.writeValue(id)
        parcel.writeString(address)
        parcel.writeString(ttl)
        parcel.writeString(osllm)
        parcel.writeString(osc)
        parcel.writeString(distance)
        parcel.writeDouble(distanceInMetre)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreListResponse> {
        override fun createFromParcel(parcel: Parcel): StoreListResponse {
            return StoreListResponse(parcel)
        }

        override fun newArray(size: Int): Array<StoreListResponse?> {
            return arrayOfNulls(size)
        }
    }

    fun setTiming(){
    }
}
