/*
 * Reads the refresh period and secret key from the intent and the stored time offset, then shows
 * an OtpManagerFragment built from them in fm_container.
 */
package in.dortavel.udid_core.otp;

import android.content.Intent;
import android.os.Bundle;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import in.dortavel.udid_core.R;
import in.dortavel.udid_core.fragment.OtpManagerFragment;

import otpcore.OtpStore;

public class OtpManagerActivity extends AppCompatActivity {

    public long timeToRefresh = 5;
    public long timeOffset = 0;
    public String secretKey;

    /**
     * replace swaps out any fragment in fm_container, including one restored after recreation,
     * instead of stacking a second one.
     */
    public final void showOtpFragment() {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        final OtpManagerFragment otpManagerFragment = OtpManagerFragment.newInstance(this, secretKey, timeOffset, timeToRefresh);
        fragmentTransaction.replace(R.id.fm_container, otpManagerFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_manager);
        final Intent intent = getIntent();
        // A missing extra keeps the default 5.
        timeToRefresh = intent.getLongExtra("time_to_refresh", timeToRefresh);
        try {
            // On failure the offset stays 0.
            timeOffset = OtpStore.getInstance(this).getTimeOffset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        secretKey = intent.getStringExtra("secret_key");
        // Runs last so the fragment gets all three values.
        showOtpFragment();
    }
}
