// Stand-in for Google Play services location: settings checks through a GoogleApiClient. The
// client stand-in never connects (no Play services), so every check answers "not connected".
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {
    private static final int API_NOT_CONNECTED = 17;

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        return new PendingResult<>(new LocationSettingsResult(new Status(API_NOT_CONNECTED)));
    }
}
