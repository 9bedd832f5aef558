/*
 * Process-wide holder for the most recent anti-theft location: callers store a location with
 * setLocation and later read it back through the single instance.
 */
package in.solralio.dortavel.antitheft.device;

import android.content.Context;
import android.location.LocationManager;

import in.solralio.dortavel.antitheft.action.location.AntiTheftLocation;

public class AntiTheftLocationProvider  {
    
	private static AntiTheftLocationProvider instance = null;
	private AntiTheftLocation location = null;
	private LocationManager locationManager = null;
	
	private AntiTheftLocationProvider(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}
	
	public static AntiTheftLocationProvider getInstance(Context context) {
		if(instance == null) {
			instance = new AntiTheftLocationProvider(context);
		}
		return instance;
	}
    
	public void setLocation(AntiTheftLocation location) {
		this.location = location;
	}

	/**
	 * Without a stored location, each call returns a new empty AntiTheftLocation, so callers never
	 * receive null.
	 */
	public AntiTheftLocation getLocation(){
		return location == null ? new AntiTheftLocation() : location;
	}
    
}
