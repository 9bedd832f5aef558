/*
 * Home dashboard with arcs for storage and memory usage and four feature tiles. onViewCreated sets
 * the title, binds the views and fills the arcs and capacity text. onResume repeats that refresh,
 * so the figures are read again each time the screen comes back. Tapping a tile starts
 * StickyHomeActivity with a "type" extra naming the chosen feature.
 */
package in.solralio.dortavel.stickyfeature.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.fragment.StickyHomeActivity;
import in.solralio.dortavel.util.DeviceStorage;

public class StickyHomeFragment extends StickyBaseFragment implements View.OnClickListener {

    private ArcProgress storageProgress, ramProgress;
    private TextView storageCapacityText;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with container to get its layout params, but not attached to it here.
        return inflater.inflate(R.layout.sf_fragment_main_screen, container, false);
    }

    @Override
    public void onViewCreated(View convertView, Bundle savedInstanceState) {
        super.onViewCreated(convertView, savedInstanceState);
        navigator.setTitle(getResources().getString(R.string.features));
        initViews(convertView);
        // update each progress's value when init
        refreshStorageInfo();
    }


    // -----------------------------------------------------------------
    // ## Methods
    // -----------------------------------------------------------------

    private void refreshStorageInfo() {
        // Both arcs animate from 1 up to the current usage value, so each refresh replays the
        // fill.
        animateProgress(storageProgress, DeviceStorage.getStorageUsagePercent());
        animateProgress(ramProgress, DeviceStorage.getMemoryUsagePercent(getContext()));

        // Shown as usable over total, each formatted by DeviceStorage.
        String storageCapacity = DeviceStorage.formatUsableStorage(getContext())
                + "/" + DeviceStorage.formatTotalStorage(getContext());

        storageCapacityText.setText(storageCapacity);

    }

    private void initViews(View v) {
        storageProgress = (ArcProgress) v.findViewById(R.id.sfFragmentMainArcStorage);
        ramProgress = (ArcProgress) v.findViewById(R.id.sfFragmentMainArcRam);
        storageCapacityText = (TextView) v.findViewById(R.id.sfFragmentMainArcStorageCapacity);

        // add click listeners
        v.findViewById(R.id.sfFragmentMainJunkLayout).setOnClickListener(this);
        v.findViewById(R.id.sfFragmentMainPhoneboostLayout).setOnClickListener(this);
        v.findViewById(R.id.sfFragmentMainAntivirusLayout).setOnClickListener(this);
        v.findViewById(R.id.sfFragmentMainBatteryboostLayout).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on first display, right after the refresh in onViewCreated, so the arcs
        // restart with fresh readings.
        refreshStorageInfo();
    }

    private void animateProgress(ArcProgress arcProgress, int progress) {
        // The property name comes from a string resource, and ObjectAnimator drives the arc
        // through the setter matching that name. A target below 1 animates downward.
        ObjectAnimator anim = ObjectAnimator.ofInt(arcProgress, getString(R.string.progress), 1, progress);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }

    @Override
    public void onClick(View v) {
        // Built on every click, but started only for the four registered tiles. Each case puts the
        // label of its matching StickyType under "type".
        Intent intent = new Intent(getActivity() , StickyHomeActivity.class );
        switch (v.getId()) {
            case R.id.sfFragmentMainJunkLayout:
                intent.putExtra("type" ,  StickyHomeActivity.StickyType.StickyJunk.getLabel());
                startActivity(intent);
                break;
            case R.id.sfFragmentMainPhoneboostLayout:
                intent.putExtra("type" , StickyHomeActivity.StickyType.PhoneBoost.getLabel());
                startActivity(intent);
                break;
            case R.id.sfFragmentMainAntivirusLayout:
                intent.putExtra("type" , StickyHomeActivity.StickyType.AntiVirus.getLabel());
                startActivity(intent);
                break;
            case R.id.sfFragmentMainBatteryboostLayout:
                intent.putExtra("type" , StickyHomeActivity.StickyType.BatteryBooster.getLabel());
                startActivity(intent);
                break;
        }
    }
}
