/* Stand-in for the Google Maps SDK (Play services maps; not served offline): only the members the app calls. The map shows no tiles; its camera keeps the position the app moves it to, and each move ends as an idle camera. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
