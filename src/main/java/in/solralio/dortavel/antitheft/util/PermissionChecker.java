/*
 * Checks at runtime whether the app holds fine or coarse location permission, through the support
 * library's ContextCompat.
 */
package in.solralio.dortavel.antitheft.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

	public static boolean hasFineLocationPermission(Context context) {      
		// True only when the check returns PERMISSION_GRANTED; the debug log line produces no
		// output, since AntiTheftLogger drops debug messages.
		boolean canAccessFineLocation = android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
		AntiTheftLogger.logDebug("canAccessFineLocation:" + canAccessFineLocation);
		return canAccessFineLocation;
	}

	public static boolean hasCoarseLocationPermission(Context context) {      
		boolean canAccessCoarseLocation = android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
		AntiTheftLogger.logDebug("canAccessCoarseLocation:" + canAccessCoarseLocation);
		return canAccessCoarseLocation;
	}

}
