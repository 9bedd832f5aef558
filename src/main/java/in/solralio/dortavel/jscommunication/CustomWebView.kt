/*
 * A WebView subclass with no added behaviour; the JvmOverloads constructor provides the (Context,
 * AttributeSet) form that XML layout inflation calls.
 */
package `in`.solralio.dortavel.jscommunication

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class CustomWebView @JvmOverloads constructor
(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context, attrs, defStyleAttr) {
}
