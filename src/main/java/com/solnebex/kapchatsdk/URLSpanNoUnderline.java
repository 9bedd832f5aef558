/*
 * A URL span that keeps the base link styling, such as color, but turns off the underline.
 */
package com.solnebex.kapchatsdk;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) { super(url); }
    @Override public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
