/*
 * Keeps one shared instance tied to the WebView passed on the first getInstance call; later calls
 * return that instance and ignore their argument.
 */
package `in`.solralio.dortavel.jscommunication

import android.webkit.WebView

class JSCommunicationPlugin private constructor(private val webView: WebView?) {

    companion object {
        /**
         * Lives in the companion object, so the first WebView stays referenced for the life of the
         * process.
         */
        private var instance: JSCommunicationPlugin? = null

        fun getInstance(webView: WebView): JSCommunicationPlugin {
            if (instance == null) {
                instance = JSCommunicationPlugin(webView)
            }
            return instance!!
        }
    }

    fun on() {

    }

    fun send(type: String?) {

    }

    fun send(type: String?, payload: Any?) {

    }

    fun send(type: String?, dortavelCallback: DortavelCallback?) {

    }

}
