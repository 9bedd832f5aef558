package in.solralio.dortavel.stickyfeature.fragment.batteryboost;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.solralio.dortavel.R;

import in.solralio.dortavel.stickyfeature.AppProcessKiller;
import in.solralio.dortavel.stickyfeature.b.ParcelItem;
import in.solralio.dortavel.stickyfeature.listener.AnimatorEndListener;
import in.solralio.dortavel.stickyfeature.custom.BaseProgressBar;
import in.solralio.dortavel.stickyfeature.fragment.DoneFragment;

public class BoostProgressFragment extends DoneFragment {

    private int boostedPercent;
    private ObjectAnimator animator;

    /**
     * "BOOSTED_DATA" must match the key read in onViewCreated; 0 means nothing to boost.
     */
    public static BoostProgressFragment newInstance(int boostedPercent) {
        BoostProgressFragment progressFragment = new BoostProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("BOOSTED_DATA", boostedPercent);
        progressFragment.setArguments(bundle);
        return progressFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sf_fragment_progress, container, false);
        inflateCustomView(inflater, container, view, R.layout.sf_progress_view_batteryboost);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boostedPercent = getArguments().getInt("BOOSTED_DATA");
        // Zero skips the process kill and the progress bar, and shows the result at once.
        startScan(boostedPercent != 0);
    }

    private void startScan(boolean boost) {
        if (!boost) {
            showProgress(false);
        } else {
            final AppProcessKiller killer = new AppProcessKiller(getContext());
            // Killing runs off the UI thread. The progress starts only after it finishes, back on
            // the UI thread, and not at all if the activity is gone. An exception is printed and
            // the progress never starts.
            Runnable killerTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        killer.killAllBackgroundApps();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showProgress(true);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            new Thread(killerTask).start();

        }
    }

    private void showProgress(boolean boost) {
        animateProgress(customView, 100, boost);
    }

    private void animateProgress(BaseProgressBar progressBar, int completedPercent, boolean boost) {
        if (!isAdded()) {
            return;
        }
        if (boost) {
            // Animates the property named by R.string.progress from 0 to completedPercent over 1.5
            // s.
            animator = ObjectAnimator.ofFloat(progressBar, getString(R.string.progress), 0f, completedPercent);
            animator.setDuration(1500);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            // Registered after start but still in time, since a 1500 ms animation cannot finish
            // within this call.
            animator.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setCompletedText();
                }
            });
        } else {
            setCompletedText();
        }
    }

    @Override
    protected void setCompletedText() {
        super.setCompletedText();
        centerImage.setImageResource(R.mipmap.ic_power_usage_fullwhite);
        animateCompletion();
        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && isAdded()) {
                    setupAnimations();
                }
            }
        };
        // The result appears 1 s after the completed text, and only if the fragment is still
        // attached.
        new Handler().postDelayed(updateTask, 1000);
    }

    private void setupAnimations() {
        showDoneResult(new ParcelItem(-1, "%", boostedPercent));
    }

    private void showDoneResult(ParcelItem item) {
        showResults(item, R.id.sfCompleteDoneBatteryBoostLayout);
        centerImage.setImageResource(R.mipmap.ic_power_usage_fullwhite);
        animateTransition();
    }

    @Override
    public void onStop() {
        super.onStop();
        // cancel() also delivers onAnimationEnd, so setCompletedText still runs.
        if(animator != null && animator.isRunning()){
            animator.cancel();
        }
    }

    @Override
    public boolean onBackPressed() {
        getActivity().getSupportFragmentManager().popBackStackImmediate("StickyHomeFragment.TAG",FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Uses the same tag string as BatteryBoostFragment.
        return super.onBackPressed();
    }
}
