package in.solralio.dortavel.antitheft.monitor;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Lazy singleton. Later calls reuse the first context.
 */
public class WifiMonitor {

	private static WifiMonitor instance = null;

	private WifiManager wifiManager = null;
	private Context context = null;

	private WifiMonitor(Context context){
		this.context = context;
		this.wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
	}

	public static WifiMonitor getInstance(Context context){
		if(instance == null){
			instance = new WifiMonitor(context);
		}
		return instance;
	}

	/**
	 * Reports whether the Wi‑Fi radio is on, not whether it is connected. Returns false when no
	 * WifiManager was obtained.
	 */
	public boolean isWifiEnabled(){
		boolean result = false;

		if(wifiManager != null){
			result = wifiManager.isWifiEnabled();
		}

		return result;
	}
}
