/* Stand-in for the Google Maps SDK (Play services maps; not served offline): only the members the app calls. The map shows no tiles; its camera keeps the position the app moves it to, and each move ends as an idle camera. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(new CameraPosition(latLng, zoom));
    }
}
