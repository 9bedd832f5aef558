package `in`.solralio.dortavel.jscommunication

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import d.a.a.c.ActivityListener
import java.util.ArrayList
import java.util.HashMap

/**
 * The core of the bridge. A configured WebView gets the JavaScript interface [INTERFACE_NAME]; the
 * page posts each message to it as JSON ({host, type, id, payload}). A message of type
 * [CALLBACK_TYPE] answers a native send: the callback stored under its id gets the payload. Any
 * other message goes to the handlers registered for its type, on the main thread; once they have
 * all completed, the page's callback for the message id is triggered. A message from a host the
 * validate listener refuses is dropped. Subclasses say how a message and a callback reach the page.
 */
abstract class DortavelImpl : Dortavel {
    private val handlers = HashMap<String, MutableList<DortavelHandler>>()
    private val callbacks = HashMap<Int, DortavelCallback>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson: Gson = GsonBuilder().registerTypeAdapterFactory(CustomizedObjectTypeAdapter.FACTORY).create()
    private var webViewClient: WebViewClient? = null
    private var validateListener: Dortavel.OnValidateListener? = null
    private var activityListener: ActivityListener? = null

    /**
     * Keeps the callback for the message sent under this id until the page answers it.
     */
    @Synchronized
    fun add(messageId: Int, callback: DortavelCallback) {
        callbacks[messageId] = callback
    }

    override fun configure(webView: WebView?) {
        if (webView == null) return
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(JavaScriptInterface(webView), INTERFACE_NAME)
        webView.webViewClient = webViewClient ?: WebViewClient()
    }

    @Synchronized
    override fun handles(eventName: String?): Boolean {
        return !handlers[eventName].isNullOrEmpty()
    }

    @Synchronized
    override fun off(type: String?) {
        handlers.remove(type)
    }

    @Synchronized
    override fun on(type: String?, vararg handler: DortavelHandler) {
        if (type == null) return
        handlers.getOrPut(type) { ArrayList() }.addAll(handler)
    }

    override fun setActivityListener(activityListener: ActivityListener?) {
        this.activityListener = activityListener
    }

    override fun setOnValidateListener(listener: Dortavel.OnValidateListener?) {
        validateListener = listener
    }

    override fun setWebViewClient(client: WebViewClient?) {
        webViewClient = client
    }

    override fun send(type: String?, toWebView: WebView?) {
        send(type, toWebView, null, null)
    }

    override fun send(type: String?, toWebView: WebView?, withPayload: Any?) {
        send(type, toWebView, withPayload, null)
    }

    override fun send(type: String?, toWebView: WebView?, complete: DortavelCallback?) {
        send(type, toWebView, null, complete)
    }

    override fun triggerCallbackForMessage(messageId: Int, payload: Map<Any, Any>?) {
        val callback = synchronized(this) { callbacks.remove(messageId) }
        callback?.call(payload)
    }

    @Throws(HostValidationException::class)
    private fun validate(host: String?) {
        val listener = validateListener
        if (listener != null && !listener.validate(host)) {
            throw HostValidationException()
        }
    }

    /**
     * One message from the page: validated, then answered or handed to the handlers.
     */
    fun receive(webView: WebView, json: String?) {
        val message = gson.fromJson(json, DortavelWebViewPayload::class.java) ?: return
        mainHandler.post {
            val host = webView.url?.let { Uri.parse(it) }?.let { it.scheme + "://" + it.host }
            try {
                validate(host)
            } catch (e: HostValidationException) {
                Log.w(TAG, "message from " + host + " refused")
                return@post
            }
            @Suppress("UNCHECKED_CAST")
            val payload = (message.payload ?: HashMap<Any, Any?>()) as Map<Any, Any>
            if (CALLBACK_TYPE == message.type) {
                mainHandler.post { triggerCallbackForMessage(message.id, payload) }
                return@post
            }
            val targets = synchronized(this) { ArrayList(handlers[message.type] ?: emptyList<DortavelHandler>()) }
            mainHandler.post {
                var pending = targets.size
                val listener = object : DortavelHandler.OnCompletedListener {
                    override fun onCompleted() {
                        val done = synchronized(this) { --pending == 0 }
                        if (done) triggerCallbackOnWebView(webView, message.id)
                    }
                }
                if (targets.isEmpty()) triggerCallbackOnWebView(webView, message.id)
                for (handler in targets) {
                    handler.perform(payload, listener)
                }
            }
        }
    }

    private inner class JavaScriptInterface(private val webView: WebView) {
        @JavascriptInterface
        fun postMessage(json: String?) {
            receive(webView, json)
        }
    }

    companion object {
        const val INTERFACE_NAME = "DortavelNative"
        const val CALLBACK_TYPE = "callback"
        private const val TAG = "Dortavel"
        private var default: Dortavel? = null

        /**
         * The one bridge of the app (a [DefaultDortavelImpl]).
         */
        @JvmStatic
        @Synchronized
        fun getDefault(): Dortavel {
            return default ?: DefaultDortavelImpl().also { default = it }
        }
    }
}
