/*
 * Turns plain text in a TextView into text with tappable links. LinkBuilder wraps the text in a
 * SpannableString, and each addLink call puts a ClickableSpan over the first place a substring
 * occurs. apply then gives the spannable to the TextView along with LinkMovementMethod, which
 * sends taps to the spans. Each span reads the builder's linkColor and underlined fields when it
 * is drawn, so a color set after a link was added still applies to that link. The usual order is:
 * construct, then setLinkColor and addLink, then apply.
 */
package in.solralio.dortavel.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class LinkTextHelper {
    public interface OnLinkClickListener {
        void onClick(View view);
    }

    public static class LinkBuilder {


        private final SpannableString spannable;
        /**
         * The value -1 is also the int for opaque white (0xFFFFFFFF), so asking for that color
         * keeps the default link color instead.
         */
        private int linkColor = -1;
        private final String text;
        /**
         * Every link's paint takes this value when it is drawn. It starts false, so links are
         * drawn without an underline unless the field is set.
         */
        private boolean underlined;
        private final TextView textView;

        public LinkBuilder(TextView textView, String text) {
            this.text = text;
            spannable = new SpannableString(text);
            this.textView=textView;
        }

        public void apply(){
            textView.setText(spannable);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight means a tapped link shows no colored background block.
            textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
        }

        public void setLinkColor(int linkColor) {
            this.linkColor = linkColor;
        }

        public void addLink(String stringToLink, OnLinkClickListener linkClickListener) {
            final ClickableSpan clickableSpan = createClickableSpan(linkClickListener);
            // indexOf finds only the first occurrence. For "terms and terms" with "terms", start
            // is 0 and end is 5, so the second "terms" is not linked. A missing substring gives
            // start -1, and the range check rejects it.
            final int start = text.indexOf(stringToLink);
            final int end = start + stringToLink.length();

            if (isValidRange(start, end)) {
                spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private boolean isValidRange(int from, int to) {
            // The range is rejected when the substring is empty (from == to) or missing (from ==
            // -1), so setSpan is not handed an empty or negative range.
            return from < to && from != -1 && to <= text.length();
        }

        private ClickableSpan createClickableSpan(final OnLinkClickListener listener) {
            return new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    // With a null listener the span is still styled as a link, but a tap does
                    // nothing.
                    if (listener != null) {
                        listener.onClick(textView);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The superclass applies the paint's default link color and underline first.
                    // The lines below then override those values.
                    super.updateDrawState(ds);
                    // -1 leaves the default link color
                    if(linkColor!=-1) {
                        ds.setColor(linkColor);
                    }
                    ds.setUnderlineText(underlined);
                }
            };
        }
    }
}
