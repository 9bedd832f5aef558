/*
 * Forwards events to the Dortavel fixed when the single shared instance is first created, calling
 * its send with type, target WebView, payload and optional callback. Instances come only from
 * getDispatcher, which creates one on its first call and returns it from then on.
 */
package `in`.solralio.dortavel.jscommunication

import android.webkit.WebView

class EventDispatcher private constructor(private val dortavel: Dortavel?) {

    @JvmOverloads
    fun sendEvent(type: String?, toWebView: WebView?, complete: DortavelCallback? = null) {
        // The payload-less form passes null, which the default implementation writes into the
        // script as null.
        sendEvent(type, toWebView, null, complete)
    }

    @JvmOverloads
    fun sendEvent(type: String?, toWebView: WebView?, withPayload: Any?, complete: DortavelCallback? = null) {
        dortavel?.send(type, toWebView, withPayload, complete)
    }

    companion object {
        private var dispatcher: EventDispatcher? = null
        /**
         * Only the first Dortavel is kept. Later calls return the same dispatcher and ignore their
         * argument.
         */
        fun getDispatcher(dortavel: Dortavel): EventDispatcher? {
            if (dispatcher == null) {
                dispatcher = EventDispatcher(dortavel)
            }
            return dispatcher
        }
    }
}
