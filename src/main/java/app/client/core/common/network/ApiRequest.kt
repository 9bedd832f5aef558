package app.client.core.common.network

import android.content.Context
import app.client.core.common.network.callback.ApiCallback
import com.solralio.dortavel.R
import d.a.a.c.u.ApiConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * One call to the app's API host through the API interface A, whose methods answer a
 * Deferred<Response<T>>; the callback's answer comes on the main thread.
 */
class ApiRequest<A>(private val apiClass: Class<A>, private val context: Context) {

    fun <T> execute(callback: ApiCallback<A, T>) {
        val api = Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_api_url) + "/")
            .client(ApiConfig().client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(DeferredAdapterFactory)
            .build()
            .create(apiClass)
        GlobalScope.launch(Dispatchers.Main) { callback.run(api) }
    }

    /** Runs a Deferred<Response<T>> call on the IO threads. */
    private object DeferredAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Deferred::class.java) return null
            val responseType = getParameterUpperBound(0, getParameterUpperBound(0, returnType as ParameterizedType) as ParameterizedType)
            return object : CallAdapter<Any, Deferred<retrofit2.Response<Any>>> {
                override fun responseType(): Type = responseType
                override fun adapt(call: Call<Any>): Deferred<retrofit2.Response<Any>> =
                    GlobalScope.async(Dispatchers.IO) { call.execute() }
            }
        }
    }
}
