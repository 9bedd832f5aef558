package app.client.core.module.register.api

import android.content.Context
import app.client.core.module.home.data.RegisterCallback
import d.a.a.c.u.ApiCallback
import d.a.a.c.u.ApiConfig
import d.a.a.c.u.ApiRequest
import `in`.solralio.api.client.error.ApiError
import `in`.solralio.dortavel.module.home.data.DeviceRegisterResponse
import `in`.solralio.dortavel.util.DeviceUtils
import `in`.solralio.dortavel.util.Preferences
import okhttp3.Response
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Registers this device (its ids) and answers the products known for it. */
class DeviceRegisterRequest(private val preferences: Preferences) {

    fun register(context: Context, callback: RegisterCallback, activity: android.app.Activity?) {
        val ids = DeviceUtils.getDeviceIds(context)
        ApiRequest(RegisterApi::class.java, ApiConfig().client).execute(object : ApiCallback<RegisterApi, DeviceRegisterResponse>(activity) {
            override fun createCall(api: RegisterApi): Call<DeviceRegisterResponse> =
                api.register(ids?.joinToString(","), preferences.getString("udid"))

            override fun onSuccess(response: DeviceRegisterResponse, raw: Response) {
                callback.onRegistered(response)
            }

            override fun onError(e: ApiError) {
                callback.onRegistered(null)
            }
        })
    }

    interface RegisterApi {
        @FormUrlEncoded
        @POST("/v1/device/register")
        fun register(@Field("imeis") imeis: String?, @Field("udid") udid: String?): Call<DeviceRegisterResponse>
    }
}
