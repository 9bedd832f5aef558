// Stand-in for Google Play services location: settings checks through a GoogleApiClient. A
// connected client answers success when the platform's GPS or network provider is on, else that
// the user has to change the settings; an unconnected one answers "not connected".
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {
    private static final int API_NOT_CONNECTED = 17;
    private static final int RESOLUTION_REQUIRED = 6;

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        if (!client.isConnected()) {
            return new PendingResult<>(new LocationSettingsResult(new Status(API_NOT_CONNECTED)));
        }
        LocationManager locationManager = (LocationManager) client.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean on = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return new PendingResult<>(new LocationSettingsResult(new Status(on ? CommonStatusCodes.SUCCESS : RESOLUTION_REQUIRED)));
    }
}
