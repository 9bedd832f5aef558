package in.solralio.api.client.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the device's active network.
 */
public class NetworkUtils {
    public static final int TYPE_NONE = -1;

    /**
     * The ConnectivityManager type of the active network (TYPE_MOBILE 0, TYPE_WIFI 1), or
     * {@link #TYPE_NONE} when there is none.
     */
    public static int getConnectionType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() ? info.getType() : TYPE_NONE;
    }

    public static int getNetworkType(Context context) {
        return getConnectionType(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
