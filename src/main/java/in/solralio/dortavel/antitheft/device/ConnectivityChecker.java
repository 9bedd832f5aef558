/*
 * Reports whether the mobile data network is connected, through one shared instance built from the
 * first context passed in.
 */
package in.solralio.dortavel.antitheft.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityChecker {
	
	private static ConnectivityChecker instance = null;
	private ConnectivityManager connectivityManager = null;
	
	private ConnectivityChecker(Context context) {
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	public static ConnectivityChecker getInstance(Context context) {
		if(instance == null) {
			instance = new ConnectivityChecker(context);
		}
		return instance;
	}
	
	/**
	 * Only the mobile network type is queried; if no such network info exists, the null result
	 * throws inside the try and yields false.
	 */
	public boolean isConnected() {
		try {
			NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			return info.isConnected();
		} catch (Exception e) {
			return false;
		}
	}

}
