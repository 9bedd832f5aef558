/*
 * Turns connectivity broadcasts into onConnected or onDisconnected calls on one static listener
 * that a screen sets and clears.
 */
package in.dortavel.udid_core.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import callback.ConnectivityListener;

public class NetworkConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance reports to the same single listener; each setListener
     * call replaces the one before.
     */
    public static ConnectivityListener listener;
    public static void setListener(ConnectivityListener listener) {
        NetworkConnectivityReceiver.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without extras are ignored.
        if (intent.getExtras() == null) {
            return;
        }
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            final NetworkInfo info = cm.getActiveNetworkInfo();

            // A connecting network counts as connected; no active network counts as disconnected.
            boolean isConnected = info != null && info.isConnectedOrConnecting();
            // Local copy so a setListener(null) after the check cannot cause a null call.
            ConnectivityListener currentListener = listener;
            if (currentListener != null) {
                if (isConnected) {
                    currentListener.onConnected();
                } else {
                    currentListener.onDisconnected();
                }
            }
        }
    }
}
