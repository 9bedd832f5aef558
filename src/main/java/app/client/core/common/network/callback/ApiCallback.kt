package app.client.core.common.network.callback

import android.arch.lifecycle.MutableLiveData
import `in`.solralio.api.client.error.ApiError
import kotlinx.coroutines.Deferred
import okhttp3.Response

/**
 * Answer of an ApiRequest: createCall makes the call on the API (a Deferred retrofit Response);
 * onComplete comes first, then onSuccess with the body and the raw response, or the error is
 * posted to the model's listener.
 */
abstract class ApiCallback<A, T>(private val listener: MutableLiveData<ApiError>?) {

    abstract fun createCall(api: A): Deferred<*>?

    open fun onSuccess(response: T, rawResponse: Response) {}

    open fun onError(error: ApiError) {
        listener?.value = error
    }

    open fun onComplete() {}

    @Suppress("UNCHECKED_CAST")
    suspend fun run(api: A) {
        val call = createCall(api) ?: return
        val response = try {
            call.await() as retrofit2.Response<T>
        } catch (e: Exception) {
            onComplete()
            onError(ApiError.fromThrowable(e))
            return
        }
        onComplete()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess(body, response.raw())
        } else {
            onError(ApiError.fromResponse(response))
        }
    }
}
