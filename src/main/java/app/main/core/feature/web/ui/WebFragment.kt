package app.main.core.feature.web.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Shows the page at the "url" argument; with "showLoading" a progress bar stays up until the page
 * has loaded.
 */
class WebFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = FrameLayout(inflater.context)
        val webView = WebView(inflater.context)
        val progress = ProgressBar(inflater.context)
        progress.visibility = if (arguments?.getBoolean("showLoading") == true) View.VISIBLE else View.GONE
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                progress.visibility = View.GONE
            }
        }
        layout.addView(webView)
        layout.addView(progress)
        arguments?.getString("url")?.let { webView.loadUrl(it) }
        return layout
    }

    companion object {
        fun newInstance(url: String?, showLoading: Boolean): WebFragment {
            val fragment = WebFragment()
            fragment.arguments = Bundle().apply {
                putString("url", url)
                putBoolean("showLoading", showLoading)
            }
            return fragment
        }
    }
}
