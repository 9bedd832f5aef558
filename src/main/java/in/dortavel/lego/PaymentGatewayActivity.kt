/*
 * Shows a payment gateway page in a WebView and returns the outcome to the activity that started
 * it. onCreate takes the link, title, dialog texts, UPI prefixes and an optional user agent from
 * Intent extras named by the companion keys, then loads the link. Navigations to UPI prefixes
 * start an external app for a result, and whatever that app returns is passed on with RESULT_OK.
 * Every other navigation is reloaded in place, with the JSInterface bridge kept only on the
 * gateway's host. Script on the page finishes the activity through JsBridge, and back or up only
 * opens a cancel dialog.
 */
package `in`.dortavel.lego

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.solralio.dortavel.R
import util.StringUtils

class PaymentGatewayActivity : AppCompatActivity() {

    private var progressBar: ProgressBar? = null
    private var cancelMessage: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var processingText: TextView? = null
    private var upiSchemes: ArrayList<String>? = null
    lateinit var webView: WebView
    /**
     * This is an optional override taken from KEY_USER_AGENT. When it is not applied, the WebView
     * keeps its default agent, and popups never receive it.
     */
    private var userAgent: String? = null
    private var gatewayHost: String? = null

    companion object{
        private const val TAG = "PaymentGatewayActivity"
        /**
         * This is the request code for UPI app launches, and onActivityResult reacts only to this
         * code.
         */
        private const val REQUEST_PAYMENT = 2001
        /**
         * These are the extra names the caller must use when starting the activity.
         * KEY_TRANSACTION_ID instead names the extra in the returned result.
         */
        val KEY_UPI_SCHEME = "key_upi_scheme"
        val KEY_CANCEL_MESSAGE = "key_cancel_confirmation_msg"
        val KEY_NEGATIVE_BTN_TEXT = "key_negatice_btn_text"
        val KEY_POSITIVE_BTN_TEXT = "key_positive_btn_text"
        val KEY_PAGE_TITLE = "key_page_title"
        val KEY_USER_AGENT = "key_user_agent"
        val KEY_GATEWAY_LINK = "key_gateway_link"
        val KEY_TRANSACTION_ID = "key_transaction_id"
        /**
         * This is the name under which the bridge appears to page script.
         */
        val JS_INTERFACE_NAME = "JSInterface"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_gateway_activity)

