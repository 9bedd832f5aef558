/*
 * Shows a map whose centre is reverse-geocoded into an address, starting from an optional address
 * passed as the "address" argument. The map loads asynchronously; onMapReady places the camera and
 * asks for location settings, and a RESULT_OK reply binds LocationService, whose updates animate
 * the camera. Each time the camera stops, its target is geocoded and onAddressFound replaces the
 * text. The done button turns the geocoder's first result into a MyAddressResponse, pops the
 * fragment off the back stack and hands the result to the listener given through setListener.
 * onStart and onStop bind and unbind the service, and settingsPending keeps settings requests from
 * overlapping.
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
import in.solralio.dortavel.util.location.LocationService;
import in.solralio.dortavel.util.location.LocationSettingActivity;

/**
 * Fragment used for picking an address from a Google map
 */
public class MapPickerFragment extends UMBaseFragment implements OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, AddressListener, LocationService.LocationUpdateListener{

    private MapView mapView;
    /**
     * Null until onMapReady; moveToLocation and onCameraIdle skip their work until then.
     */
    private GoogleMap googleMap;
    private TextView addressText;
    /**
     * Null until setListener is called; the done button then still pops the picker but delivers
     * nothing.
     */
    private MapPickerListener listener;
    private Geocoder geocoder;
    /**
     * Set when the settings activity returns RESULT_OK; later starts bind directly instead of
     * asking again.
     */
    private boolean settingsResolved;
    /**
     * True from launch until a reply to request 1000 arrives; openLocationSettings returns early
     * while it is set.
     */
    private boolean settingsPending;
    /**
     * Set on connection and nulled on disconnection; the my-location button ignores taps while it
     * is null.
     */
    LocationService locationService;
    /**
     * Holds what bindService returned; unbindLocationService only calls unbindService while it is
     * true.
     */
    private boolean serviceBound;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lookup answers for this fragment arrive at onAddressFound.
        geocoder = new Geocoder(getActivity(), this);
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.um_fragment_google_map, container, false);
        mapView = (MapView)view.findViewById(R.id.map_view);
        // MapView needs lifecycle forwarding, beginning here; onResume, onPause and onDestroy
        // forward the rest.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        setupLocationIcon(view);
        setupMyLocationButton(view);
        addressText = (TextView) view.findViewById(R.id.tv_address);
        // The address handed in (the one being edited) shows until the map's centre is geocoded.
        MyAddressResponse handed = getArguments() != null ? (MyAddressResponse) getArguments().getParcelable("address") : null;
        if (handed != null) {
            addressText.setText(handed.getFormattedAddress());
        }
        View done = view.findViewById(R.id.select_map_location_done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the latest lookup; if none has succeeded yet, the tap does nothing and the
                // picker stays open.
                GeocodeResponse.GeocodeResult address = geocoder.getFirstResult();
                if (address != null) {
                    MyAddressResponse addr = new MyAddressResponse(address);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("address", addr);
                    // The bundle, under key "address", is only delivered if setListener was called
                    // first.
                    // The picker leaves the back stack first, so a screen its listener shows
                    // next stays.
                    getFragmentManager().popBackStack();
                    if (listener != null) {
                        listener.onAddressPicked(bundle);
                    }
                }
            }
        });
        return view;
    }

    private void setupMyLocationButton(View view) {
        if (view != null) {
            ImageView button = (ImageView) view.findViewById(R.id.my_location);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (locationService != null) {
                        // Starts updates from the service; each fix arrives at onLocationUpdated
                        // and moves the camera.
                        locationService.requestLocationUpdates();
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
                    // Runs after layout so the height is known; a 48 px icon moves up 24 px,
                    // leaving its bottom edge where its centre was.
                    icon.setY(icon.getY() - icon.getHeight()/2);
                }
            });
        }
    }

    /**
     * A picker that starts from the given address; null starts from no address.
     */
    public static MapPickerFragment newInstance(MyAddressResponse address) {
        MapPickerFragment fragment = new MapPickerFragment();
        Bundle args = new Bundle();
        // A null address is stored as is, and createView then leaves the text unset.
        args.putParcelable("address", address);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(MapPickerListener listener) {
        // Must be called before the done tap for the result to be delivered.
        this.listener = listener;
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
        // Latitude 21, longitude 78, zoom 5 until a fix arrives.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(india, 5));
        openLocationSettings();
    }

    private void openLocationSettings() {
        // onStart and onMapReady both call this; if onStart has already launched the activity, the
        // later map-ready call returns here without a second launch.
        if (settingsPending) {
            return;
        }
        settingsPending = true;
        Intent intent = new Intent(getContext(), LocationSettingActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onAddressFound(String address) {
        if (address != null) {
            addressText.setText(address);
        }
    }

    public void moveToLocation(Location location) {
        if (googleMap != null) {
            if (location != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // Any reply, cancel included, clears pending, so the next onStart asks again if
            // settings are still unresolved.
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
            // The address comes back asynchronously through onAddressFound, and getFirstResult
            // later reads this lookup for the done button.
            geocoder.geocode(target.latitude, target.longitude);
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Called by the service for each fix.
        moveToLocation(location);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start rebinds when settings are resolved, otherwise asks for them.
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
        // Guards getActivity, as this also runs from onActivityResult.
        if (getActivity() != null) {
            Intent intent = new Intent(getContext(), LocationService.class);
            serviceBound = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindLocationService() {
        // serviceBound is set when bindService succeeds, so a pending binding is released too.
        if (getActivity() != null && serviceBound) {
            getActivity().unbindService(serviceConnection);
            serviceBound = false;
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The service then pushes fixes to onLocationUpdated, which moves the camera.
            locationService = ((LocationService.LocalBinder)binder).getService();
            // Registers this fragment with the service and records the binding.
            locationService.setListener(MapPickerFragment.this);
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is dropped; serviceBound stays true, so onStop still
            // calls unbindService.
            locationService = null;
        }
    };


    /**
     * Receives a Bundle whose "address" key holds the picked MyAddressResponse.
     */
    public interface MapPickerListener {
        void onAddressPicked(Bundle address);
    }
}
