/*
 * Keeps anti-theft settings in the app's default shared preferences behind one shared instance:
 * typed getters and setters map to fixed keys through private helpers that read on demand and
 * write with apply, so writes are queued asynchronously, not awaited. It also answers unstored
 * device questions: the API level check, a phone-or-tablet guess from screen size, and where a
 * private response zip file lives.
 */
package in.solralio.dortavel.antitheft.util;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import in.solralio.dortavel.DortavelApp;

import java.io.File;

/**
 * This class stores various Local Settings
 */
public class AntiTheftPreferences {

	private static AntiTheftPreferences instance = null;
	private Context context = null;

	private AntiTheftPreferences(Context context) {
		this.context = context;
	}

	/**
	 * The first context given is kept for every later call; the class lock plus the repeated null
	 * check ensure only one instance is built.
	 */
	public synchronized static AntiTheftPreferences getInstance(Context context) {
		if(instance == null) {
			synchronized (AntiTheftPreferences.class) {
				if(instance == null)
					instance = new AntiTheftPreferences(context);
			}
		}
		return instance;
	}

	private void putString(String key, String value){
		Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString(key, value);
		editor.apply();
	}

	private String getString(String key , String defVal){
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defVal);
	}

	private void putBoolean(String key, boolean value){
		Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	private boolean getBoolean(String key , boolean defVal){
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defVal);
	}

	public boolean isFineLocationAllowed() {
		return getBoolean("CAN_ACCESS_FINE_LOCATION", false);
	}

	public boolean isCoarseLocationAllowed() {
		return getBoolean("CAN_ACCESS_COARSE_LOCATION", false);
	}

	/**
	 * Returns null until a device id has been stored; the action token getter behaves the same
	 * way.
	 */
	public String getDeviceId() {
		return getString("DEVICE_ID", null);
	}

	public void setDeviceId(String value) {
		putString("DEVICE_ID", value);
	}

	public String getActionToken() {
		return getString("ACTION_TOKEN", null);
	}

	public void setActionToken(String value) {
		putString("ACTION_TOKEN", value);
	}

	public void setProtectReady(boolean value) {
		putBoolean("PROTECT_READY", value);
	}

	public void setLastEvent(String value) {
		putString("LAST_EVENT", value);
	}

	public void setLockSet(boolean value) {
		putBoolean("IS_LOCK_SET", value);
	}

	public void setCamouflageSet(boolean value) {
		putBoolean("IS_CAMOUFLAGE_SET", value);
	}

	public void setSecurityUpdated(boolean value) {
		putBoolean("IS_SECURITY_UPDATED", value);
	}

	public boolean isSecurityUpdated() {
		return getBoolean("IS_SECURITY_UPDATED", false);
	}

	public boolean isApiLevelSupported() {
		// True from API level 8 upward.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}

	public void setSecurityPromptShown(boolean value) {
		Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("PREFS_SECURITY_PROMPT_SHOWN", value);
		editor.apply();
	}

	/**
	 * Removes every key in the default preferences file, not only the keys named in this class.
	 */
	public void clear() {
		Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.clear();
		editor.apply();
	}

	public File getResponseZipFile() {
		// The name is this class's fully qualified name plus .zip, inside the app-private
		// responseDir directory, which Android creates if absent.
		String zipFileName = this.getClass().getName() + ".zip";
		return new File(DortavelApp.appContext.getDir("responseDir", Context.MODE_PRIVATE), zipFileName);
	}

	/**
	 * Get the current device type.
	 * @return String - Tablet or Phone
	 */
	public String getDeviceType() {
		if(isTablet(context))
			return "Tablet";
		else
			return "Phone";
	}
	
	/**
	 * Check if the current device is tablet or not.
	 * @return boolean - true or false
	 */
	public boolean isTablet(Context context) {
		// Diagonal in inches from pixel counts and dpi; for example 1080x1920 at 420 dpi gives
		// about 2.57 by 4.57 inches, a 5.24-inch diagonal, so Phone. Any error counts as not a
		// tablet.
		try {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			float widthInches = metrics.widthPixels / metrics.xdpi;
			float heightInches = metrics.heightPixels / metrics.ydpi;
			double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
			return diagonalInches >= 6.0;
		} catch (Throwable t) {
			return false;
		}
	}
}
