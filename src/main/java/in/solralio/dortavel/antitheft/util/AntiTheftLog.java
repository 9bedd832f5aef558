package in.solralio.dortavel.antitheft.util;

import android.util.Log;

public class AntiTheftLog {

	private static final String TAG = "DortavelAntiTheft";

	/**
	 * Every message is dropped. Callers still pay for building the argument string.
	 */
	public static void debug(String msg){
		// debug output is disabled
	}

	public static void info(String msg){
		Log.i(TAG, msg);
	}

	public static void error(String msg, Throwable t){
		if(t != null) {
			Log.e(TAG, msg, t);
		} else {
			Log.e(TAG, msg);
		}
	}
}
