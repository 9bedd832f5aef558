/*
 * Mirrors a geocoding reply as nested Gson models: a status plus a list of results. Each result
 * has address components, a formatted address, a name and a geometry whose location is a latitude
 * and longitude pair. The nested types are inner classes of the outer response. Their internal or
 * private setters leave them settable only by code in the same module or by Gson's reflective
 * field writes, and any key missing from the reply stays null.
 */
package `in`.solralio.dortavel.module.address.google_map

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class GeoAddressResponse : BaseResponse<GeoAddressResponse>() {

    @SerializedName("results")
    var results: List<Result>? = null
        internal set

    @SerializedName("status")
    var status: String? = null

    override fun toString(): String {
        return "GeoAddressResponse{" +
                "results=" + results +
                '}'.toString()
    }

    inner class Result : BaseResponse<Result>() {
        @SerializedName("address_components")
        var addressComponents: List<AddressComponent>? = null
            internal set

        @SerializedName("formatted_address")
        var formattedAddress: String? = null
            internal set

        @SerializedName("geometry")
        var geometry: Geometry? = null
            internal set

        @SerializedName("name")
        var name: String? = null
            internal set

        /**
         * Only the address components and formatted address appear in the text; geometry and name
         * are left out.
         */
        override fun toString(): String {
            return "Result{" +
                    "addressComponents=" + addressComponents +
                    ", formattedAddress='" + formattedAddress + '\''.toString() + "}".toString()
        }
    }

    inner class AddressComponent : BaseResponse<AddressComponent>() {
        @SerializedName("long_name")
        var longName: String? = null
            internal set

        @SerializedName("short_name")
        var shortName: String? = null
            internal set

        @SerializedName("types")
        var types: List<String>? = null
            internal set

        /**
         * Nested toString calls render each list element, so a result's text includes every
         * component in full.
         */
        override fun toString(): String {
            return "AddressComponent{" +
                    "longName='" + longName + '\''.toString() +
                    ", shortName='" + shortName + '\''.toString() +
                    ", types=" + types +
                    '}'.toString()
        }
    }

    inner class Geometry : BaseResponse<Geometry>() {
        @SerializedName("location")
        var location: Location? = null
            /**
             * With a private setter, location is set only through Gson's reflective field access.
             */
            private set
    }
}
