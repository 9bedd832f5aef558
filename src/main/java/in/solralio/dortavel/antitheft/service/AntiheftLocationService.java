/*
 * Listens to the GPS and network providers, keeps one chosen fix in lastLocation and sends it for
 * reverse geocoding. The address callback then builds an AntiTheftLocation from lastLocation plus
 * state, city and pincode, and stores it in AntiTheftLocationProvider. Updates are registered in
 * onCreate and removed in onDestroy. Both listeners feed the same handleLocation, so lastLocation
 * is state shared by the two providers and the callback. The geocoding result comes back through
 * addressCallback, not from the call that starts the lookup.
 */
package in.solralio.dortavel.antitheft.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;

import in.solralio.dortavel.antitheft.action.location.AntiTheftLocation;
import in.solralio.dortavel.antitheft.device.AntiTheftLocationProvider;
import in.solralio.dortavel.antitheft.util.AntiTheftLog;
import in.solralio.dortavel.b.AddressCallback;
import in.solralio.dortavel.b.AddressComponent;
import in.solralio.dortavel.b.AddressLookup;
import in.solralio.dortavel.b.GeocodeResponse;

import java.util.Map;

/**
 * Bound service that listens to GPS and network fixes. It resolves each kept fix to state, city
 * and pincode, and stores the result in AntiTheftLocationProvider.
 */
public class AntiheftLocationService extends Service {

    /**
     * LocalBinder declares no methods, so a bound client receives only this binder object.
     */
    private final IBinder binder = new LocalBinder();

    private LocationManager locationManager;

    /**
     * Fix chosen by handleLocation, shared by both listeners and read by the address callback;
     * null until the first fix arrives.
     */
    private Location lastLocation;

    private AddressLookup addressLookup;

    private AddressCallback addressCallback = new AddressCallback() {

        @Override
        public void onGeoAddressFound(String address, GeocodeResponse.Geometry geometry) {
            // Uses lastLocation as it stands when the lookup answers, so if a newer fix was kept
            // in the meantime, that fix is paired with this address.
            AntiTheftLocation location = new AntiTheftLocation(lastLocation);

            // Without a selected result the location is still stored, just without state, city or
            // pincode.
            if (addressLookup != null && addressLookup.getSelectedResult() != null) {
                Map<String, AddressComponent> addresslist = addressLookup.buildComponentMap();
                // Each part is set only if its component type is present:
                // administrative_area_level_1 gives the state, administrative_area_level_2 the
                // city, and postal_code the pincode.
                if (addresslist.get("administrative_area_level_1") != null)
                    location.setState(addresslist.get("administrative_area_level_1").getValue());
                if (addresslist.get("administrative_area_level_2") != null)
                    location.setCity(addresslist.get("administrative_area_level_2").getValue());
                if (addresslist.get("postal_code") != null)
                    location.setPincode(addresslist.get("postal_code").getValue());
            }
            // Each answer replaces the location stored in the provider.
            AntiTheftLocationProvider.getInstance(getApplicationContext()).setLocation(location);
        }
    };

    private final LocationListener gpsListener = new LocationListener() {

        public void onStatusChanged(String provider, int status, Bundle extras) {

            // AVAILABLE or any other status value logs as Available; only the two listed constants
            // change the text.
            String statusStr = "Available";

            if (status == LocationProvider.OUT_OF_SERVICE) {
                statusStr = "Out of service";
            } else if (status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
                statusStr = "Temporarily Unavailable";
            }

            AntiTheftLog.info("[AntiheftLocationService] GPS Location provider status has changed: [" + statusStr + "].");
        }

        public void onProviderEnabled(String provider) {

            AntiTheftLog.info("[AntiheftLocationService] GPS Location Provider has been enabled: " + provider);
        }

        public void onProviderDisabled(String provider) {

            AntiTheftLog.info("[AntiheftLocationService] GPS Location Provider has been disabled: " + provider);
        }

        public void onLocationChanged(Location location) {

            handleLocation(location);
        }
    };

