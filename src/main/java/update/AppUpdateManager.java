package update;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Update settings of the React Native shell, made once when the application starts. The passcode
 * that opens the developer (preview) mode is kept with them.
 */
public class AppUpdateManager {
    private static AppUpdateManager instance;

    private final SharedPreferences preferences;

    private AppUpdateManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("LegoUpdate", Context.MODE_PRIVATE);
    }

    public static synchronized AppUpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppUpdateManager(context);
        }
        return instance;
    }

    /** Null until a passcode has been stored, or before the manager is made. */
    public static String getDevModePasscode() {
        AppUpdateManager manager = instance;
        return manager == null ? null : manager.preferences.getString("dev_mode_passcode", null);
    }
}
