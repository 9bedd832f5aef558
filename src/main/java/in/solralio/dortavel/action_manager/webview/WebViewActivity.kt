/*
 * Hosts one web page and bridges it to native screens. setupWebView reads the URL from the intent,
 * configures the view, seeds values through WebViewManager and loads the page. The page then calls
 * back through the WebViewListener overrides to drive the loader, title, action dispatch,
 * analytics, login and closing. A back press is first offered to the page as a canGoBack message,
 * with a 400 ms timer that posts BackTimeoutTask unless an answer cancels it. Results from login,
 * camera and file-chooser activities and from permission requests are passed back to the page or
 * to the pending file callback.
 */
package `in`.solralio.dortavel.action_manager.webview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import core.app.network.check.status.NetworkCheck
import core.app.shared.base.AppComponent
import core.app.shared.base.BaseActivity
import core.app.shared.util.FileUtils
import core.app.shared.web.view.BackTimeoutTask
import core.app.shared.web.view.CashifyChromeClient
import core.app.shared.web.view.WebViewManager
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.action_manager.controller.ActionDataMask
import `in`.solralio.dortavel.action_manager.controller.ActionType
import `in`.solralio.dortavel.analytics.helper.AnalyticsEventHelper
import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.jscommunication.DortavelCallback
import `in`.solralio.dortavel.jscommunication.InitReferData
import `in`.solralio.dortavel.module.refer_earn.data.AnalyticsResponse
import java.io.File

class WebViewActivity : BaseActivity(), WebViewManager.WebViewListener {

    companion object

    /**
     * Assigned in setupWebView and destroyed in onDestroy.
     */
    lateinit var webView: CSHWebView
    /**
     * Read from the bundle_web_url extra, and must be present: setupWebView dereferences it with
     * !! when building WebViewManager.
     */
    var url: String? = null
    lateinit var webViewManager: WebViewManager
    /**
     * Loader timeout pair: setLoading replaces the runnable on each call, and onDestroy clears the
     * handler.
     */
    var timeoutHandler: Handler? = null
    var timeoutRunnable: Runnable? = null
    /**
     * Back-press timer pair: onBackPressed arms it, and the canGoBack reply, cancelBackTimeout or
     * processStatus disarm it.
     */
    var backHandler: Handler? = null
    var backRunnable: Runnable? = null
    /**
     * When true, the next onBackPressed skips asking the page, resets the flag and falls through
     * to the default back handling.
     */
    var exitConfirmed = false
    /**
     * Origin and callback answered in onRequestPermissionsResult under request code 1003.
     */
    var geoOrigin: String? = null
    var geoCallback: GeolocationPermissions.Callback? = null
    /**
     * Pending file-chooser answer. Both capture and chooser results pass a value to it and then
     * clear this pair.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult.
     */
    var captureRequestCode = 101
    var permissionRequestCode = 102
    var fileChooserRequestCode = 103
    /**
     * Set by requestCameraPermissions when capture starts, and read back when the capture result
     * arrives.
     */
    var captureImagePath: String? = null
    /**
     * A RESULT_OK under 1000 sends userLogin to the page, and under 1001 it sends
     * userSessionExpired.
     */
    val mLoginRequestCode = 1000
    val mCspLoginRequestCode = 1001
    /**
     * Returned as the "status" extra when the page has no history left. It starts as "cancel", and
     * onReschedule switches it to "rescheduled".
     */
    var closeStatus: String? = "cancel"

    init {
        // a handler on the creating thread's looper is built but not kept
        if (Looper.myLooper() != null) {
            Handler(Looper.myLooper()!!)
        }
    }

    /**
     * Replaced by the bundle_allowed_host_list extra only when that list is non-empty.
     */
    val allowedHosts = ArrayList<String>()

