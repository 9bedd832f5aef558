// Stand-in for Google Play services location: location updates through a GoogleApiClient. The
// client stand-in never connects (no Play services), so every call answers "not connected".
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class FusedLocationProviderApi {
    private static final int API_NOT_CONNECTED = 17;

    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        return new PendingResult<>(new Status(API_NOT_CONNECTED));
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        return new PendingResult<>(new Status(API_NOT_CONNECTED));
    }
}
