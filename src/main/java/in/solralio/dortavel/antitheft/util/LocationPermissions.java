package in.solralio.dortavel.antitheft.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Each check is true only when the returned value equals PERMISSION_GRANTED. Results are not saved
 * to AntiTheftPrefs here.
 */
public class LocationPermissions {

	public static boolean canAccessFineLocation(Context context){
		boolean result = false;
		if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
			result = true;
		}
		AntiTheftLog.debug("canAccessFineLocation:" + result);
		return result;
	}

	public static boolean canAccessCoarseLocation(Context context){
		boolean result = false;
		if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
			result = true;
		}
		AntiTheftLog.debug("canAccessCoarseLocation:" + result);
		return result;
	}
}
