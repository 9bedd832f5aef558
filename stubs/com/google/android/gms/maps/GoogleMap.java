/* Stand-in for the Google Maps SDK (Play services maps; not served offline): only the members the app calls. The map shows no tiles; its camera keeps the position the app moves it to, and each move ends as an idle camera. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    private CameraPosition position = new CameraPosition(new LatLng(0, 0), 2);
    private OnCameraIdleListener idleListener;

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.idleListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        position = update.position;
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }
}
