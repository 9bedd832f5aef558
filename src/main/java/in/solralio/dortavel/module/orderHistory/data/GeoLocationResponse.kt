/*
 * Holds a latitude and a longitude as BigDecimal, so the values keep their exact decimal digits.
 * The class implements Parcelable so that it can sit inside other parcelled responses, as it does
 * in AgentDetailResponse.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable
import `in`.solralio.dortavel.common.api.BaseResponse
import java.math.BigDecimal

class GeoLocationResponse() : BaseResponse<GeoLocationResponse>(), Parcelable {
    /**
     * Both coordinates start as null and stay null until Gson fills them.
     */
    var latitude: BigDecimal? = null
    var longitude: BigDecimal? = null

    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<GeoLocationResponse> {
        override fun createFromParcel(parcel: Parcel): GeoLocationResponse {
            return GeoLocationResponse(parcel)
        }

        override fun newArray(size: Int): Array<GeoLocationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
