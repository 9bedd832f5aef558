/* Stand-in for the Google Maps SDK (Play services maps; not served offline): only the members the app calls. The map shows no tiles; its camera keeps the position the app moves it to, and each move ends as an idle camera. */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
