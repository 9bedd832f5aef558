/*
 * Three Crouton styles that differ only in background colour. Each is built once when the class
 * loads and then shared as a constant.
 */
package in.solralio.dortavel.util;

import de.keyboardsurfer.android.widget.crouton.Style;

public class ThemeColors {

    public static final Style lightColor = new Style.Builder()
            .setBackgroundColorValue(0xffd14836)
            .build();

    public static final Style darkColor = new Style.Builder()
            .setBackgroundColorValue(0xff16a765)
            .build();
    public static final Style accentColor = new Style.Builder()
            .setBackgroundColorValue(0xffc17fa8)
            .build();


}
