package in.solralio.dortavel.antitheft.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;

import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.util.LocationPermissions;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;

/**
 * Base of the anti-theft pages: their content, the progress dialog, the end of the page when the
 * session expires, and the location the anti-theft set-up needs (permission and location on).
 */
public abstract class AntiTheftBasePage extends BaseActivity {

    protected abstract void initContent(Bundle savedInstanceState);

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initContent(savedInstanceState);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * On an expired session the expiry is broadcast and the page closes.
     */
    protected OnRefreshListener getSessionListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LocalBroadcastManager.getInstance(AntiTheftBasePage.this).sendBroadcast(new Intent("session_expire"));
                finish();
            }
        };
    }

    /**
     * True when the app may read the location; otherwise the permission is asked for.
     */
    protected boolean onManualEntryRequested() {
        boolean granted = LocationPermissions.canAccessFineLocation(this) || LocationPermissions.canAccessCoarseLocation(this);
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, ActionListener.RequestCode.LOCATION_PERMISSION_REQUEST.getCode());
        }
        return granted;
    }

    /**
     * True when location (GPS) is on.
     */
    protected boolean getHostActivity() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens the location settings so the user can turn location on.
     */
    protected void checkLocationServices() {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                ActionListener.RequestCode.SETTING_SETUP.getCode());
    }
}