        val pageTitle = intent.getStringExtra(KEY_PAGE_TITLE) ?: getString(R.string.title_payment)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.title = pageTitle
        }
        // A missing link becomes an empty string, giving a null gatewayHost, so every later
        // navigation removes the bridge.
        val gatewayLink = intent.getStringExtra(KEY_GATEWAY_LINK) ?: ""
        gatewayHost = Uri.parse(gatewayLink).host
        userAgent = intent.getStringExtra(KEY_USER_AGENT)
        upiSchemes = intent.getStringArrayListExtra(KEY_UPI_SCHEME)
        cancelMessage = intent.getStringExtra(KEY_CANCEL_MESSAGE)
            ?: getString(R.string.payment_cancel_question)
        positiveButtonText = intent.getStringExtra(KEY_POSITIVE_BTN_TEXT)
            ?: getString(R.string.yes)
        negativeButtonText = intent.getStringExtra(KEY_NEGATIVE_BTN_TEXT)
            ?: getString(R.string.no)
        progressBar = findViewById(R.id.progressBar_cyclic) as ProgressBar
        processingText = findViewById(R.id.tv_processing)
        webView = findViewById(R.id.wv_payment_gateway)
        val webSettings = webView.settings
        // Remote debugging of WebView content is always off, whatever the build.
        WebView.setWebContentsDebuggingEnabled(false)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setSupportMultipleWindows(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        val modifiedUserAgent = userAgent
        // The agent is replaced only when StringUtils.isEmpty reports the supplied value as not
        // empty.
        if (!StringUtils.isEmpty(modifiedUserAgent)) {
            webSettings.userAgentString = modifiedUserAgent
        }
        webView.webViewClient = GatewayWebViewClient()
        webView.webChromeClient = GatewayChromeClient()
        // The bridge is attached before the first load because the starting page does not pass
        // through shouldOverrideUrlLoading.
        webView.addJavascriptInterface(JsBridge(this), JS_INTERFACE_NAME)
        webView.loadUrl(gatewayLink)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any answer from the UPI app, success or cancel, is forwarded with RESULT_OK and the
        // app's data Intent, which may be null. The caller must inspect that data itself.
        if (requestCode == REQUEST_PAYMENT){
            finishWithResult(data, RESULT_OK)
        }
    }

    /**
     * Builds popup WebViews for window.open. Each popup is a full-size white child of the opener
     * with its own client and bridge and this same chrome client, and it cannot open further
     * windows automatically.
     */
    private inner class GatewayChromeClient: WebChromeClient() {
        @SuppressLint("SetJavaScriptEnabled")
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message,
        ): Boolean {
            val newWebView = WebView(this@PaymentGatewayActivity)
            newWebView.setBackgroundColor(Color.WHITE)
            newWebView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            newWebView.webChromeClient = this

            val newWebSettings = newWebView.settings
            newWebSettings.setJavaScriptEnabled(true)
            newWebSettings.setSupportMultipleWindows(true)
            newWebSettings.setJavaScriptCanOpenWindowsAutomatically(false)
            newWebView.webViewClient = GatewayWebViewClient()
            newWebView.addJavascriptInterface(JsBridge(this@PaymentGatewayActivity), JS_INTERFACE_NAME)
            view.addView(newWebView)

            (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
            // The transport already holds the new view when the message is sent back, so WebView
            // loads the popup's content into it.
            resultMsg.sendToTarget()
            return true
        }

        override fun onCloseWindow(window: WebView) {
            // Closing never removes the main WebView; popups are detached from their parent and
            // destroyed.
            if (window == webView) return
            (window.parent as? ViewGroup)?.removeView(window)
            window.destroy()
        }
    }

    /**
     * data may be null, as when it is forwarded from onActivityResult. setResult precedes finish
     * so the caller sees it.
     */
    private fun finishWithResult(data: Intent?, resCode: Int){
        setResult(resCode, data)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button opens the cancel dialog and returns false rather than navigating.
        if (item.itemId == android.R.id.home) {
            showCancelDialog()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back only asks for confirmation and never closes directly.
     */
    override fun onBackPressed() = showCancelDialog()

    private fun showCancelDialog(){
        // The positive button calls the superclass onBackPressed rather than this override, so the
        // activity closes without showing the dialog again. No result is set, so the caller gets
        // the default RESULT_CANCELED.
        AlertDialog.Builder(this)
            .setTitle(title ?: "Cancel")
            .setMessage(cancelMessage)
            .setPositiveButton(positiveButtonText) { _, _ -> super.onBackPressed() }
            .setNegativeButton(negativeButtonText) { di, _ -> di.dismiss() }
            .setCancelable(true)
            .create().show()
    }
    private fun showProgress(show: Boolean) {
        // Page callbacks can still arrive after finish has started, and they are ignored then.
        if (isFinishing) return
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun hideProcessingText() {
        // This runs on every page finish, so after the first load the processing label stays
        // hidden.
        processingText?.visibility = View.GONE
    }

    /**
     * Exposes androidCallback and closePaymentMethod to page script. WebView invokes them on its
     * own background thread.
     */
    private inner class JsBridge (var context: Context) {
        @JavascriptInterface
        fun androidCallback(transactionId: String?) {
            // A non-null id ends the activity with RESULT_OK and the id under KEY_TRANSACTION_ID.
            // A null id ends it with RESULT_CANCELED and no extras.
            println("$TAG androidCallback $transactionId")
            if (transactionId != null){
                val intent = Intent()
                intent.putExtra(KEY_TRANSACTION_ID, transactionId)
                finishWithResult(intent, Activity.RESULT_OK)
            }else{
                val intent = Intent()
                finishWithResult(intent, Activity.RESULT_CANCELED)
            }
        }

        @JavascriptInterface
        fun closePaymentMethod() {
            // Handles a cancel started by the page: RESULT_CANCELED with an empty Intent.
            val intent = Intent()
            finishWithResult(intent, Activity.RESULT_CANCELED)
        }
    }

    private inner class GatewayWebViewClient: WebViewClient(){

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The URL is prefix-matched against each UPI entry, and a null list never matches. The
            // app is started with REQUEST_PAYMENT so its answer returns through onActivityResult.
            // If no app handles the link, a toast appears and the page stays as it is.
            if (upiSchemes?.any { url.startsWith(it) } == true) {
                try {
                    startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(url)), REQUEST_PAYMENT)
                } catch (e: Exception) {
                    Toast.makeText(this@PaymentGatewayActivity, "No app found to complete this payment", Toast.LENGTH_LONG).show()
                }
                return true
            }
            // Only the gateway's own pages keep the JSInterface bridge.
            if (gatewayHost != null && gatewayHost.equals(Uri.parse(url).host, true)) {
                view.addJavascriptInterface(JsBridge(this@PaymentGatewayActivity), JS_INTERFACE_NAME)
            } else {
                view.removeJavascriptInterface(JS_INTERFACE_NAME)
            }
            // The load is reissued by hand after the bridge is set for the target host (compared
            // ignoring letter case). Returning true stops WebView from loading the link a second
            // time.
            view.loadUrl(url)
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The spinner shows from the start to the finish of each load, in any window.
            showProgress(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            showProgress(false)
            hideProcessingText()
        }
    }
}
