package webview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import java.util.Locale;

/**
 * A web view resets the process locale when it is first made; a web view made on this wrapper
 * keeps the app's current locale. The wrapper's base is the given context.
 */
public final class ContextLocaleWrapper {
    public static Context wrap(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, context.getTheme());
        wrapper.applyOverrideConfiguration(configuration);
        return wrapper;
    }
}
