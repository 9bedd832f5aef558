package d.a.a.a.b.c

import `in`.solralio.dortavel.common_module_data.UpdateIMEIPendingOrderResponse
import `in`.solralio.dortavel.common_module_data.UpdatePendingOrderImeiReq
import `in`.solralio.dortavel.module.orderHistory.response.CreateSellQueryResponse
import `in`.solralio.dortavel.module.pickup_schedule.data.CreateSellQueryPendingOrderReq
import `in`.solralio.dortavel.module.pickup_schedule.response.SchedulePickupDataResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Calls that complete a pending order. */
interface CreateSellQueryApi {
    /** Turns the pending order into a sell query (an order). */
    @POST("/v1/pending-order/sell-query")
    fun createSellQuery(@Body req: CreateSellQueryPendingOrderReq): Call<CreateSellQueryResponse>

    /** Sets the IMEI of the pending order's device. */
    @POST("/v1/pending-order/imei")
    fun updateImei(@Body req: UpdatePendingOrderImeiReq): Call<UpdateIMEIPendingOrderResponse>

    /** Pickup dates and slots, with the saved addresses when add is 1. */
    @GET("/slots")
    fun pickupData(@Query("add") add: Int, @Query("pc") postalCode: String?): Call<SchedulePickupDataResponse>
}
