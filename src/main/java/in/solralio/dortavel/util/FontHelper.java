package in.solralio.dortavel.util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontHelper {

    /**
     * Use the custom font in place of default font
     *
     * @param defaultFontNameToOverride
     *            name of the Typeface field to replace, e.g. "SANS_SERIF"
     */
    public static void overrideSystemFont(Context context,
                                          String defaultFontNameToOverride, String customFontFileNameInAssets) {

        // Any failure, including an unknown field name or a missing asset, is only logged.
        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);

            // Replaces a static Typeface field by reflection, so views that later use that default
            // font get the asset font instead.
            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
            UiUtils.logVerbose("Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride);
        }
    }
}
