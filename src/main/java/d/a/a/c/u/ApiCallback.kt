package d.a.a.c.u

import android.app.Activity
import `in`.solralio.api.client.error.ApiError
import okhttp3.Response
import retrofit2.Call
import retrofit2.Callback

/**
 * Answer of an ApiRequest: onComplete first, then onSuccess with the body and the raw response, or
 * onError with the failure (the server's error body in ApiError.error). The activity is the screen
 * the call was made for, null for none.
 */
abstract class ApiCallback<A, T>(activity: Activity?) : Callback<T> {

    abstract fun createCall(api: A): Call<T>

    open fun onSuccess(response: T, raw: Response) {}

    open fun onError(e: ApiError) {}

    open fun onComplete() {}

    override fun onResponse(call: Call<T>, response: retrofit2.Response<T>) {
        onComplete()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess(body, response.raw())
        } else {
            onError(ApiError.fromResponse(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onComplete()
        onError(ApiError.fromThrowable(t))
    }
}
