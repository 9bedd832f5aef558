package in.solralio.dortavel.antitheft.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import in.solralio.dortavel.DortavelApp;

import java.io.File;

/**
 * Every value lives in the default shared preferences file that all of this app's code shares.
 */
public class AntiTheftPrefs {

	private static AntiTheftPrefs instance = null;

	private Context context;
	private boolean securityPromptShown;

	/**
	 * The context from the first call serves every later read and write.
	 */
	public static synchronized AntiTheftPrefs getInstance(Context context) {
		if (instance == null) {
			synchronized (AntiTheftPrefs.class) {
				if (instance == null) {
					instance = new AntiTheftPrefs(context);
				}
			}
		}
		return instance;
	}

	private AntiTheftPrefs(Context context) {
		this.context = context;
		PreferenceManager.getDefaultSharedPreferences(context);
	}

	private void putString(String key, String value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// apply updates memory at once and writes to disk asynchronously, so an immediate read
		// sees the new value.
		editor.apply();
	}

	private String getString(String key, String defaultValue) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString(key, defaultValue);
	}

	private void putBoolean(String key, boolean value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	private boolean getBoolean(String key, boolean defaultValue) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean(key, defaultValue);
	}

	public void setFineLocationAllowed(boolean canAccess) {
		putBoolean("CAN_ACCESS_FINE_LOCATION", canAccess);
	}

	public boolean isFineLocationAllowed(){
		return getBoolean("CAN_ACCESS_FINE_LOCATION", false);
	}

	public void setCoarseLocationAllowed(boolean canAccess) {
		putBoolean("CAN_ACCESS_COARSE_LOCATION", canAccess);
	}

	public boolean isCoarseLocationAllowed(){
		return getBoolean("CAN_ACCESS_COARSE_LOCATION", false);
	}

	public String getDeviceId() {
		return getString("DEVICE_ID", null);
	}

	public void setDeviceId(String deviceId) {
		putString("DEVICE_ID", deviceId);
	}

	/**
	 * Null until setActionToken has stored a value.
	 */
	public String getActionToken() {
		return getString("ACTION_TOKEN", null);
	}

	public void setActionToken(String actionToken) {
		putString("ACTION_TOKEN", actionToken);
	}

	/**
	 * True on API level 8 and above.
	 */
	public boolean isSdkSupported() {
		boolean supported = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			supported = true;
		} else {
			supported = false;
		}
		return supported;
	}

	/**
	 * An empty string counts as absent, the same as null.
	 */
	public boolean hasDeviceId(){
		boolean result = false;
		String deviceId = getString("DEVICE_ID", null);
		AntiTheftLog.debug("deviceId:" + deviceId);
		if(deviceId != null && !"".equals(deviceId)){
			result = true;
		}
		return result;
	}

	/**
	 * The in-memory field and the stored flag are updated together.
	 */
	public void setSecurityPromptShown(boolean securityPromptShown) {
		String securityPrefs = "PREFS_SECURITY_PROMPT_SHOWN";
		this.securityPromptShown = securityPromptShown;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(securityPrefs, securityPromptShown);
		editor.apply();

	}

	public void setProtectReady(boolean protectReady) {
		putBoolean("PROTECT_READY", protectReady);
	}

	public void setLastEvent(String lastEvent) {
		putString("LAST_EVENT", lastEvent);
	}

	public void setLockSet(boolean lockSet) {
		putBoolean("IS_LOCK_SET", lockSet);
	}

	public void setCamouflageSet(boolean camouflageSet) {
		putBoolean("IS_CAMOUFLAGE_SET", camouflageSet);
	}

	public void setSecurityUpdated(boolean isSecurityUpdated) {
		putBoolean("IS_SECURITY_UPDATED", isSecurityUpdated);
	}

	public boolean isSecurityUpdated(){
		return getBoolean("IS_SECURITY_UPDATED", false);
	}

	/**
	 * Removes every key in the default preferences, not only the ones named in this class.
	 */
	public void clearAll() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.apply();
	}

	/**
	 * The name is the fully qualified class name plus ".zip", inside the private responseDir
	 * directory. getDir creates the directory if needed, but the file itself is not created.
	 */
	public File getResponseArchiveFile() {
		final String responseDir = "responseDir";
		final String zip = ".zip";
		final String classname = this.getClass().getName();
		final String filename = classname + zip;
		File parent = DortavelApp.appContext.getDir(responseDir, Context.MODE_PRIVATE);
		File myfile = new File(parent, filename);
		return myfile;

	}

	public String getDeviceType() {
		String deviceType = isTablet(context) ? "Tablet" : "Phone";
		return deviceType;
	}

	/**
	 * Diagonal from physical pixel density, where 6 inches or more means tablet. Example:
	 * 1080x1920 at 400 dpi gives 2.7 by 4.8 inches, about 5.5 diagonal, so Phone. Any failure
	 * gives false.
	 */
	public boolean isTablet(Context context) {
		boolean xlarge = false;
		try {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			float widthInches = metrics.widthPixels / metrics.xdpi;
			float heightInches = metrics.heightPixels / metrics.ydpi;
			double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
			if (diagonalInches >= 6.0) {
				xlarge = true;
			}
		} catch (Throwable t) {
			// treated as not a tablet
		}
		return xlarge;
	}

}
