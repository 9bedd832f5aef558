/*
 * Shared base for the anti-theft screens. It inflates the subclass layout, connects the host as
 * actionListener when the host implements OnItemActionListener, and handles location access. The
 * location path runs a permission check, a runtime request, result handling with a bottom sheet on
 * denial, and then a Play Services check before LocationFetcher starts. Subclasses supply the
 * layout id, onInit (called from onCreate before the Play Services check) and initViews (called
 * once the view field is set).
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.solralio.dortavel.R;

import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.util.AntiTheftLog;
import in.solralio.dortavel.antitheft.util.LocationPermissions;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.location.LocationFetcher;

public abstract class BaseAntiTheftFragment extends BaseFragment implements LocationFetcher.LocationResultListener {

    public View view;

    /**
     * The host activity, when it takes the screen's title and progress; set on attach.
     */
    protected OnItemActionListener actionListener;

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    protected abstract void onInit(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onInit runs before the Play Services check, which may show its error dialog while the
        // fragment is being created.
        onInit(savedInstanceState);
        checkPlayServices();
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        if (activity instanceof OnItemActionListener) {
            actionListener = (OnItemActionListener) activity;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before initViews, because subclasses look up their widgets through this field.
        view = inflater.inflate(getLayoutResId(), container, false);
        initViews();
        return view;
    }

    @Override
    public void onLocationFound(Location location) {
        // Each found location is stored through LocationFetcher.saveLocation; this fragment keeps
        // no copy.
        LocationFetcher.saveLocation(location);
    }

    protected boolean ensureLocationPermission() {
        // Either coarse or fine permission is enough. When neither is granted, a request is made
        // on Android M and later and false is returned. The caller learns the outcome later in
        // onRequestPermissionsResult.
        boolean canAccess = LocationPermissions.canAccessCoarseLocation(getActivity()) || LocationPermissions.canAccessFineLocation(getActivity());
        if (!canAccess) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.requestFragmentPermissions(this, ActionListener.LOCATION_PERMISSIONS,
                        ActionListener.RequestCode.LOCATION_PERMISSION_REQUEST.getCode());
            }
        }
        return canAccess;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1 is the request code of the Play Services error dialog
        if (requestCode == 1 && resultCode != Activity.RESULT_OK) {
            // A declined Play Services dialog leads to the location sheet, whose request-again
            // button retries startLocationUpdates.
            showLocationAccessSheet();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == ActionListener.RequestCode.LOCATION_PERMISSION_REQUEST.getCode()) {
            // On M and later, only the first entry decides the outcome. A grant starts location
            // updates, and a denial shows the sheet and returns, so later entries are never read.
            // For example, coarse denied with fine granted still ends on the denial sheet.
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                if (grantResults[i] != PackageManager.PERMISSION_DENIED) {
                    startLocationUpdates();
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // This returns false after the user chose never ask again, so the sheet then
                    // offers the app settings instead of a new request.
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        showPermissionSheet(ActionListener.PermissionDenial.NEVER_ASK_AGAIN);
                    } else {
                        showPermissionSheet(ActionListener.PermissionDenial.DENY);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Builds a dialog anchored to the bottom from the location-permission sheet. The denial kind
     * picks the message and what the action text does: DENY asks for the permissions again, and
     * NEVER_ASK_AGAIN opens this app's settings page.
     */
    public void showPermissionSheet(final ActionListener.PermissionDenial denial) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.loc_per_bottom_sheet, null);
        ImageButton btnClose = (ImageButton) view.findViewById(R.id.buttonClose);
        TextView txtMsg = (TextView) view.findViewById(R.id.txt_message);
        TextView txtSetting = (TextView) view.findViewById(R.id.txt_setting);
        final Dialog mBottomSheetDialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        switch (denial) {
            case DENY:
                txtMsg.setText(R.string.msgDeny);
                txtSetting.setText(R.string.reqAgain);
                break;
            case NEVER_ASK_AGAIN:
                txtMsg.setText(R.string.msgNeverAllow);
                txtSetting.setText(R.string.action_settings);
                break;
        }
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        txtSetting.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                switch (denial) {
                    case DENY:
                        // A new request leads back to onRequestPermissionsResult with the same
                        // request code.
                        BaseAntiTheftFragment.this.requestPermissions(
                                ActionListener.LOCATION_PERMISSIONS,
                                ActionListener.RequestCode.LOCATION_PERMISSION_REQUEST.getCode());
                        break;
                    case NEVER_ASK_AGAIN:
                        openAppSettings(BaseAntiTheftFragment.this.getActivity());
                        break;
                }
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Shown after the Play Services dialog is declined. Its button dismisses the sheet and retries
     * startLocationUpdates, which checks Play Services again.
     */
    public void showLocationAccessSheet() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.loc_access_bottom_sheet, null);
        ImageButton btnClose = (ImageButton) view.findViewById(R.id.buttonClose);
        TextView txtReqAgain = (TextView) view.findViewById(R.id.txtReqAgain);
        final Dialog mBottomSheetDialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        txtReqAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                startLocationUpdates();
            }
        });
    }
    public static void openAppSettings(Activity requestingActivity) {
        if (requestingActivity != null) {
            Intent intentSettings = new Intent();
            intentSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intentSettings.addCategory(Intent.CATEGORY_DEFAULT);
            // The package URI opens this app's details screen. The flags start it in its own task
            // and keep it out of history and recents.
            intentSettings.setData(Uri.parse("package:" + requestingActivity.getPackageName()));
            intentSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            requestingActivity.startActivity(intentSettings);
        }
    }

    protected boolean isGpsEnabled() {
        boolean gps_enabled = false;
        // Any exception from the provider query is logged and reported as GPS off.
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            AntiTheftLog.error("Error" + ex.getMessage(), ex);
        }
        return gps_enabled;
    }

    protected void startLocationUpdates() {
        // Location updates start only when Play Services are available. Otherwise the error dialog
        // is shown and nothing starts.
        if (checkPlayServices()) {
            LocationFetcher.start(getActivity(), this);
        }
    }

    protected boolean checkPlayServices() {
        boolean playServiceStatus = true;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (ConnectionResult.SUCCESS != resultCode) {
            playServiceStatus = false;
            Log.e("Northwind", GooglePlayServicesUtil.getErrorString(resultCode));
            // Request code 1 is the one onActivityResult checks to show the location sheet when
            // this dialog is not resolved.
            Dialog errDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(), 1);
            errDialog.show();
        } else {
            Log.i("Northwind", GooglePlayServicesUtil.getErrorString(resultCode));
        }
        return playServiceStatus;
    }

}
