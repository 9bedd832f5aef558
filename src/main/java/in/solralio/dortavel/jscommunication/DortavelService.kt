package `in`.solralio.dortavel.jscommunication

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.webkit.WebView
import android.webkit.WebViewClient
import d.a.a.c.ActivityListener

/**
 * If you don't use a BridgeActivity and want to integrate the Dortavel with other components e.g.
 * Fragments, you can use a [DortavelService].
 */
class DortavelService : Service(), Dortavel {
    /**
     * Every Dortavel call except setActivityListener is forwarded to this instance, taken from
     * DortavelImpl.getDefault() at construction.
     */
    private val _dortavelImpl: Dortavel

    private val _binder: IBinder

    /**
     * This is a [DortavelService] specific method.
     */
    override fun setActivityListener(activityListener: ActivityListener?) {
        // Overwrite this for a service
    }

    /**
     * Specify the WebView to configure, add the JavaScriptInterface and register the WebViewClient.
     * @param webView The WebView to configure.
     */
    override fun configure(webView: WebView?) {
        _dortavelImpl.configure(webView)
    }

    /**
     * Asserts whether a given Dortavel handler exists.
     * @param eventName The name of the event e.g. log, print, location:request, etc.
     * @return true if a handler is attached to the event, this method returns false otherwise.
     */
    override fun handles(eventName: String?): Boolean {
        return _dortavelImpl.handles(eventName)
    }

    /**
     * Removes an event-handler.
     * @param type The event to stop handling (e.g. "log").
     */
    override fun off(type: String?) {
        _dortavelImpl.off(type)
    }

    /**
     * Adds an event-handler. Note that Dortavel allows to register multiple handlers to the same event.
     * @param type    The event to start handling.
     * @param handler The handler to bind to the event.
     */
    override fun on(type: String?, vararg handler: DortavelHandler) {
        _dortavelImpl.on(type, *handler)
    }

    /**
     * Returns the main [IBinder] for this DortavelService to integrate it with other
     * Services.
     * @param intent The intent used to bind to the service.
     * @return The IBinder for this service. Required to connect to the service from another component.
     */
    override fun onBind(intent: Intent): IBinder? {
        // This always returns the single DortavelBinder created in init, so every bound client
        // reaches the same service.
        return _binder
    }

    /**
     * Sends an empty message.
     * @param type The name of the message e.g. "orientation:changed"
     * @param toWebView The WebView to send the message to.
     */
    override fun send(type: String?, toWebView: WebView?) {
        // The cast targets the callback overload, which then reaches the four-argument send with
        // both payload and callback null.
        send(type, toWebView, null as DortavelCallback?)
    }

    /**
     * This is a DortavelService specific method.
     */
    override fun setOnValidateListener(listener: Dortavel.OnValidateListener?) {
        _dortavelImpl.setOnValidateListener(listener)
    }

    /**
     * Set the WebViewClient that will receive various notifications and requests.
     *
     * @param client The WebViewClient that will receive various notifications and requests
     */
    override fun setWebViewClient(client: WebViewClient?) {
        _dortavelImpl.setWebViewClient(client)
    }

    /**
     * Triggers the registered callback for the given message.
     * @param messageId The messageId to trigger.
     * @param payload The payload to submit to the JavaScript callback.
     */
    override fun triggerCallbackForMessage(messageId: Int, payload: Map<Any, Any>?) {
        _dortavelImpl.triggerCallbackForMessage(messageId, payload)
    }

    /**
     * Triggers the callback on the WebView.
     * @param webView The WebView to perform the JS for.
     * @param messageId The messageId to trigger.
     */
    override fun triggerCallbackOnWebView(webView: WebView?, messageId: Int) {
        _dortavelImpl.triggerCallbackOnWebView(webView, messageId)
    }

    /**
     * Sends a message with a payload.
     * @param type The name of the message e.g. "orientation:changed"
     * @param toWebView The WebView to send the message to.
     * @param withPayload some sort of payload (e.g. orientation: landscape)
     */
    override fun send(type: String?, toWebView: WebView?, withPayload: Any?) {
        // There is no completion callback here, so JavaScript's reply is not delivered to native
        // code through this call.
        send(type, toWebView, withPayload, null)
    }

    /**
     * Sends an empty message.
     * @param type The name of the message e.g. "orientation:changed"
     * @param toWebView The WebView to send the message to.
     * @param complete Called with the JSCallback
     */
    override fun send(type: String?, toWebView: WebView?, complete: DortavelCallback?) {
        // With no payload, only the message type and the callback reach the WebView side.
        send(type, toWebView, null, complete)
    }

    /**
     * Sends a message with a payload.
     * @param type The name of the message e.g. "orientation:changed"
     * @param withPayload some sort of payload (e.g. orientation: landscape)
     * @param toWebView The WebView to send the message to.
     * @param complete Called with the JSCallback
     */
    override fun send(type: String?, toWebView: WebView?, withPayload: Any?, complete: DortavelCallback?) {
        // All four send overloads end here. Null payload and null callback are passed on
        // unchanged.
        _dortavelImpl.send(type, toWebView, withPayload, complete)
    }

    /**
     * The binder to bind the DortavelService.
     */
    inner class DortavelBinder : Binder() {
        /**
         * This hands back the service itself, so calls made through a bound client follow the same
         * forwarding as direct calls.
         */
        fun getService(): Dortavel {
            return this@DortavelService
        }
    }

    companion object {
        /**
         * Bind the DortavelService using the given ServiceConnection.
         * @param context The Context to use.
         * @param connection The ServiceConnection to fire when connected.
         * @return true if the service is bound, false otherwise or when no connection is given
         */
        fun bind(context: Context, connection: ServiceConnection?): Boolean {
            // A null connection returns false without trying to bind. BIND_AUTO_CREATE creates the
            // service if it is not already running.
            return connection != null && context.bindService(Intent(context, DortavelService::class.java), connection, Context.BIND_AUTO_CREATE)
        }

        /**
         * Unbind the DortavelService using the given ServiceConnection.
         * @param context The Context to use.
         * @param connection The ServiceConnection to unbind.
         */
        fun unbind(context: Context, connection: ServiceConnection?) {
            if (connection != null)
                // A null connection is ignored rather than passed to unbindService.
                context.unbindService(connection)
        }
    }

    /**
     * Both fields are set during construction, before the system can call onBind and read _binder.
     */
    init {
        _binder = DortavelBinder()
        _dortavelImpl = DortavelImpl.getDefault()
    }
}
