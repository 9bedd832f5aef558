/*
 * Fetches one device location through Google Play services and hands it to a
 * LocationResultListener. The constructor builds a GoogleApiClient and a high-accuracy request,
 * then connects. onConnected checks the device location settings. If they already fit the request
 * and both location permissions are granted, updates begin. The first non-null fix goes to the
 * listener, after which updates are removed and the client is disconnected. If settings must
 * change, a resolution is launched on the activity and this fetch ends; a missing permission also
 * ends it without calling the listener.
 */
package in.solralio.dortavel.util.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.UiUtils;

/**
 * Implements all three callback interfaces itself, so the same instance is registered for
 * connection events and receives location updates.
 */
public class LocationFetcher implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private GoogleApiClient apiClient;
    /**
     * The application context is used only to build the client; the activity is kept for
     * permission checks and for launching the settings resolution.
     */
    private Context context;
    private Activity activity;
    private LocationResultListener callback;
    private LocationRequest locationRequest;

    /**
     * No instance is returned, so a caller cannot cancel or disconnect a fetch; it ends only
     * through its own paths.
     */
    public static void start(Activity activity, LocationResultListener callback){
        new LocationFetcher(activity, callback);
    }

    private LocationFetcher(Activity activity, LocationResultListener callback){
        this.context = activity.getApplicationContext();
        this.activity = activity;
        this.callback = callback;
        // buildApiClient must run before connect because it also creates locationRequest, which
        // the settings check in onConnected reads.
        buildApiClient();
        connect();
    }

    private synchronized void buildApiClient(){
        Log.v("Test", "Building GoogleApiClient");
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        apiClient = builder.build();
        createLocationRequest();
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.v("Test", "GoogleApiClient Builded");
        // The settings check waits for the connection because it is issued through the connected
        // client.
        checkLocationSettings();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Suspension is only logged; nothing reconnects or notifies the listener here.
        Log.v("Test", "GoogleApiClient connection suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed connection is only logged, so the listener is never called for this fetch.
        Log.v("Test", "GoogleApiClient connection failed");
    }

    public void connect(){
        apiClient.connect();
    }

    public void disconnect(){
        // The isConnected guard makes this a no-op when not connected, so each ending path can
        // call it without checking first.
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    protected void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationSettingsRequest self = builder.build();
        LocationServices.SettingsApi.checkLocationSettings(apiClient, self).setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                handleResult((LocationSettingsResult) result);
            }

            public void handleResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                // Codes other than the two handled fall through with nothing done, leaving the
                // client connected and no updates requested.
                switch (status.getStatusCode()) {
                    // settings are satisfied
                    case 0:
                        startLocationUpdates();
                        break;
                    // user has to change the settings
                    case 6:
                        try {
                            // Request code 1 reaches the activity's result handling. The fetcher
                            // disconnects right after, so a new start is needed once the user
                            // changes settings.
                            status.startResolutionForResult(activity, 1);
                        } catch (IntentSender.SendIntentException e) {
                            // If the resolution cannot be launched, the trace is printed and the
                            // client still disconnects below.
                            e.printStackTrace();
                        }
                        disconnect();
                        break;
                }
            }
        });
    }

    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        // 5 * 60 * 1000 = 300000 ms, five minutes between updates; the fastest interval is 5 * 30
        // * 1000 = 150000 ms, two and a half minutes.
        locationRequest.setInterval(5 * 60 * 1000L);
        locationRequest.setFastestInterval(5 * 30 * 1000L);
        // high accuracy priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * With a permission missing this returns silently. The callback is never called and the client
     * disconnects.
     */
    public void startLocationUpdates(){
        // both location permissions are required
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || android.support.v4.app.ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            disconnect();
            return;
        }
        // Passing this as the listener routes each fix to onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest,  this);
    }

    protected void stopLocationUpdates(){
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix is ignored and updates stay active until a real one arrives.
        if(location != null){
            callback.onLocationFound(location);
            // Updates are removed before disconnecting because removal goes through the
            // still-connected client.
            stopLocationUpdates();
            disconnect();
        }
    }

    /**
     * Stores the coordinates as decimal strings under the same keys that
     * LocationService.getSavedLatitude and getSavedLongitude read; a null location stores nothing.
     */
    public static void saveLocation(Location location){
        if(location == null)
            return;
        UiUtils.logVerbose("Lat : " + location.getLatitude() + "  Lng : " + location.getLongitude());
        Preferences.getInstance().putString("latitude_key", String.valueOf(location.getLatitude()));
        Preferences.getInstance().putString("longitude_key", String.valueOf(location.getLongitude()));

    }

    public interface LocationResultListener {

        void onLocationFound(Location location);

    }
}
