package in.solralio.dortavel.stickyfeature.fragment.batteryboost;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.analytics.event.StickyFeatureEvent;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.stickyfeature.adapter.BatteryAdapter;
import in.solralio.dortavel.stickyfeature.listener.AnimatorEndListener;
import in.solralio.dortavel.stickyfeature.f.AppUtils;
import in.solralio.dortavel.stickyfeature.fragment.BoostFragment;

import java.util.ArrayList;
import java.util.Locale;

public class BatteryBoostFragment extends BoostFragment {

    private BatteryAdapter adapter;
    private BoostCalculator boostCalculator;
    /**
     * True only between confirming the dialog and the next onResume.
     */
    private boolean awaitingAccessibility = false;
    /**
     * Set on pause and cleared when the view is destroyed, so a view rebuilt later runs the
     * accessibility check again.
     */
    private boolean paused = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sf_fragment_boost, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigator.setTitle(getResources().getString(R.string.battery_boost));
        bottomButton.setVisibility(View.GONE);
        setupAdapter();

        if(!paused){
            checkAccessibility();
        }

    }


    private void setupAdapter() {
        adapter = new BatteryAdapter(getContext(),null);
        recyclerView.setAdapter(adapter);
    }

    private void checkAccessibility() {
        if(isAdded()) {
            if (!AppUtils.isAccessibilityServiceEnabled(getContext())) {
                showAccessibilityDialog();
            } else {
                loadApps();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        paused = false;
    }

    private void showAccessibilityDialog() {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(R.string.accessibility_services), getString(R.string.accessibility_text), "Ok", "Cancel", true);
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                awaitingAccessibility = true;
                openAccessibilitySettings();
                return true;
            }

            @Override
            public void onCancel() {
                // Both cancel and dismiss leave this screen.
                getActivity().onBackPressed();
            }

            @Override
            public void onDismiss() {
                getActivity().onBackPressed();
            }
        });
        confirmDialog.show(getFragmentManager(), "");

    }

    private void openAccessibilitySettings(){
        getActivity().startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 0);
    }

    private void loadApps(){
        bottomButton.setVisibility(View.GONE);
        stripTextView.setText(R.string.msg_loading_apps);
        boostCalculator = new BoostCalculator(getContext());
        // Also sets estimatedDrain, which getEstimatedPercent and performBoost read later.
        final ArrayList<AppBatteryInfo> apps = boostCalculator.getAppBatteryInfo(getContext());

        adapter.setItems(apps);
        if(apps.size() > 0) {
            bottomButton.setVisibility(View.VISIBLE);
        }
        startScaleAnimation(new AnimatorEndListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Skips the update if the fragment is gone by the time the animation ends.
                if(navigator == null || !isAdded()){
                    return;
                }
                if(apps.size() > 0) {
                    largeTextView.setText(String.format(Locale.getDefault(),"%d", boostCalculator.getEstimatedPercent()));
                    stripTextView.setText(String.format(Locale.getDefault(), "%d%s", apps.size(), getResources().getString(R.string.processes)));
                    bottomButton.setVisibility(View.VISIBLE);
                }else{
                    stripTextView.setText(R.string.no_process_running);
                    // With no tracked apps, goes straight to the progress screen with 0, which
                    // skips the process kill.
                    setupClickListeners();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if(awaitingAccessibility){
            if(AppUtils.isAccessibilityServiceEnabled(getContext())){
                // The service was just enabled, and loading waits 200 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isAdded() || getView() == null){
                            return;
                        }
                        loadApps();
                    }
                },200);

            }else {
                // Still disabled after returning from settings, so leave the screen.
                getActivity().onBackPressed();
            }
        }
        // Cleared on every resume, so only the first resume after settings does the check.
        awaitingAccessibility = false;
    }

    @Override
    protected void updateContent() {
        suffixTextView.setText(R.string.percentage);
        bottomButton.setText(R.string.optimize);
        icon.setImageResource(R.mipmap.ic_battery_white);
        headerLayout.setBackgroundColor(in.solralio.dortavel.util.AppUtils.getColorCompat(getActivity(),R.color.primary_dark));
        bottomButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onBottomButtonClick() {
        // boostCalculator exists only after loadApps has run. performBoost returns the estimate
        // from that load and clears the stored usage.
        int boostDataPercentage =  boostCalculator.performBoost(getContext());
        EventTracker.trackStickyFeature(getActivity(), StickyFeatureEvent.FeatureType.BATTERY_BOOSTER);
        navigator.showFragment(BoostProgressFragment.newInstance(boostDataPercentage),true,"StickyHomeFragment.TAG");
    }
    public void setupClickListeners() {
        // Waits 500 ms; navigator is checked because the fragment may be gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (navigator != null) {
                    navigator.showFragment(BoostProgressFragment.newInstance(0), true, "StickyHomeFragment.TAG");
                }
            }
        }, 500);
    }

    @Override
    public boolean onBackPressed() {
        // Uses the same tag string as the showFragment calls above and in BoostProgressFragment.
        getActivity().getSupportFragmentManager().popBackStackImmediate("StickyHomeFragment.TAG",FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return super.onBackPressed();
    }
}
