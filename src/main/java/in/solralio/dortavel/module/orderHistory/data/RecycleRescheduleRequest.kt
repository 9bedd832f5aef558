/*
 * Carries an order id, a nullable remove-store flag and a store id under short JSON keys for Gson.
 * Unlike the quote classes, it is not Parcelable.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class RecycleRescheduleRequest : BaseResponse<RecycleRescheduleRequest>(){

    @SerializedName("oid")
    var orderId: String? = null

    @SerializedName("rmst")
    var removeStore: Boolean? = null

    @SerializedName("storeId")
    var storeId: String? = null
}
