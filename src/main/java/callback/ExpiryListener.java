package callback;

import android.content.Context;

/**
 * Receives the server time that OtpSyncHandler fetched, so the OTP expiry follows the server clock.
 */
public interface ExpiryListener {

    void onServerTime(long serverTime);

    /** The context OtpSyncHandler reads the server address from; an Activity already has it. */
    Context getApplicationContext();
}