    /**
     * Intent extras must be read before WebViewManager is built, because url is taken from them.
     * Any exception while reading them is printed and swallowed.
     */
    override fun setupWebView(savedInstanceState: Bundle?) {
        try {
            readIntentExtras()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        webView = findViewById(R.id.webView_widget)
        webViewManager = WebViewManager(webView, url!!, this)

        val container = findViewById<ViewGroup>(R.id.fragment_errorContainer)
        // Cache and history are wiped each time the view is set up, so no earlier session's pages
        // are reused.
        webView.clearCache(true)
        webView.clearHistory()

        val ctx: Context = applicationContext

        webViewManager.cookieManager.setAcceptThirdPartyCookies(webViewManager.webView, true)
        webViewManager.webView.isScrollbarFadingEnabled = false

        val webSettings = webViewManager.webView.settings
        webSettings.loadsImagesAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.javaScriptEnabled = true
        // Appends the manager's suffix to the platform user agent, or uses the suffix alone if the
        // platform string is empty.
        if (webSettings.userAgentString.isNullOrEmpty()) {
            webSettings.userAgentString = webViewManager.userAgentSuffix
        } else {
            webSettings.userAgentString = webSettings.userAgentString + webViewManager.userAgentSuffix
        }

        // ENABLING STORAGE CAPABILITY -BEGIN
        webSettings.domStorageEnabled = true
        // Page scripts reach the bridge as the global object DortavelApp, backed by the
        // application context.
        webViewManager.webView.addJavascriptInterface(webViewManager.JsInterface(ctx), "DortavelApp")
        // Remote debugging follows the manifest's debuggable flag.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        // Auth, city JSON and app identifiers are put into the manager before the URL loads.
        webViewManager.putValue("_user_auth_", AppComponent.getInstance(this).getAuth())
        webViewManager.putValue("_city-info_", getCityHelper().gson.toJson(getCityHelper().getCity()))
        webViewManager.putValue("csh_app_version", "3.4.12")
        webViewManager.putValue("csh_app_os", "Android")
        webViewManager.putValue("csh_app_ins", 3.toString())

        // Autofill is switched off for the web view and for everything under the window on API 26
        // and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }

        webView.webChromeClient = CashifyChromeClient(this)
        if (!TextUtils.isEmpty(url)) {
            // This goes through CSHWebView's override, so the default embed and language headers
            // are attached.
            webView.loadUrl(url!!)
        }
    }

    fun readIntentExtras() {

        // With no extras it returns at once: url stays null and the title is left unset.
        if (intent.extras == null) return
        val titlePath: String? = intent.getStringExtra("title")

        if (supportActionBar != null) {
            supportActionBar!!.m(true)
            supportActionBar!!.n(true)
            // The title extra is applied only when it is non-empty.
            if (titlePath != null && titlePath.isNotEmpty()) {
                supportActionBar!!.t(titlePath)
            }
        }
        // Safe calls mean a missing key leaves url null.
        url = intent?.extras?.getString("bundle_web_url")
        val hosts = intent?.extras?.getStringArrayList("bundle_allowed_host_list")
        if (hosts != null && hosts.isNotEmpty()) {
            allowedHosts.clear()
            allowedHosts.addAll(hosts)
        }
    }

    override fun getInflateContent(savedInstanceState: Bundle?, mainContainer: LinearLayout, addToParent: Boolean) {
        layoutInflater.inflate(R.layout.layout_fragment_web_view, mainContainer, addToParent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == mLoginRequestCode && resultCode == Activity.RESULT_OK) {
            // send event for auth success
            sendEvent("userLogin")
        }

        if (requestCode == mCspLoginRequestCode && resultCode == Activity.RESULT_OK) {
            // send event for auth success
            sendEvent("userSessionExpired")
        }

        if (requestCode == captureRequestCode) {
            // The result is a single file Uri when the capture succeeded and a path was recorded.
            // Otherwise null is passed, which tells WebView the chooser was cancelled.
            val result = if (resultCode == RESULT_OK && captureImagePath != null) {
                val file = File(captureImagePath!!)
                arrayOf(Uri.fromFile(file))
            } else null
            filePathCallback!!.onReceiveValue(result)
            // Both fields are cleared so that the next chooser request starts clean.
            fileChooserParams = null
            filePathCallback = null
        }

        if (requestCode == fileChooserRequestCode) {
            // The returned dataString becomes one Uri. A RESULT_OK with no data still delivers
            // null.
            val result = if (resultCode == RESULT_OK) {
                val dataString = data?.dataString
                dataString?.let {
                    arrayOf(Uri.parse(dataString))
                }
            } else null
            filePathCallback!!.onReceiveValue(result)
            fileChooserParams = null
            filePathCallback = null
        }
    }

    override fun onBackPressed() {
        // since we have confirmed, super will process, back press
        if (exitConfirmed) {
            exitConfirmed = false
            super.onBackPressed()
            return
        }

        // here we have just started timer, on response we will cancel it
        backRunnable = BackTimeoutTask(this@WebViewActivity)

        if (backHandler == null) {
            backHandler = Handler(Looper.getMainLooper())
        }

        // if nothing responds in 400ms, we will consider there is no one intercepting the back
        // press; if someone responds in time, we will cancel this timer and process results.
        if (backRunnable != null && backHandler != null)
            backHandler?.postDelayed(backRunnable as Runnable, 400)

        // The page's reply cancels the fallback timer before processStatus runs. A reply of
        // {status: true} leads to history-back or close, while {status: false} ends there, so the
        // press is consumed.
        webViewManager.dortavel.send("canGoBack", webView, Any(), object : DortavelCallback {
            override fun call(data: MutableMap<Any, Any>?) {
                backHandler?.let { h ->
                    backRunnable?.let { r ->
                        h.removeCallbacks(r)
                    }
                }
                processStatus(data)
            }
        })
    }

    override fun onDestroy() {
        AppComponent.getInstance(this).updateResources(resources)
        // Pending loader and back timers are dropped before the view is destroyed, so neither
        // fires after teardown.
        timeoutHandler?.removeCallbacksAndMessages(null)
        backHandler?.removeCallbacksAndMessages(null)
        webView.destroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1003) {
            // Only the first grant result decides, and the answer is never retained by WebView.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                geoCallback?.invoke(geoOrigin, false, false)
            } else {
                geoCallback?.invoke(geoOrigin, true, false)
            }
            return
        }

