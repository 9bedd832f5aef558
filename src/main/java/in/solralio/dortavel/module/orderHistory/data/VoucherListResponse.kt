/*
 * Holds the decoded voucher-list reply for an order. Gson fills each field from the JSON key in
 * its annotation, and each nested VoucherResponseList entry describes one voucher. Every field is
 * nullable and starts null, so keys missing from the reply stay null.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class VoucherListResponse : BaseResponse<VoucherListResponse>() {
    @SerializedName("r_id")
    var r_id: String? = null
    @SerializedName("cdn")
    var cdn: String? = null
    @SerializedName("txnId")
    var txnId: String? = null
    @SerializedName("image")
    var image: String? = null
    /**
     * The JSON key "iu" is stored under paymentMode.
     */
    @SerializedName("iu")
    var paymentMode: String? = null
    @SerializedName("overAllTxnStatus")
    var overAllTxnStatus: String? = null
    @SerializedName("overAllTxnCode")
    var overAllTxnCode: Int? = null



    /**
     * Null when the reply has no such key; an empty JSON array gives an empty list.
     */
    @SerializedName("voucherViewDtoList")
    var voucherViewDtoList: ArrayList<VoucherResponseList>? = null

    class VoucherResponseList : BaseResponse<VoucherResponseList>() {
        @SerializedName("voucherRefCode")
        var voucherRefCode: String? = null
        @SerializedName("amount")
        var amount: Int? = null
        @SerializedName("expiryDate")
        var expiryDate: String? = null
        @SerializedName("membershipUrl")
        var membershipUrl: String? = null
        @SerializedName("voucherPin")
        var voucherPin: String? = null
        @SerializedName("voucherExpiry")
        var voucherExpiry: String? = null

    }
}
