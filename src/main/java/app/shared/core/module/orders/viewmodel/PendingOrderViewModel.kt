package app.shared.core.module.orders.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import app.shared.core.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solralio.dortavel.R
import `in`.solralio.dortavel.module.orderHistory.response.PendingOrderDetailResponse
import `in`.solralio.dortavel.user_module.resource.sign_in.SignInManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The signed-in user's pending order, by its checkout id; a failed load gives its message in error.
 */
class PendingOrderViewModel : BaseViewModel() {

    val pendingOrder = MutableLiveData<PendingOrderDetailResponse>()
    val error = MutableLiveData<String>()

    fun fetchPendingOrder(context: Context, checkoutId: String) {
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_api_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PendingOrderService::class.java)
            .pendingOrder(SignInManager.getAuthToken(), checkoutId)
            .enqueue(object : Callback<PendingOrderDetailResponse> {
                override fun onResponse(call: Call<PendingOrderDetailResponse>, response: Response<PendingOrderDetailResponse>) {
                    val body = response.body()
                    if (body != null) {
                        pendingOrder.value = body
                    } else {
                        val answer = response.errorBody()?.string()
                        error.value = answer?.let {
                            try {
                                Gson().fromJson(it, JsonObject::class.java)?.get("message")?.asString
                            } catch (e: Exception) {
                                null
                            }
                        }
                            ?: context.getString(R.string.error_invalid_response)
                    }
                }

                override fun onFailure(call: Call<PendingOrderDetailResponse>, t: Throwable) {
                    error.value = context.getString(R.string.error_invalid_response)
                }
            })
    }

    interface PendingOrderService {
        @GET("/v1/pending-order/detail")
        fun pendingOrder(@Header("X-USER-AUTH") auth: String?, @Query("coid") checkoutId: String): Call<PendingOrderDetailResponse>
    }
}
