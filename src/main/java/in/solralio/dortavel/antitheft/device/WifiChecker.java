/*
 * One shared instance reports whether Wi-Fi is switched on, using the Wi-Fi service fetched from
 * the first context given.
 */
package in.solralio.dortavel.antitheft.device;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiChecker {
	
	private static WifiChecker instance = null;
	private WifiManager wifiManager = null;
	private Context context = null;
	
	private WifiChecker(Context context) {
		this.context = context;
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	public static WifiChecker getInstance(Context context) {
		if(instance == null) {
			instance = new WifiChecker(context);
		}
		return instance;
	}
    
    /**
     * A missing Wi-Fi service counts as disabled instead of failing.
     */
    public boolean isWifiEnabled(){
		return wifiManager != null && wifiManager.isWifiEnabled();
    }
}
