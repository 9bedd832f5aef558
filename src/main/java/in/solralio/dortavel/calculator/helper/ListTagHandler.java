/*
 * Supplies list markup for Html.fromHtml: ul items become a new line starting with a bullet, and
 * ol items become a new line with a tab and a running number. It keeps the current list type and
 * the ordered-list counter between calls.
 */
package in.solralio.dortavel.calculator.helper;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {
    // List tags to handle
    private static final String TAG_OL = "ol";
    private static final String TAG_UL = "ul";
    private static final String TAG_LI = "li";

    /**
     * The opening flag is not checked for li; instead this flips on each li tag, so only the first
     * tag of each open/close pair appends text. This depends on li tags strictly alternating.
     */
    private boolean toggle = true;
    /**
     * Holds the last ul or ol tag seen, opening or closing. After a nested list closes, later
     * items are formatted as that inner list's type.
     */
    private String lists = null;
    /**
     * Reset whenever an ol opens, so each ordered list numbers from 1.
     */
    private int countOl = 1;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader reader) {

        if (tag.equals(TAG_UL)) {
            lists = TAG_UL;
        } else if (tag.equals(TAG_OL)) {
            lists = TAG_OL;
            if (opening) {
                countOl = 1;
            }
        }

        if (tag.equals(TAG_LI)) {
            if (lists.equals(TAG_UL)) {
                if (toggle) {
                    output.append("\n").append(toBulletText()).append(" ");
                    toggle = false;
                } else {
                    toggle = true;
                }
            } else if (lists.equals(TAG_OL)) {
                if (toggle) {
                    String temp = String.valueOf(countOl);
                    // The third item of an ordered list appends a new line, a tab and "3. ".
                    output.append("\n\t").append(temp).append(". ");
                    toggle = false;
                    countOl++;
                } else {
                    toggle = true;
                }
            }
        }
    }

    private CharSequence toBulletText() {
        // Parses the bullet character entity into a one-character CharSequence.
        return Html.fromHtml("&#8226");
    }
}
