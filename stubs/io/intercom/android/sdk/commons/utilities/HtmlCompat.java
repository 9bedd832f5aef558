package io.intercom.android.sdk.commons.utilities;

import android.text.Html;
import android.text.Spanned;

/**
 * Stand-in for the Intercom SDK's HTML helper (see ../../Intercom.java): hands on to the
 * platform's Html.fromHtml.
 */
public class HtmlCompat {

    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY);
    }
}
