/*
 * Shared base for anti-theft screens: it inflates the subclass layout, checks Google Play services
 * and runs the location-permission flow. isLocationEnabled asks for permission when it is missing,
 * and the answer returns through onRequestPermissionsResult. That callback either starts location
 * through requestLocation or shows a bottom sheet offering to ask again or to open app settings.
 * requestLocation starts LocationFetcher only when Play services are available, and
 * onLocationFound saves each fix. A failed Play services check shows a dialog under request code
 * 1; a non-OK result for that code shows the location access sheet, whose button retries
 * requestLocation.
 */
package in.solralio.dortavel.antitheft.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.solralio.dortavel.R;

import in.solralio.dortavel.antitheft.constants.AntiTheftConstants;
import in.solralio.dortavel.antitheft.util.AntiTheftLogger;
import in.solralio.dortavel.antitheft.util.PermissionChecker;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.location.LocationFetcher;

public abstract class AntiTheftBaseFragment extends BaseFragment implements LocationFetcher.LocationResultListener {

    /**
     * Set in createView before setupView runs, so subclasses can find views in setupView but not
     * in initViews, which runs earlier from onCreate while this is still null.
     */
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the Play services check that follows may show its error
        // dialog as soon as the fragment is created.
        initViews(savedInstanceState);
        checkPlayServices();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        setupView();
        return rootView;
    }

    @Override
    public void onLocationFound(Location location) {
        // Receives fixes from the LocationFetcher started in requestLocation, which passes this
        // fragment as the listener; each fix is persisted.
        LocationFetcher.saveLocation(location);
    }

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract int getLayoutResId();

    protected abstract void setupView();

    // Returns whether a location permission is granted; requests it otherwise
    protected boolean isLocationEnabled() {
        // Either coarse or fine permission is enough. On API 23+ a missing permission starts a
        // runtime request, but this call still returns false, so callers stop and the flow resumes
        // in onRequestPermissionsResult. Below API 23 permissions are granted at install time, so
        // no request is made.
        boolean isGranted = PermissionChecker.hasCoarseLocationPermission(getActivity())
                || PermissionChecker.hasFineLocationPermission(getActivity());
        if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestFragmentPermissions(this, AntiTheftConstants.LOCATION_PERMISSIONS,
                    AntiTheftConstants.RequestCode.LOCATION_PERMISSION_REQUEST.getValue());
        }
        return isGranted;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one given to the Play services error dialog in checkPlayServices;
        // if that resolution does not return OK, the location access sheet offers a retry.
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                showLocationAccessSheet();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == AntiTheftConstants.RequestCode.LOCATION_PERMISSION_REQUEST.getValue()) {
            // The first entry decides the outcome: a granted entry starts location, and on API 23+
            // a denied one shows a sheet; both return. Example: [coarse, fine] with [DENIED,
            // GRANTED] on API 23+ shows a sheet for coarse and never reaches fine.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] != PackageManager.PERMISSION_DENIED) {
                    requestLocation();
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // After a denial, a false rationale result means the system will not prompt
                    // again, so only the settings route is offered.
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        showPermissionSheet(AntiTheftConstants.PermissionResult.NEVER_ASK_AGAIN);
                        return;
                    }
                    showPermissionSheet(AntiTheftConstants.PermissionResult.DENY);
                    return;
                }
            }
        }
    }


    public void showPermissionSheet(final AntiTheftConstants.PermissionResult result) {
        // Inflated with a null parent because the Dialog supplies the window; the window is then
        // stretched to full width and pinned to the bottom to act as a bottom sheet.
        final View view = getActivity().getLayoutInflater().inflate(R.layout.loc_per_bottom_sheet, null);
        ImageButton btnClose = view.findViewById(R.id.buttonClose);
        final TextView txtMessage = view.findViewById(R.id.txt_message);
        final TextView txtSetting = view.findViewById(R.id.txt_setting);
        final Dialog dialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        switch (result) {
            case DENY:
                txtMessage.setText(R.string.msgDeny);
                txtSetting.setText(R.string.reqAgain);
                break;
            case NEVER_ASK_AGAIN:
                txtMessage.setText(R.string.msgNeverAllow);
                txtSetting.setText(R.string.action_settings);
                break;
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtSetting.setOnClickListener(new View.OnClickListener() {

            @TargetApi(23)
            @Override
            public void onClick(View v) {
                // DENY re-requests with the same request code, so the answer returns to
                // onRequestPermissionsResult; NEVER_ASK_AGAIN opens the app's system settings
                // page, since the prompt will not appear again.
                switch (result) {
                    case DENY:
                        requestPermissions(AntiTheftConstants.LOCATION_PERMISSIONS, AntiTheftConstants.RequestCode.LOCATION_PERMISSION_REQUEST.getValue());
                        break;
                    case NEVER_ASK_AGAIN:
                        openAppSettings(getActivity());
                        break;
                }
                dialog.dismiss();
            }
        });

    }

    public void showLocationAccessSheet() {
        final View view = getActivity().getLayoutInflater().inflate(R.layout.loc_access_bottom_sheet, null);
        ImageButton btnClose = view.findViewById(R.id.buttonClose);
        final TextView txtReqAgain = view.findViewById(R.id.txtReqAgain);
        final Dialog dialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtReqAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Re-runs the Play services check, which may show its error dialog again.
                requestLocation();
            }
        });

    }

    public static void openAppSettings(Activity activity) {
        // Static and null-guarded so it can be called with getActivity() while the fragment is
        // detached.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package: URI targets this app's own details page; the flags open it in a new task
        // that stays out of history and recents.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    // Returns whether the GPS provider is enabled
    protected boolean getSourceType() {
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            // Any exception from the provider query is logged and treated as GPS off, so the
            // method returns false.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            AntiTheftLogger.logError("Error" + ex.getMessage(), ex);
        }
        if (gps_enabled) {
            return true;
        } else {
            return false;
        }
    }

    protected void requestLocation() {
        boolean isEnabled = checkPlayServices();
        if (isEnabled) {
            LocationFetcher.start(getActivity(), this);
        }
    }


    protected boolean checkPlayServices() {
        // Only SUCCESS returns true; every other status is logged and shown as the library's error
        // dialog with request code 1, which onActivityResult watches.
        int googlePlayServicesCheck = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        switch (googlePlayServicesCheck) {
            case ConnectionResult.SUCCESS:
                Log.i("ExampleCorp", GooglePlayServicesUtil.getErrorString(googlePlayServicesCheck));
                return true;
            default:
                Log.e("ExampleCorp", GooglePlayServicesUtil.getErrorString(googlePlayServicesCheck));
                Dialog GooglePlayServicesDialog =
                        GooglePlayServicesUtil.getErrorDialog(googlePlayServicesCheck,
                                getActivity(), 1);
                GooglePlayServicesDialog.show();
                return false;
        }
    }
}
