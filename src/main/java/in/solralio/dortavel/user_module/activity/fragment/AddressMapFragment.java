/*
 * Lets the user pick an address by moving a map: the address under the map's centre is looked up
 * and shown, and can then be handed to the host activity or exchanged for manual entry. The view
 * is built with the map loading asynchronously; onMapReady places the camera and launches a
 * location-settings activity, and a RESULT_OK reply binds LocationService, whose fixes animate the
 * camera. Each time the camera stops, its target is reverse-geocoded and onAddressFound fills the
 * address text. onStart and onStop bind and unbind the service once settings are resolved, and the
 * flags settingsResolved, settingsPending and serviceBound carry that state between callbacks.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.solralio.dortavel.R;

import in.solralio.dortavel.geocode.AddressListener;
import in.solralio.dortavel.geocode.GeocodeResponse;
import in.solralio.dortavel.geocode.Geocoder;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.location.LocationService;
import in.solralio.dortavel.util.location.LocationSettingActivity;

public class AddressMapFragment extends UMBaseFragment implements View.OnClickListener, OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, AddressListener, LocationService.LocationUpdateListener {

    private MapView mapView;
    /**
     * Null until onMapReady, so camera moves and geocoding asked for before then are skipped.
     */
    private GoogleMap googleMap;
    private TextView addressText;
    /**
     * Taken from the activity on attach; stays null when the activity does not implement
     * AddressMapListener, and then both action buttons do nothing.
     */
    private AddressMapListener listener;
    private Geocoder geocoder;
    /**
     * Set once a settings request returns RESULT_OK and not cleared in this class, so later starts
     * bind directly instead of asking again.
     */
    private boolean settingsResolved;
    /**
     * True from launching the settings activity until any reply for request 1000 comes back;
     * onMapReady checks it to avoid a second launch.
     */
    private boolean settingsPending;
    /**
     * Assigned when the service connects; the my-location button ignores taps while it is null.
     */
    LocationService locationService;
    /**
     * Holds what bindService returned and is cleared on unbind or disconnect;
     * unbindLocationService only calls unbindService while it is true.
     */
    private boolean serviceBound;

    public static AddressMapFragment newInstance() {
        AddressMapFragment fragment = new AddressMapFragment();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is the geocoder's AddressListener, so every lookup answer comes back
        // through onAddressFound.
        geocoder = new Geocoder(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.um_fragment_google_map_v2, container, false);
        mapView = (MapView)view.findViewById(R.id.map_view);
        // MapView needs the host's lifecycle calls forwarded, starting with this onCreate;
        // onResume, onPause and onDestroy below forward the rest.
        mapView.onCreate(savedInstanceState);
        // The map arrives later in onMapReady.
        mapView.getMapAsync(this);
        setupLocationIcon(view);
        setupMyLocationButton(view);
        addressText = (TextView) view.findViewById(R.id.tv_address);
        View done = view.findViewById(R.id.pickMyLocation);
        // Both action buttons share this fragment's onClick, which tells them apart by view id.
        done.setOnClickListener(this);
        done = view.findViewById(R.id.enterManually);
        done.setOnClickListener(this);
        return view;
    }


    @Override
    protected void onAttachActivity(Activity activity) {
        super.onAttachActivity(activity);
        if (activity instanceof AddressMapListener) {
            listener = (AddressMapListener) activity;
        } else {
            AppUtils.logVerbose("GoogleMapEventListener must be set to get callback for address pick up from GoogleMap");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void setupMyLocationButton(View view) {
        if (view != null) {
            ImageView button = (ImageView) view.findViewById(R.id.my_location);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (locationService != null) {
                        // Asks the bound service for a fix, which returns through
                        // onLocationChanged and moves the camera.
                        locationService.requestCurrentLocation();
                    }
                }
            });
        }
    }

    private void setupLocationIcon(View view) {
        if (view != null ) {
            final ImageView icon = (ImageView) view.findViewById(R.id.location_icon);
            icon.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so it runs after layout, when getHeight is measured; the icon is
                    // raised by half its height, e.g. a 48 px icon moves up 24 px, leaving its
                    // bottom edge where its centre was.
                    icon.setY(icon.getY() - icon.getHeight()/2);
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnCameraIdleListener(this);
        LatLng india = new LatLng(21, 78);
        // Starts at latitude 21, longitude 78, zoom 5 until a device fix arrives.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(india, 5));
        // Settings are requested once the map exists unless a request is already open; onStart also
        // asks until a RESULT_OK arrives.
        if (!settingsResolved && !settingsPending) {
            openLocationSettings();
        }
    }

    private void openLocationSettings() {
        Intent intent = new Intent(getContext(), LocationSettingActivity.class);
        // Marked pending before the launch; request code 1000 is what onActivityResult matches.
        settingsPending = true;
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onAddressFound(String address) {
        if (address != null) {
            // A null lookup answer keeps the previous text.
            addressText.setText(address);
        }
    }

    public void moveToLocation(Location location) {
        if (googleMap != null) {
            if (location != null) {
                // Zooms to 15 on the fix; calls before the map is ready or with a null location do
                // nothing.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // Any reply to the settings request, including a cancel, clears pending so a later
            // request can be made.
            settingsPending = false;
        }
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK marks settings resolved and binds the service.
            settingsResolved = true;
            bindLocationService();
        }
    }

    // Camera listener callback: reverse-geocodes the current map center
    @Override
    public void onCameraIdle() {
        if (googleMap != null) {
            LatLng target = googleMap.getCameraPosition().target;
            // The answer comes back asynchronously through onAddressFound, and getFirstResult
            // later reads the same lookup.
            geocoder.geocode(target.latitude, target.longitude);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        moveToLocation(location);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pickMyLocation:
                // Uses the latest lookup; before any lookup has succeeded the tap does nothing.
                GeocodeResponse.GeocodeResult address = geocoder.getFirstResult();
                if (address != null) {
                    MyAddressResponse addr = new MyAddressResponse(address);
                    if (listener != null) {
                        listener.onAddressSelected(addr);
                    }
                }

                break;
            case R.id.enterManually:
                if (listener != null) {
                    listener.onManualEntryRequested();
                }
                break;
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Each start either rebinds the service or, while settings are unresolved, launches the
        // settings activity again.
        if (settingsResolved) {
            bindLocationService();
        } else {
            openLocationSettings();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the binding made in onStart or onActivityResult.
        unbindLocationService();
    }

    private void bindLocationService() {
        // Guards the getActivity call, since this also runs from onActivityResult.
        if (isAdded()) {
            Intent intent = new Intent(getContext(), LocationService.class);
            serviceBound = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindLocationService() {
        // serviceBound is set when bindService succeeds, so a pending binding is released too.
        if (isAdded() && serviceBound) {
            getActivity().unbindService(serviceConnection);
            serviceBound = false;
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Registers the fragment so fixes from the service reach onLocationChanged.
            locationService = ((LocationService.LocationBinder)binder).getService();
            locationService.setLocationUpdateListener(AddressMapFragment.this);
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears serviceBound, so a following onStop skips unbindService.
            serviceBound = false;
        }
    };


    /**
     * Implemented by the host activity to receive the picked address or the manual-entry request.
     */
    public interface AddressMapListener {
        void onAddressSelected(MyAddressResponse currentAddress);
        void onManualEntryRequested();
    }
}
