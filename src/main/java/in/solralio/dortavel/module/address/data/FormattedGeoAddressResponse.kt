/*
 * Maps a geocoding reply that holds a single result plus a status string, reusing the Result shape
 * nested in GeoAddressResponse.
 */
package `in`.solralio.dortavel.module.address.data

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.address.google_map.GeoAddressResponse

class FormattedGeoAddressResponse : BaseResponse<FormattedGeoAddressResponse>() {

    @SerializedName("result")
    var result: GeoAddressResponse.Result? = null
        internal set

    @SerializedName("status")
    var status: String? = null

    /**
     * The text shows only the result; status is left out.
     */
    override fun toString(): String {
        return "FormattedGeoAddressResponse{" +
                "result=" + result +
                '}'.toString()
    }
}
