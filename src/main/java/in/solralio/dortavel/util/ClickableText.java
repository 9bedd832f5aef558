package in.solralio.dortavel.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Lets links be added to text that is already in a TextView; each link is placed on the first
 * occurrence of its text.
 */
public class ClickableText {
    /**
     * Wrapper for {@link ClickableSpan}(s)
     */
    public static class SpannableLinks {
        private final SpannableString spannable;
        private final String text;
        private final TextView textView;
        /**
         * A value of -1 keeps the color the superclass draw state sets; any other value replaces
         * it.
         */
        private int linkColor = -1;
        private boolean underlineLinks;

        /**
         * Constructs a wrapper {@link SpannableLinks} for the {@link TextView}
         *
         * @param textView {@link TextView} on which {@link ClickableSpan}(s) will be added
         */
        public SpannableLinks(TextView textView, String text) {
            this.text = text;
            spannable = new SpannableString(text);
            this.textView = textView;
        }


        /**
         * Assign {@link ClickableSpan}(s) to {@link TextView}
         * and enable link movement
         */
        public void apply() {
            textView.setText(spannable);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Tapping a link shows no highlight background.
            textView.setHighlightColor(Color.TRANSPARENT);
        }

        /**
         * Sets link color on {@link TextView}
         *
         * @param color to render link
         */
        public void setLinkColor(int color) {
            linkColor = color;
        }

        /**
         * Adds link to the {@link TextView}
         *
         * @param linkText     text to be linked
         * @param listener click action to perform
         */
        public void addLink(String linkText, OnLinkClickListener listener) {
            ClickableSpan clickableSpan = createSpan(listener);
            // Only the first occurrence is linked. For "Read terms" and "terms", start is 5 and
            // end is 10. Text that is not found gives -1, and empty text gives start == end; both
            // are dropped by isValidRange.
            int start = text.indexOf(linkText);
            int end = start + linkText.length();
            if (isValidRange(start, end)) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
                spannable.setSpan(clickableSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private boolean isValidRange(int start, int end) {
            return start < end && start != -1 && end <= text.length();
        }

        private ClickableSpan createSpan(final OnLinkClickListener listener) {
            return new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // A null listener still draws the link, but clicks do nothing.
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    if (linkColor != -1) {
                        textPaint.setColor(linkColor);
                    }
                    textPaint.setUnderlineText(underlineLinks);
                }
            };
        }
    }

    public interface OnLinkClickListener {
        void onClick(View view);
    }
}
