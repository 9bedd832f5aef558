package in.solralio.dortavel.antitheft.monitor;

import android.content.Context;
import android.location.LocationManager;

import in.solralio.dortavel.antitheft.action.location.AntiTheftLocation;

/**
 * Lazy singleton. Only the first caller's context is used.
 */
public class AntiTheftLocationProvider {

	private static AntiTheftLocationProvider instance = null;
	private LocationManager locationManager = null;
	private AntiTheftLocation lastLocation;

	private AntiTheftLocationProvider(Context context){
		this.locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static AntiTheftLocationProvider getInstance(Context context){
		if(instance == null){
			instance = new AntiTheftLocationProvider(context);
		}
		return instance;
	}


	public void setLastLocation(AntiTheftLocation lastLocation) {
		this.lastLocation = lastLocation;
	}

	/**
	 * Never returns null. With nothing stored, a fresh default AntiTheftLocation is returned on
	 * each call.
	 */
	public AntiTheftLocation getLastLocation() {
		return lastLocation == null ? new AntiTheftLocation() : lastLocation;
	}
}
