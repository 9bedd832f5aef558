/*
 * Hosts PaytmFragment in the container of the payment layout and titles the screen "Paytm"; the
 * static helpers open it for result with the "service_no" extra that PaytmFragment reads.
 */
package in.solralio.dortavel.payment.paytm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.util.AppUtils;

public class PaytmActivity extends BaseActivity {

    @Override
    protected void onInit(Bundle bundle) {
        final int layoutId = R.id.container;
        addContainerId(layoutId);
        // Added only on first creation; after recreation the fragment manager restores the
        // fragment itself.
        if (bundle == null) {
            onToggle(PaytmFragment.newInstance(), false);
        }
        onMessage("Paytm");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment;
    }

    @Override
    public void setProgressVisible(boolean progressShown) {
        if (progressShown) {
            showProgress();
        } else {
            hideProgress();
        }
    }


    /**
     * Launched from the fragment in schedule_pickup_container so the result goes to that fragment;
     * when none is found, nothing is started.
     */
    public static void start(Activity activity, String serviceNo, int requestCode) {

        Fragment schedulePickupFragment = AppUtils.findFragment(((AppCompatActivity) activity).getSupportFragmentManager(), R.id.schedule_pickup_container);
        Intent intent = new Intent(activity, PaytmActivity.class);
        intent.putExtra("service_no", serviceNo);
        if (schedulePickupFragment != null) {
            schedulePickupFragment.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * The given fragment receives the result for requestCode.
     */
    public static void startFromFragment(Fragment fragment, String serviceNo, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PaytmActivity.class);
        intent.putExtra("service_no", serviceNo);
        fragment.startActivityForResult(intent, requestCode);
    }


}
