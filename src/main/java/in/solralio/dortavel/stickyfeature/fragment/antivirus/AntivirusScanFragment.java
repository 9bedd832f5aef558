/*
 * Entry screen for the antivirus feature, built on BoostFragment. When the scale animation ends,
 * it labels the strip as scanned and, half a second later, opens AntivirusProgressFragment with
 * DIRECT true, which shows the completed result without scanning. Tapping the bottom button
 * instead logs an analytics event and opens the same fragment with DIRECT false, which runs a live
 * scan. Both routes push under the StickyHomeFragment.TAG back-stack name, which onBackPressed
 * pops inclusively.
 */
package in.solralio.dortavel.stickyfeature.fragment.antivirus;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.analytics.event.StickyFeatureEvent;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.stickyfeature.listener.AnimatorEndListener;
import in.solralio.dortavel.stickyfeature.fragment.BoostFragment;
import in.solralio.dortavel.util.AppUtils;

public class AntivirusScanFragment extends BoostFragment {

    @Override
    public View createContentView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sf_fragment_boost, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigator.setTitle(getResources().getString(R.string.antivirus));
        stripTextView.setText(R.string.scanning);
        // The automatic navigation is scheduled only after the animation has finished, so the
        // scanned label is visible first.
        startScaleAnimation(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                stripTextView.setText(R.string.scanned);
                setupClickListeners();
            }
        });
    }

    @Override
    protected void updateContent() {
        suffixTextView.setText(R.string.risks);
        bottomButton.setText(R.string.scan);
        fileTypeTextView.setText(getResources().getString(R.string.total));
        icon.setImageResource(R.mipmap.ic_antivirus_run);
        // The header takes the darker primary colour, set here instead of in the shared layout.
        headerLayout.setBackgroundColor(AppUtils.getColorCompat(getActivity(), R.color.primary_dark));
    }

    @Override
    protected void onBottomButtonClick() {
        EventTracker.trackStickyFeature(getActivity(), StickyFeatureEvent.FeatureType.ANTI_VIRUS);
        // false asks the progress screen to request permission and run a live LITE scan.
        navigator.showFragment(AntivirusProgressFragment.newInstance(false), true, "StickyHomeFragment.TAG");
    }

    public void setupClickListeners(){

        // The 500 ms delay leaves the scanned label on screen briefly before the progress screen
        // replaces this one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task checks navigator for null when it runs, since the fragment may
                // have been torn down in the meantime.
                if (navigator != null) {
                    navigator.showFragment(AntivirusProgressFragment.newInstance(true), true, "StickyHomeFragment.TAG");
                }
            }
        }, 500);
    }

    @Override
    public boolean onBackPressed() {
        // pop the back stack up to the sticky home entry (flag 1 = inclusive)
        getActivity().getSupportFragmentManager()
                .popBackStack("StickyHomeFragment.TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return super.onBackPressed();
    }
}
