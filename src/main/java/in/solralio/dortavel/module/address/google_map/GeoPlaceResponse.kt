/*
 * Models an autocomplete reply as a list of predictions, each with a place id and structured text
 * split into a main line and a secondary line.
 */
package `in`.solralio.dortavel.module.address.google_map

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class GeoPlaceResponse : BaseResponse<GeoPlaceResponse>() {

    /**
     * Null when the key is absent from the reply, so callers must handle null as well as an empty
     * list.
     */
    @SerializedName("predictions")
    var predictions: List<Prediction>? = null

    inner class Prediction : BaseResponse<Prediction>() {
        @SerializedName("place_id")
        var placeId: String? = null

        @SerializedName("structured_formatting")
        var structuredFormatting: StructuredFormatting? = null
    }

    inner class StructuredFormatting : BaseResponse<StructuredFormatting>() {
        @SerializedName("main_text")
        var mainText: String? = null

        @SerializedName("secondary_text")
        var secondaryText: String? = null
    }
}
