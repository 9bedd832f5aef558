package in.solralio.dortavel.util;

import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Crouton styles of the app's in-screen messages (see UiUtils.showLoader).
 */
public class MessageStyle {
    public static final Style ERROR = ThemeColors.lightColor;
    public static final Style SUCCESS = ThemeColors.darkColor;
    public static final Style DEFAULT = ThemeColors.accentColor;
    public static final Style DEFAULT_STYLE = DEFAULT;
    public static final Style INFO = Style.INFO;
    public static final Style STYLE_INFO = INFO;
    public static final Style QUESTION = Style.CONFIRM;
}