        if (requestCode == permissionRequestCode) {
            // Any denied entry returns from run without retrying. When every entry is granted,
            // requestCameraPermissions runs again and now starts the capture. An empty result
            // array also leads to that second call.
            run {
                grantResults.forEach { value ->
                    if (value != PackageManager.PERMISSION_GRANTED) return@run
                }
                requestCameraPermissions(captureRequestCode, permissionRequestCode)
            }
        }
    }

    override fun onReschedule(map: Map<Any, Any>) {
        closeStatus = "rescheduled"
    }

    override fun onCancel(map: Map<Any, Any>){
        closeStatus = "cancel"
    }

    override fun setLoading(b: Boolean, map: Map<Any, Any>?) {
        // An offline device always ends with the loader hidden, whatever b was.
        showLoader(b)
        if (!NetworkCheck.isConnected(this)) {
            showLoader(false)
        }
        // Each call cancels the previous timer and arms a new 60-second one that hides the loader.
        // This happens even when b is false.
        timeoutRunnable?.let { r -> timeoutHandler?.removeCallbacks(r) }
        timeoutRunnable = Runnable { showLoader(false) }
        // A lazily created Handler() binds to the calling thread's looper.
        if (timeoutHandler == null) timeoutHandler = Handler()
        timeoutHandler?.postDelayed(timeoutRunnable as Runnable, 60000)
    }


    override fun handleResult(map: Map<Any, Any>) {
        // The map is copied into a mutable one so that it can share processStatus with the
        // canGoBack reply.
        val data = map.toMutableMap()
        processStatus(data)
    }

    override fun onIgnored(map: Map<Any, Any>) {
        // Not implementing for now
    }

    override fun onUnhandled(map: Map<Any, Any>) {
        // Not implementing for now
    }

    override fun openChat(map: Map<Any, Any>) {
        val response = ActionResponse()
        val actionData = HashMap<String, String>()
        // A missing key becomes the string "null", because toString is called on the nullable
        // lookup.
        actionData[ActionDataMask.SERVICE_ID.getMask()] = map["serid"].toString()
        actionData[ActionDataMask.ORDER_ID.getMask()] = map["orderId"].toString()
        response.setActionType(ActionType.CHAT_WITH_US.getVal())
        response.setActionData(actionData)
        ActionType.dispatch(response, this@WebViewActivity)
    }


    override fun handleAction(map: Map<Any, Any>?) {
        // Dispatch action
        val data = map?.get("ad")
        // "ad" must be a map. Its keys and values are stringified, and a non-String "at" throws
        // inside the try and is only printed.
        if (data is Map<*, *>) {
            try {
                var actionData = HashMap<String, String>()
                for ((k, v) in data.entries) {
                    actionData[k.toString()] = v.toString()
                }
                val actionType = map?.get("at") as String
                val response = ActionResponse()
                response.setActionType(actionType)
                response.setActionData(actionData)
                ActionType.dispatch(response, this@WebViewActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun requestLogin(map: Map<Any, Any>) {
        openLogin(mLoginRequestCode)
    }

    override fun requestSessionRenew(data: Map<Any, Any>) {
        // The session is cleared first. The login result then returns under 1001, which sends
        // userSessionExpired.
        AppComponent.getInstance(this).clearSession(this)
        openLogin(mCspLoginRequestCode)
    }

    override fun updateTitle(map: Map<Any, Any>) {
        //update title
        if (map.containsKey("title")) {
            val title = map["title"] as String
            // A 30-character title shows as its first 25 characters plus "...", giving 28
            // characters.
            if (title.length <= 25) {
                setTitle(title)
            } else {
                setTitle(title.substring(0, 25) + "...")
            }
        }
    }

    override fun closeWithSuccess(map: Map<Any, Any>) {
        // The caller gets RESULT_OK with no status extra, unlike the close path in
        // handleBackPress.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun goHome(map: Map<Any, Any>) {
        navigateHome()
    }

    override fun trackEvent(data: Map<Any, Any>) {
        val eName = data["eventName"] as String?
        if (eName != null) {
            val eData = data["eventData"]
            // Events are fired only when eventData is a map. Null values are dropped, and keys
            // become strings.
            if (eData is Map<*, *>) {
                try {
                    val map = HashMap<String, Any>()
                    for ((k, v) in eData.entries) {
                        if (v != null) {
                            map[k.toString()] = v
                        }
                    }
                    val response = AnalyticsResponse(eName, map)
                    AnalyticsEventHelper.fireGeneralEvent(this, eName, response.getEventData())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        // The web view resumes before the base activity's own onResume.
        webView.onResume()
        super.onResume()
    }

    override fun cancelBackTimeout() {
        // Lets the bridge stop the back-press fallback without running processStatus.
        backHandler?.let { h ->
            backRunnable?.let { r ->
                h.removeCallbacks(r)
            }
        }
    }

    /////////////////////////////////////////////////// USER DEFINED METHODS ////////////////////////////////////////////////////////

    fun handleBackPress() {
        // Page history is used first, and the activity closes only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            // finish the activity, if we don't have closeStatus
            if (closeStatus.isNullOrEmpty()) {
                // calling onBackPressed() here will cause infinite loop,
                // so call super.onBackPressed()
                exitConfirmed = true
                super.onBackPressed()
            } else {
                // Returns the current closeStatus, for example "rescheduled" after onReschedule,
                // with RESULT_OK.
                val intent = Intent()
                intent.run {
                    putExtra("status", closeStatus)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * The map must hold a "status" key. {status: true, goHome: true} goes home, and {status: true}
     * alone calls handleBackPress. A false or null status does nothing beyond the timer cancel
     * already done by callers.
     */
    fun processStatus(data: MutableMap<Any, Any>?) {
        if (data != null && data.containsKey("status")) {
            val goHome = data["goHome"] as Boolean?
            val status = data["status"] as Boolean?
            if (status != null && status) {
                backHandler?.let { h ->
                    backRunnable?.let { r ->
                        h.removeCallbacks(r)
                    }
                }
                if (goHome != null && goHome) {
                    navigateHome()
                } else {
                    handleBackPress()
                }
            }
        }
    }

    fun requestCameraPermissions(captureRequestCode: Int, permissionRequestCode: Int) {
        // The capture starts when both t.h.b.a.a calls return PERMISSION_GRANTED for CAMERA and
        // WRITE_EXTERNAL_STORAGE. Otherwise both permissions are requested on API 23 and up, and
        // below that nothing happens.
        if (t.h.b.a.a(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            && t.h.b.a.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            // The name is "doc", then the current epoch milliseconds, then ".jpg", so repeated
            // captures get distinct files.
            val fileName = "doc" + System.currentTimeMillis() + ".jpg"
            captureImagePath = FileUtils.captureImage(
                this, fileName, captureRequestCode
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                permissionRequestCode
            )
        }
    }

    fun sendEvent(event: String) {
        // The page receives the current auth inside InitReferData, and any reply is discarded
        // through NoOpCallback.
        val data = InitReferData()
        val auth = AppComponent.from(getAppContext()).getAuth()
        data.setAuth(auth)
        webViewManager.dortavel.send(event, webView, data, NoOpCallback())
    }

    /**
     * Callback for fire-and-forget sends that ignores the page's reply.
     */
    class NoOpCallback : DortavelCallback {
        override fun call(data: MutableMap<Any, Any>?) {}
    }
}
