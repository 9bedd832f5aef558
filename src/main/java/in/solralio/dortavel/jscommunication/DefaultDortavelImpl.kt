/*
 * Sends an event by building a Dortavel.trigger JavaScript call from the type, a running message
 * id and the payload as JSON, then evaluating it through post on the WebView's UI thread. A
 * completion callback goes to the inherited add under that same id.
 */
package `in`.solralio.dortavel.jscommunication

import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebView
import com.google.gson.Gson
import java.util.Locale

class DefaultDortavelImpl : DortavelImpl() {
    /**
     * Id for the next message; starts at 0 and is incremented after every send, whether or not a
     * callback was given.
     */
    private var messageCount = 0
    private val gson = Gson()

    override fun send(type: String?, toWebView: WebView?, withPayload: Any?, complete: DortavelCallback?) {
        if (complete != null) {
            add(messageCount, complete)
        }
        // A null payload stays null, and %s writes it as the bare text null in the script.
        val data = if (withPayload != null) gson.toJson(withPayload) else withPayload
        val javascript = String.format(Locale.US, "Dortavel.trigger(\"%s\", %d, %s)", type, messageCount, data)
        toWebView?.post { toWebView.evaluateJavascript(javascript, ValueCallback { string: String? -> Log.d("", "") }) }
        messageCount++
    }

    override fun triggerCallbackOnWebView(webView: WebView?, messageId: Int) {
        // The id is quoted here, so the page receives it as a string, whereas trigger passes it as
        // a bare number.
        val javascript = String.format(Locale.US, "javascript:Dortavel.triggerCallback(\"%d\")", messageId)
        webView?.post { webView.evaluateJavascript(javascript, ValueCallback { string: String? -> Log.d("", "") }) }
    }
}
