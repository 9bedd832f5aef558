package app.main.core.feature.otp.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import app.shared.core.base.BaseViewModel
import com.solralio.dortavel.R
import `in`.solralio.dortavel.module.xpress.data.ServerTimeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The server clock's offset from the device clock, which the pickup OTP is counted on; a failed
 * load gives its message in error.
 */
class OtpViewModel : BaseViewModel() {

    val timeOffset = MutableLiveData<Long>()
    val error = MutableLiveData<String>()

    fun loadServerTime(context: Context) {
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_api_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ServerTimeService::class.java)
            .serverTime()
            .enqueue(object : Callback<ServerTimeResponse> {
                override fun onResponse(call: Call<ServerTimeResponse>, response: Response<ServerTimeResponse>) {
                    val time = response.body()?.time
                    if (time == null) {
                        error.value = context.getString(R.string.error_invalid_response)
                    } else {
                        timeOffset.value = time - System.currentTimeMillis()
                    }
                }

                override fun onFailure(call: Call<ServerTimeResponse>, t: Throwable) {
                    error.value = context.getString(R.string.error_invalid_response)
                }
            })
    }

    interface ServerTimeService {
        @GET("/v1/server-time")
        fun serverTime(): Call<ServerTimeResponse>
    }
}
