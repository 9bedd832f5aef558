/*
 * Holds a voucher code and amount that Gson fills from the keys cd and am, and that Android can
 * pass on as a Parcelable. writeToParcel writes the amount before the code, and the Parcel
 * constructor has to read them back in that same order.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class VoucherDetailResponse() : BaseResponse<VoucherDetailResponse>(), Parcelable {

    @SerializedName("cd")
    var voucherCode: String? = null

    /**
     * Defaults to 0.0 when the JSON has no "am" key.
     */
    @SerializedName("am")
    var voucherAmount: Double = 0.toDouble()

    /**
     * The amount comes first here, so the constructor reads a double before the string; reversing
     * only one side would misread both values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(voucherAmount)
        parcel.writeString(voucherCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherDetailResponse> {
        override fun createFromParcel(parcel: Parcel): VoucherDetailResponse {
            return VoucherDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<VoucherDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        voucherAmount = parcel.readDouble()
        voucherCode = parcel.readString()
    }
}
