package in.solralio.dortavel.stickyfeature.fragment.batteryboost;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Process-wide singleton that keeps the first Context given. Package names and LAST_BOOST_TIME
 * share one file, so getAll also returns the timestamp.
 */
public class AppBatteryStore {

    private static AppBatteryStore instance;
    private final SharedPreferences prefs;

    private AppBatteryStore(Context context) {
        prefs = context.getSharedPreferences("AppBatteryData", Context.MODE_PRIVATE);
    }

    public static AppBatteryStore getInstance(Context context) {
        if (instance == null) {
            instance = new AppBatteryStore(context);
            return instance;
        } else {
            return instance;
        }
    }

    public void addUsage(String key, long milliseconds, int count) {
        long usage = getUsage(key);
        prefs.edit().putLong(key, usage + milliseconds).commit();
    }

    public long getUsage(String key) {
        return prefs.getLong(key, 0);
    }

    public Map<String, ?> getAllUsage() {
        return prefs.getAll();
    }

    /**
     * A missing key reads as now, which means zero elapsed time.
     */
    public long getStartTime(String key) {
        return prefs.getLong(key, System.currentTimeMillis());
    }

    public void setUsage(String key, long time) {
        prefs.edit().putLong(key, time).commit();
    }

    /**
     * Writes the same key as setUsage; performBoost uses it to zero a package's usage.
     */
    public void setTime(String key, long time) {
        prefs.edit().putLong(key, time).commit();
    }


}
