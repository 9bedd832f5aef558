package dao;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The React Native shell's local store ("LegoPreferences"), made once when the application starts.
 */
public class AppDaoManager {
    private static AppDaoManager instance;

    private final SharedPreferences preferences;

    private AppDaoManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("LegoPreferences", Context.MODE_PRIVATE);
    }

    public static synchronized AppDaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppDaoManager(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
