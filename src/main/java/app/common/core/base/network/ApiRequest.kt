package app.common.core.base.network

import android.app.ProgressDialog
import android.content.Context

/**
 * Sends one call through an API class of the program (a new instance of apiClass each time),
 * with a loader on screen (context must then be an activity) until the answer is in, unless
 * showLoader is turned off.
 */
class ApiRequest<A>(private val apiClass: Class<A>, private val context: Context) {

    var showLoader = true

    fun execute(call: Call<A>) {
        val loader = if (showLoader) ProgressDialog.show(context, null, null) else null
        call.send(apiClass.newInstance(), context) { loader?.dismiss() }
    }

    /** A request that knows how to go out through its API class; done runs when it is answered. */
    interface Call<A> {
        fun send(api: A, context: Context, done: () -> Unit)
    }
}
