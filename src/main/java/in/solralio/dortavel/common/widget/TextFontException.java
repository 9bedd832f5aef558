/*
 * Checked exception that TypefaceTextView throws when its font asset cannot be created.
 */
package in.solralio.dortavel.common.widget;

class TextFontException extends Exception {
    public TextFontException() {
        super();
    }

    public TextFontException(String msg) {
        super(msg);
    }
}
