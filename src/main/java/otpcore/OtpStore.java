package otpcore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the difference between the server clock and the device clock, in milliseconds.
 */
public class OtpStore {

    private static final String PREFS = "otp_store";
    private static final String KEY_TIME_OFFSET = "time_offset";

    private static OtpStore instance;

    private final SharedPreferences preferences;

    private OtpStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized OtpStore getInstance(Context context) {
        if (instance == null) {
            instance = new OtpStore(context);
        }
        return instance;
    }

    public long getTimeOffset() {
        return preferences.getLong(KEY_TIME_OFFSET, 0);
    }

    public void saveTimeOffset(long timeOffset) {
        preferences.edit().putLong(KEY_TIME_OFFSET, timeOffset).apply();
    }
}