    private LocationListener networkListener = new LocationListener() {

        public void onStatusChanged(String provider, int status, Bundle extras) {

            String statusStr = "Available";

            if (status == LocationProvider.OUT_OF_SERVICE) {
                statusStr = "Out of service";
            } else if (status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
                statusStr = "Temporarily Unavailable";
            }

            AntiTheftLog.info("[AntiheftLocationService] Network Location provider status has changed: [" + statusStr + "].");
        }

        public void onProviderEnabled(String provider) {

            AntiTheftLog.info("[AntiheftLocationService] Network Location Provider has been enabled: " + provider);
        }

        public void onProviderDisabled(String provider) {

            AntiTheftLog.info("[AntiheftLocationService] Network Location Provider has been disabled: " + provider);
        }

        public void onLocationChanged(Location location) {

            handleLocation(location);
        }
    };

    public void onCreate() {

        AntiTheftLog.info("AntiheftLocationService is going to be started...");
        // Created before any listener is registered, so it exists when the first fix arrives.
        addressLookup = new AddressLookup(getApplicationContext(), addressCallback);

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // Below API 23 this is false and updates are requested directly. On API 23 and later they
        // are requested only if fine or coarse permission is held; otherwise the service keeps
        // running with no listeners and receives no fixes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(AntiheftLocationService.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(AntiheftLocationService.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AntiTheftLog.debug("___________ask for permission AntiheftLocationService ACCESS_FINE_LOCATION");
        } else {
            LocationProvider gpsProvider = locationManager.getProvider(LocationManager.GPS_PROVIDER);
            LocationProvider networkProvider = locationManager.getProvider(LocationManager.NETWORK_PROVIDER);

            // A provider is used only if it exists and is enabled at creation; onProviderEnabled
            // only logs, so a provider enabled later is not registered here.
            if (gpsProvider != null && locationManager.isProviderEnabled(gpsProvider.getName())) {
                // One minute or 20 meters.
                locationManager.requestLocationUpdates(gpsProvider.getName(), 1000 * 60, 20, gpsListener);

                AntiTheftLog.info("GPS Location provider has been started.");
            }

            if (networkProvider != null && locationManager.isProviderEnabled(networkProvider.getName())) {
                // 15 seconds or 20 meters.
                locationManager.requestLocationUpdates(networkProvider.getName(), 15000, 20, networkListener);

                AntiTheftLog.info("NETWORK Location provider has been started.");
            }
        }

        AntiTheftLog.info("AntiheftLocationService has been started...");
    }

    public void onDestroy() {

        // On API 23 and later, updates are removed when fine or coarse permission is held.
        if (locationManager != null && (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || (ActivityCompat.checkSelfPermission(AntiheftLocationService.this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(AntiheftLocationService.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))) {
            // Both listeners are removed even when only one of them was registered.
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
        }
    }

    public IBinder onBind(Intent intent) {

        return binder;
    }

    public class LocalBinder extends Binder {

    }

    // Keeps the newest fix, or a more accurate one within 30 seconds, and resolves its address.
    private void handleLocation(Location location) {

        AntiTheftLog.info("[" + location.getProvider() + "] Fix found!. Accuracy: [" + location.getAccuracy() + "]");

        // Example: lastLocation is at 100000 ms with accuracy 25 m. A fix at 120000 ms with
        // accuracy 10 m is within 30000 ms but more accurate, so it replaces it. A fix at 140000
        // ms with accuracy 40 m is 40000 ms later, so it replaces it despite being less accurate.
        // A fix inside 30 seconds with no accuracy is dropped.
        if (null == lastLocation) {
            lastLocation = location;
        } else if (location.getTime() - lastLocation.getTime() > 30000) {
            lastLocation = location;
        } else if (location.hasAccuracy() && location.getAccuracy() < lastLocation.getAccuracy()) {
            lastLocation = location;
        }

        // The lookup runs on every fix, even a dropped one, and then geocodes the fix already
        // kept.
        if (null != lastLocation && addressLookup != null) {
            addressLookup.geocodeLatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }
}
