package `in`.dortavel.csh_payment_gateway

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity

class PaymentGatewayActivity : AppCompatActivity() {

    /**
     * This is the default WebView agent plus the " csh-payment-sdk" suffix. It is set in onCreate
     * and reused for every popup WebView, so all windows report the same agent.
     */
    lateinit var userAgent: String
    private lateinit var cancelMessage: String
    private lateinit var positiveButtonText: String
    private lateinit var negativeButtonText: String
    private var supportedSdks: ArrayList<String>? = null
    lateinit var webView: WebView
    /**
     * These are URL prefixes handed to external apps. A null or empty list turns that routing off.
     */
    private var upiSchemes: ArrayList<String>? = null
    private var progressBar: ProgressBar? = null
    /**
     * This is the host of the gateway link, compared ignoring letter case on each navigation to
     * decide whether the bridge stays attached. It is null when the link is missing or has no
     * host, and then every later navigation removes the bridge.
     */
    private var gatewayHost: String? = null

    companion object {
        private const val TAG = "PaymentGatewayActivity"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Each string extra falls back to a resource when absent, so the activity still starts
        // when only the gateway link is supplied.
        val pageTitle: String = intent.getStringExtra("key_page_title") ?: getString(R.string.title_payment)
        if (supportActionBar != null){
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.title = "$pageTitle"
        }
        val defaultAgent: String = WebSettings.getDefaultUserAgent(this)
        userAgent = "$defaultAgent csh-payment-sdk"
        upiSchemes = intent.getStringArrayListExtra("key_upi_scheme")
        supportedSdks = intent.getStringArrayListExtra("key_supported_sdks")
        val sdkVersion = intent.getStringExtra("key_sdk_version")
        // A missing link becomes an empty string, which parses to a null gatewayHost.
        val gatewayLink = intent.getStringExtra("key_gateway_link") ?: ""
        gatewayHost = Uri.parse(gatewayLink).host
        cancelMessage = intent.getStringExtra("key_cancel_confirmation_msg") ?: getString(R.string.payment_cancel_question)
        positiveButtonText = intent.getStringExtra("key_positive_btn_text") ?: getString(R.string.yes)
        negativeButtonText = intent.getStringExtra("key_negatice_btn_text") ?: getString(R.string.no)
        progressBar = findViewById(R.id.progressBar_cyclic)
        webView = findViewById<WebView>(R.id.wv_payment_gateway)!!
        val webSettings: WebSettings = webView.settings
        // Remote debugging of the WebView is switched on only for debuggable builds of the app.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Multiple windows plus automatic window opening route window.open calls to
        // GatewayChromeClient.onCreateWindow.
        webSettings.setSupportMultipleWindows(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.userAgentString = userAgent
        webView.webViewClient = GatewayWebViewClient()
        webView.webChromeClient =  GatewayChromeClient()
        // The bridge is attached before the first load because the initial page does not pass
        // through shouldOverrideUrlLoading.
        webView.addJavascriptInterface(JsBridge(), "JSInterface")
        val manager = CookieManager.getInstance()
        manager.acceptCookie()
        // The SDK version is sent to the gateway as a cookie on the link's own URL, and
        // third-party cookies are also allowed for content embedded in that page.
        manager.setCookie(gatewayLink, "csh_py_sdk_v=$sdkVersion")
        manager.setAcceptThirdPartyCookies(webView, true)
        webView.loadUrl(gatewayLink)
    }

    /**
     * Creates and tears down popup windows requested by page script.
     */
    private inner class GatewayChromeClient: WebChromeClient(){
        @SuppressLint("SetJavaScriptEnabled")
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message,
        ): Boolean {
            // The popup becomes a full-size white child of the opener WebView and gets its own
            // GatewayWebViewClient and bridge. It shares this chrome client, so nested windows and
            // their closing go through the same code. Automatic window opening is off inside the
            // popup, so script there can open further windows only after a user gesture.
            val newWebView = WebView(this@PaymentGatewayActivity)
            newWebView.setBackgroundColor(Color.WHITE)
            newWebView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            newWebView.webChromeClient = this

            val newWebSettings = newWebView.settings
            newWebSettings.javaScriptEnabled  = true
            newWebSettings.setSupportMultipleWindows(true)
            newWebSettings.javaScriptCanOpenWindowsAutomatically = false
            newWebSettings.userAgentString = userAgent
            newWebView.webViewClient = GatewayWebViewClient()
            newWebView.addJavascriptInterface(JsBridge(), "JSInterface")
            view.addView(newWebView)
            // The WebViewTransport must hold the new view before sendToTarget; otherwise WebView
            // has no window to load the popup's content into.
            val resTransport = resultMsg.obj as WebView.WebViewTransport
            resTransport.webView = newWebView
            resultMsg.sendToTarget()
            return true
        }

        override fun onCloseWindow(window: WebView) {
            // The main WebView is never removed or destroyed here; only popups are detached from
            // their parent and destroyed.
            if (window == webView) return
            (window.parent as? ViewGroup)?.removeView(window)
            window.destroy()
        }
    }

