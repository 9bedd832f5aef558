/*
 * Provides static typed getters and setters over one private SharedPreferences file named
 * "PREFERENCES". The plain getters fall back to null, false, 0 or 0L. Each put writes one key and
 * commits it synchronously, returning whether the write succeeded. HardwareInfo uses it to pass
 * the GPU string from its GL callback to later readers.
 */
package in.solralio.dortavel.util;

import android.content.Context;
import android.content.SharedPreferences;

import in.solralio.dortavel.DortavelApp;

public class PreferenceStore {

    /**
     * Opened once in the static initializer, so DortavelApp.appContext must be set before this
     * class is first used.
     */
    private final static SharedPreferences prefs;

    static {
        prefs = DortavelApp.appContext.getSharedPreferences(
                "PREFERENCES", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs.getString(key, null);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * defaultValue is unboxed, so passing null throws NullPointerException.
     */
    public static int getIntOrDefault(String key, Integer defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * commit() blocks the calling thread until the write finishes and returns false on failure,
     * which lets callers check the outcome.
     */
    public static boolean putString(String key, String val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        return editor.commit();
    }

    public static boolean putBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, val);
        return editor.commit();
    }

    public static boolean putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static long getLongOrDefault(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static long getLong(String key) {
        return getLongOrDefault(key, 0);
    }

    public static boolean putInt(String key, int val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, val);
        return editor.commit();
    }

    /**
     * Clears, through the given context, the same "PREFERENCES" file that prefs reads; a null
     * context does nothing.
     */
    public static void clearPreferences(Context context) {
        if (context != null) {
            context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }
}
