/*
 * Checked exception that TypefaceEditText throws when its font asset cannot be created.
 */
package in.solralio.dortavel.common.widget;

class FontException extends Exception {
    public FontException() {
        super();
    }
    public FontException(String msg) {
        super(msg);
    }
}
