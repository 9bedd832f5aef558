/*
 * Formats non-negative prices as whole numbers with US comma grouping, placed into the app's
 * text_price string resource.
 */
package in.solralio.dortavel.util;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;

import java.text.NumberFormat;
import java.util.Locale;

public class PriceFormatter {

    public static String formatPrice(double value) {
        return formatPriceWithDigits(value, 0);
    }

    /**
     * Negative values become 0; with digits at 0, NumberFormat rounds half-even, so 1234567.6
     * becomes "1,234,568" before it goes into the resource format.
     */
    private static String formatPriceWithDigits(double value, int digits) {
        if (value < 0) {
            value = 0;
        }
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMaximumFractionDigits(digits);
        return String.format(DortavelApp.appContext.getString(R.string.text_price), format.format(value));
    }

    public static Locale indianLocale() {
        return new Locale("en", "IN");
    }
}
