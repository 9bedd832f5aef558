package `in`.solralio.dortavel.jscommunication

import android.webkit.WebView
import android.webkit.WebViewClient
import d.a.a.c.ActivityListener

/**
 * This is the contract for passing named messages between native code and a WebView. Several
 * handlers may share one event name. The send overloads differ only in whether a payload and a
 * completion callback are given. DortavelService routes its three shorter ones to the four-argument
 * send, passing null for the missing values.
 */
interface Dortavel {

    /**
     * Specify the WebView to configure, add the JavaScriptInterface and register the WebViewClient.
     * @param webView The WebView to configure.
     */
    fun configure(webView: WebView?)

    /**
     * Asserts whether a given Dortavel handler exists.
     * @param eventName The name of the event e.g. log, print, location:request, etc.
     * @return true if a handler is attached to the event, this method returns false otherwise.
     */
    fun handles(eventName: String?): Boolean

    /**
     * Removes an event-handler.
     * @param type The event to stop handling (e.g. "log").
     */
    fun off(type: String?)

    /**
     * Adds an event-handler. Note that Dortavel allows to register multiple handlers to the same event.
     * @param type The event to start handling.
     * @param handler The handler to bind to the event.
     */
    fun on(type: String?, vararg handler: DortavelHandler)

    /**
     * Sends an empty message.
     * @param type The name of the message e.g. "orientation:changed"
     * @param toWebView The WebView to send the message to.
     */
    fun send(type: String?, toWebView: WebView?)

    /**
     * Sends a message with a payload.
     * @param type The name of the message e.g. "orientation:changed"
     * @param withPayload some sort of payload (e.g. orientation: landscape)
     * @param toWebView The WebView to send the message to.
     */
    fun send(type: String?, toWebView: WebView?, withPayload: Any?)

    /**
     * Sends an empty message.
     * @param type The name of the message e.g. "orientation:changed"
     * @param toWebView The WebView to send the message to.
     * @param complete The callback to call.
     */
    fun send(type: String?, toWebView: WebView?, complete: DortavelCallback?)

    /**
     * Sends a message with a payload.
     * @param type The name of the message e.g. "orientation:changed"
     * @param withPayload some sort of payload (e.g. orientation: landscape)
     * @param toWebView The WebView to send the message to.
     * @param complete The callback to call.
     */
    fun send(type: String?, toWebView: WebView?, withPayload: Any?, complete: DortavelCallback?)

    /**
     * Sets the activity listener.
     * @param activityListener The new activity listener.
     */
    fun setActivityListener(activityListener: ActivityListener?)

    /**
     * Can be set to handle security-relevant validation of URL. This listener asserts the right to use
     * certain APIs for a given URL.
     * @param listener The listener to call when a value needs to be validated.
     */
    fun setOnValidateListener(listener: OnValidateListener?)

    /**
     * Set the WebViewClient that will receive various notifications and requests.
     * @param client The WebViewClient that will receive various notifications and requests
     */
    fun setWebViewClient(client: WebViewClient?)

    /**
     * Will trigger a registered callback.
     * @param messageId The messageId to trigger.
     * @param payload The payload to submit to the JavaScript callback.
     */
    fun triggerCallbackForMessage(messageId: Int, payload: Map<Any, Any>?)

    /**
     * Triggers the callback on the WebView.
     * @param webView The WebView to perform the JS for.
     * @param messageId The messageId to trigger.
     */
    fun triggerCallbackOnWebView(webView: WebView?, messageId: Int)

    /**
     * Interface definition for a callback to be invoked when the validation happens.
     * @link Dortavel#setOnValidateListener
     */
    interface OnValidateListener {
        /**
         * Called to determine whether to block a request.
         * @param host the host starting with schema.
         * @return true if the host should permitted, false if the message should be blocked.
         */
        fun validate(host: String?): Boolean
    }
}
