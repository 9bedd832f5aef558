package in.solralio.dortavel.antitheft.monitor;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Lazy singleton. The context given on the first call is kept, and contexts passed later are
 * ignored.
 */
public class NetworkMonitor {

	private static NetworkMonitor instance = null;
	private ConnectivityManager connectivityManager = null;

	private NetworkMonitor(Context context){
		connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static NetworkMonitor getInstance(Context context){
		if(instance == null){
			instance = new NetworkMonitor(context);
		}
		return instance;
	}

	/**
	 * Only the mobile network type counts, so a Wi‑Fi connection alone gives false. Any exception
	 * also yields false, including the one raised when the device has no mobile network info.
	 */
	public boolean isConnected(){
		boolean result = false;
		try {
			result = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();
		} catch (Exception e){
			// treated as not connected
		}
		return result;
	}
}