    private inner class GatewayWebViewClient: WebViewClient(){

        /**
         * Every branch returns true, so the WebView never follows a link by itself. Ordinary loads
         * are reissued with view.loadUrl after the bridge is adjusted.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // UPI links leave the WebView: ACTION_VIEW lets the system pick an app. When no app
            // can take the link, startActivity throws and a toast is shown instead, leaving the
            // page unchanged.
            if (isUpiScheme(url)) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(this@PaymentGatewayActivity, "No app found to complete this payment", Toast.LENGTH_LONG).show()
                }
                return true
            }
            try {
                if (url.startsWith("cshpayment://")) {
                    val sdks = supportedSdks
                    if (sdks != null && sdks.contains(Uri.parse(url).host)) {
                        finishWithLink(url)
                    }
                    return true
                }
                // A hidden WebView is shown again once an ordinary navigation goes through. Any
                // exception in this block drops the navigation.
                if (webView.visibility == View.GONE) webView.visibility = View.VISIBLE
            } catch (e: Exception) {
                return true
            }
            // Only the gateway's own pages keep the JSInterface bridge.
            if (gatewayHost != null && gatewayHost.equals(Uri.parse(url).host, true)) {
                // The bridge is added again right before the load, so the new page in this view
                // can call it.
                view.addJavascriptInterface(JsBridge(), "JSInterface")
            } else {
                view.removeJavascriptInterface("JSInterface")
            }
            view.loadUrl(url)
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // onPageStarted and onPageFinished bracket each load in every window, so the spinner
            // follows the most recent event from any of them.
            showProgress(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            showProgress(false)
        }
    }

    /**
     * Does a plain prefix match against each configured scheme in order, and the first match wins.
     * For example, an entry of "upi:" matches any URL starting with those four characters.
     */
    private fun isUpiScheme(url: String): Boolean {
        val schemes = upiSchemes
        if (schemes.isNullOrEmpty()) return false
        for (scheme in schemes) if (url.startsWith(scheme)) return true
        return false
    }

    /**
     * Returns the full cshpayment link under key_payment_sdk_link with RESULT_OK.
     */
    private fun finishWithLink(link: String) {
        val intent = Intent()
        intent.putExtra("key_payment_sdk_link", link)
        finishWithResult(intent, Activity.RESULT_OK)
    }

    /**
     * setResult comes before finish so the caller receives the code and data. The fade transition
     * then replaces the default exit animation.
     */
    private fun finishWithResult(data: Intent, resCode: Int){
        setResult(resCode, data)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        println("onOptionsItemSelected "+item.itemId)
        // The up button opens the cancel dialog instead of navigating, and returning false leaves
        // the event unconsumed.
        if (item.itemId == android.R.id.home) {
            showCancelDialog()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back never leaves directly; only the dialog's positive button does.
     */
    override fun onBackPressed() = showCancelDialog()

    private fun showCancelDialog(){
        // The positive button runs the superclass onBackPressed, bypassing this class's override,
        // so the activity closes without reopening the dialog. No result is set, so the caller
        // gets the default RESULT_CANCELED. The negative button, or tapping outside, just
        // dismisses the dialog.
        AlertDialog.Builder(this, R.style.MyDialogTheme)
            .setTitle(title ?: "Cancel")
            .setMessage(cancelMessage)
            .setPositiveButton(positiveButtonText) { _, _ ->
                super.onBackPressed()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            .setNegativeButton(negativeButtonText) { di, _ -> di.dismiss() }
            .setCancelable(true)
            .create().show()
    }
    private fun showProgress(show: Boolean) {
        // Page callbacks can still arrive after finish has started, and they are ignored then.
        if (isFinishing) return
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * These methods are exposed to page script as window.JSInterface. WebView calls them on its
     * own background thread, not the main thread.
     */
    private inner class JsBridge{
        @JavascriptInterface
        fun androidCallback(transactionId: String?) {
            // A non-null transaction id ends the activity with RESULT_OK and key_transaction_id. A
            // null id ends it with RESULT_CANCELED and an empty Intent.
            println("$TAG androidCallback $transactionId")
            if (transactionId != null){
                val intent = Intent()
                intent.putExtra("key_transaction_id", transactionId)
                finishWithResult(intent, Activity.RESULT_OK)
            }else{
                val intent = Intent()
                finishWithResult(intent, Activity.RESULT_CANCELED)
            }

        }

        @JavascriptInterface
        fun closePaymentMethod() {
            // Lets the page cancel the payment; the caller receives RESULT_CANCELED with no
            // extras.
            println("${TAG}closePaymentMethod")
            val intent = Intent()
            finishWithResult(intent, Activity.RESULT_CANCELED)
        }

        @JavascriptInterface
        fun startRazorPaySDK() {
            // Only prints; it neither finishes nor changes the activity.
            println("${TAG}closePaymentMethod")
        }
    }
}
