package d.a.a.c.u

import com.solralio.dortavel.R
import `in`.solralio.dortavel.DortavelApp
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One call to the app's API host (base_api_url) through the service interface A: the callback
 * makes the call on the service and gets its answer.
 */
class ApiRequest<A>(private val serviceClass: Class<A>, private val client: OkHttpClient) {

    fun <T> execute(callback: ApiCallback<A, T>) {
        val api = Retrofit.Builder()
            .baseUrl(DortavelApp.appContext.getString(R.string.base_api_url) + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
        callback.createCall(api).enqueue(callback)
    }
}
