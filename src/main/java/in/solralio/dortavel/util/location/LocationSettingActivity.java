package in.solralio.dortavel.util.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Screenless step the home screen starts for a result: asks for the location permission and checks
 * that location is switched on. RESULT_OK when both hold; otherwise RESULT_CANCELED with
 * "location_found_fail_reason" set to the FailReason's value.
 */
public class LocationSettingActivity extends AppCompatActivity {

    public enum FailReason {
        PERMISSION(1), LOCATION_SETTING(2);

        private final int value;

        FailReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final int PERMISSION_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            checkLocationSetting();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkLocationSetting();
        } else {
            fail(FailReason.PERMISSION);
        }
    }

    private void checkLocationSetting() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            setResult(RESULT_OK);
            finish();
        } else {
            fail(FailReason.LOCATION_SETTING);
        }
    }

    private void fail(FailReason reason) {
        setResult(RESULT_CANCELED, new Intent().putExtra("location_found_fail_reason", reason.getValue()));
        finish();
    }
}
