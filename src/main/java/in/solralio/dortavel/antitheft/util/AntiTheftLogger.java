/*
 * Writes info and error messages to the Android log under the tag DortavelAntiTheft; debug
 * messages go nowhere.
 */
package in.solralio.dortavel.antitheft.util;

import android.util.Log;

public class AntiTheftLogger {

	public static void logInfo(final String msg) {
			Log.i("DortavelAntiTheft", msg);
	}

	public static void logDebug(final String msg) {
		// Debug messages are discarded.
	}

	public static void logError(final String msg, Throwable t) {
			if(t != null)
				Log.e("DortavelAntiTheft", msg, t);
			else
				Log.e("DortavelAntiTheft", msg);
	}
}
