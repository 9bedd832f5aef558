/*
 * Wraps WebView so that page loads through either loadUrl overload carry an embed flag and the
 * user's chosen language as request headers. The shared web view client is installed at
 * construction.
 */
package `in`.solralio.dortavel.action_manager.webview

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView
import core.app.shared.base.AppComponent
import core.app.shared.web.view.CashifyWebViewClient

/**
 * On API 22 and below, the view is built on a context made from an empty Configuration instead of
 * the caller's context; attrs is passed either way.
 */
class CSHWebView(context: Context, attrs: AttributeSet) : WebView(
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
        context.createConfigurationContext(
            Configuration()
        )
    else
        context, attrs
) {

    init {
        webViewClient = CashifyWebViewClient(this)
    }

    /**
     * Builds a new map on each call. The language header comes from the selected_language
     * preference and falls back to "en" if that reads null.
     */
    fun getDefaultHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["X-APP-EMBED"] = "1"
        val selectedLang = AppComponent.getInstance(context).preferences.getString("selected_language", "en")
        if (selectedLang != null) {
            headers["X-APP-LANG"] = selectedLang
        } else {
            headers["X-APP-LANG"] = "en"
        }
        return headers
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        val headers = getDefaultHeaders()
        if (additionalHttpHeaders.isNotEmpty()) {
            // putAll runs after the defaults, so a caller header with the same name, such as
            // X-APP-LANG, replaces the default value.
            headers.putAll(additionalHttpHeaders)
            super.loadUrl(url, headers)
        } else {
            super.loadUrl(url, headers)
        }
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url, getDefaultHeaders())
    }
}
