/*
 * Gets one high-accuracy device location through the fused location client and turns it into
 * state, city and postal code. init resets earlier results, builds the request and registers a
 * callback. The first fix that carries a location stops updates and is passed to AddressLookup for
 * reverse geocoding. AddressLookup is created with this object as its callback, and
 * onGeoAddressFound copies the address components into fields that callers read once
 * isFoundGeoAddress returns true.
 */
package in.solralio.dortavel.antitheft.action.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import in.solralio.dortavel.antitheft.util.AntiTheftLogger;
import in.solralio.dortavel.b.AddressCallback;
import in.solralio.dortavel.b.AddressComponent;
import in.solralio.dortavel.b.AddressLookup;
import in.solralio.dortavel.b.GeocodeResponse;

import java.util.Map;

public class AntiTheftGooglePlayServiceLocation implements AddressCallback {

    private Context mContext;
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient fusedLocationProviderClient;

    private Location mCurrentLocation;
    private volatile AddressLookup mGeoManager;

    private boolean isFoundGeoAddress = false;
    private String state;
    private String city;
    private String pincode;


    /**
     * Must run before any other method, since it supplies the context used to build the client;
     * calling it again discards earlier results and starts a new location request.
     */
    public void init(Context ctx) {
        mContext = ctx;
        mGeoManager = new AddressLookup(ctx, this);
        AntiTheftLogger.logDebug("init");
        mCurrentLocation = null;
        isFoundGeoAddress = false;
        state = null;
        city = null;
        pincode = null;
        buildLocationApiClient();
    }


    /**
     * Stays null until the callback receives a fix, which never happens if startLocationUpdates
     * returned early on the permission check.
     */
    Location getLastLocation() {
        return mCurrentLocation;
    }

    private synchronized void buildLocationApiClient() {
        this.fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mContext);
        createLocationRequest();
        startLocationUpdates();
    }

    private void createLocationRequest() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            if (locationResult.getLastLocation() != null) {
                mCurrentLocation = locationResult.getLastLocation();
                AntiTheftLogger.logDebug("latitude:" + mCurrentLocation.getLatitude() + " longitude:" + mCurrentLocation.getLongitude() + " accuracy:" + mCurrentLocation.getAccuracy());
                // Removing updates here makes the request one-shot: only the first fix with a
                // location is kept and geocoded.
                stopLocationUpdates();
                if (mGeoManager != null) mGeoManager.geocodeLatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            }
        }
    };

    private void stopLocationUpdates() {
        fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
    }

    private void startLocationUpdates() {
        // Begin by checking if the device has the necessary location permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            // On API 23 and above, both fine and coarse permissions must already be granted; if
            // either is missing, no updates are requested and no location or address is ever
            // reported.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
              return;
            }
        }
        try {
            // Callbacks run on the looper of the thread that called init; any exception from the
            // request is caught and dropped.
            fusedLocationProviderClient.requestLocationUpdates(mLocationRequest,mLocationCallback, Looper.myLooper());
        } catch (Exception e){}

    }

    @Override
    public void onGeoAddressFound(String address, GeocodeResponse.Geometry geometry) {
        // Components are read only when the lookup has a selected result; the keys are the
        // geocoding types for the first-level area, second-level area and postal code, stored as
        // state, city and pincode.
        if (mGeoManager != null && mGeoManager.getSelectedResult() != null) {
            Map<String, AddressComponent> returnedValues= mGeoManager.buildComponentMap();
            if (returnedValues.get("administrative_area_level_1") != null)
                state = returnedValues.get("administrative_area_level_1").getValue();
            if (returnedValues.get("administrative_area_level_2") != null)
                city = returnedValues.get("administrative_area_level_2").getValue();
            if (returnedValues.get("postal_code") != null)
                pincode = returnedValues.get("postal_code").getValue();
        }
        // Set even when no result or component was found, so true means the lookup finished, not
        // that state, city or pincode are non-null.
        isFoundGeoAddress = true;
    }

    public boolean isFoundGeoAddress() {
        return isFoundGeoAddress;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getPincode() {
        return pincode;
    }

}
