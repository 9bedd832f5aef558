/*
 * A bound service that streams fused location updates to one registered listener. Binding creates
 * the location request and the fused provider client; setListener then stores the listener and
 * requests updates. Each batch arrives on locationCallback, which forwards only its latest fix.
 * Updates stop through removeLocationUpdates or when the service is destroyed. Static helpers save
 * coordinates as strings in Preferences and read them back, with "0" as the default.
 */
package in.solralio.dortavel.util.location;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

import in.solralio.dortavel.util.Preferences;

public class LocationService extends Service{

    private final IBinder binder = new LocalBinder();
    /**
     * Holds a single listener; setting a new one replaces the old.
     */
    private LocationUpdateListener listener;
    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;

    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if(locationResult == null)
                return;
            // With no listener, results are dropped while updates keep running.
            if(listener != null)
                listener.onLocationUpdated(locationResult.getLastLocation());
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The client and request exist only after binding, so requestLocationUpdates called
        // earlier returns with nothing done.
        createLocationRequest();
        initLocationClient();
        return binder;
    }

    private void initLocationClient(){
        locationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    protected void createLocationRequest() {
        locationRequest = LocationRequest.create();
        // The request asks for 10000 ms (10 s) between updates and accepts them as often as 5000
        // ms (5 s).
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        // high accuracy priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void requestLocationUpdates(){
        if(locationClient == null)
            return;
        // both location permissions are required
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(LocationService.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || android.support.v4.app.ActivityCompat.checkSelfPermission(LocationService.this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // A missing permission returns silently, so the listener never receives a fix.
            return;
        }
        // Looper.myLooper() delivers callbacks on the looper of the thread that called this,
        // normally the one calling setListener.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(locationClient != null)
            locationClient.removeLocationUpdates(locationCallback);
    }

    public void removeLocationUpdates(){
        if(locationClient != null)
            locationClient.removeLocationUpdates(locationCallback);
    }

    public void setListener(LocationUpdateListener listener){
        this.listener = listener;
        // Every call requests updates again with the same locationCallback, even if the listener
        // did not change.
        requestLocationUpdates();
    }

    public interface LocationUpdateListener{
        void onLocationUpdated(Location location);
    }

    public static void saveLocation(Location location){
        if(location == null)
            return;
        Preferences.getInstance().putString("latitude_key", String.valueOf(location.getLatitude()));
        Preferences.getInstance().putString("longitude_key", String.valueOf(location.getLongitude()));

    }

    public static String getSavedLatitude(){
        // Returns the string "0" until a location has been saved; callers get a string to parse.
        return Preferences.getInstance().getString("latitude_key", "0");
    }

    public static String getSavedLongitude(){
        return Preferences.getInstance().getString("longitude_key", "0");
    }

    public class LocalBinder extends Binder{
        public LocationService getService(){
            return LocationService.this;
        }
    }
}
