/*
 * Runs the junk clean and then shows how much space it reports. newInstance stores the app-size
 * map and the byte total as arguments, and DIRECT is true exactly when the map is null; in that
 * case cleaning is skipped and the completed state appears at once. Otherwise, once write-storage
 * permission is held, a CacheCleaner clear task runs. When it finishes, the progress bar animates
 * from 0 to 100 over 1.5 seconds and PackageSizeLoader is handed the map; the end of the animation
 * switches to the completed state. The completion card shows the cacheToClean total that was
 * passed in, converted by FileSizeFactory.
 */
package in.solralio.dortavel.stickyfeature.fragment.junk;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.solralio.dortavel.R;

import in.solralio.dortavel.stickyfeature.CacheCleaner;
import in.solralio.dortavel.stickyfeature.CacheCleaner.CacheClearListener;
import in.solralio.dortavel.stickyfeature.custom.BaseProgressBar;
import in.solralio.dortavel.stickyfeature.d.ScanStatus;
import in.solralio.dortavel.stickyfeature.fragment.DoneFragment;
import in.solralio.dortavel.stickyfeature.b.ParcelItem;
import in.solralio.dortavel.stickyfeature.f.PackageSizeLoader;
import in.solralio.dortavel.util.FileSizeFactory;
import in.solralio.dortavel.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class JunkCleanFragment extends DoneFragment {

    private ValueAnimator progressAnimator;
    /**
     * Maps each app label to its cache size, as collected by the scan screen; it is null on the
     * DIRECT path.
     */
    private HashMap<String, Long> appSizes;
    /**
     * Byte total that the completion card displays.
     */
    private long cacheToClean;

    public static JunkCleanFragment newInstance(HashMap<String, Long> appSizes, long cacheToClean) {
        JunkCleanFragment fragment = new JunkCleanFragment();
        Bundle args = new Bundle();
        args.putSerializable("APP_LIST", appSizes);
        args.putLong("CACHE_TO_CLEAN", cacheToClean);
        // A null map signals that there is nothing to clean, so the screen goes straight to
        // completion.
        args.putBoolean("DIRECT", appSizes == null);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sf_fragment_progress, container, false);
        inflateCustomView(inflater, container, view, R.layout.sf_progress_view_junk);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        appSizes = (HashMap<String, Long>) getArguments().getSerializable("APP_LIST");
        cacheToClean = getArguments().getLong("CACHE_TO_CLEAN");
        doneFlag = getArguments().getBoolean("DIRECT");

        if (doneFlag) {
            setCompletedText();
        } else {
            setupAnimations();
        }
    }

    private void setupAnimations() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (PermissionUtils.hasPermission(getActivity(), permission)) {
            startCleaning(appSizes);
        } else {
            // Request code 1001 links this request to the result handling in
            // onRequestPermissionsResult.
            PermissionUtils.requestFragmentPermissions(this, new String[]{permission}, 1001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // Checks every returned permission rather than only index 0, and starts cleaning at
            // most once, on the first granted write permission; on denial nothing further happens.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    startCleaning(appSizes);
                    return;
                }
            }
        }
    }

    private void startCleaning(final HashMap<String, Long> appList) {
        new CacheCleaner(getContext()).createClearTask(new CacheClearListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinished(boolean success, ArrayList<String> failed) {
                // Runs whether or not success is true; the bar animation only begins after the
                // clear task has reported back.
                animateProgress(customView, 0, 100, true);
                cleanApps(appList);
            }
        }).execute();
    }

    private void cleanApps(final HashMap<String, Long> appList) {
        // Skipped when the fragment is detached, because PackageSizeLoader is built from the
        // Context.
        if (getContext() != null) {
            PackageSizeLoader sizeLoader = new PackageSizeLoader(getContext());
            sizeLoader.loadSizes(appList);
        }
    }

    private void animateProgress(final BaseProgressBar progressBar, float start, float end, boolean animEnd) {
        // When the fragment is not added no animation runs, so this path never reaches the
        // completed state.
        if(isAdded() ){
            // Only a running animator is cancelled; a finished one is simply replaced.
            if (progressAnimator != null && progressAnimator.isRunning()) {
                progressAnimator.cancel();
            }
            progressAnimator = ValueAnimator.ofFloat(start, end);
            progressAnimator.setDuration(1500);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.start();
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    progressBar.setProgress(value);
                }
            });
            if (animEnd) {
                // Android also calls onAnimationEnd when an animator is cancelled, so a cancel
                // from onStop or onDetach still switches to the completed state.
                progressAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        inText.setText(R.string.completed);
                        setCompletedText();
                    }
                });
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment ends any running progress animation.
        cancelAnimation();
    }

    private void cancelAnimation() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelled again on detach; if onStop already stopped it, isRunning is false and nothing
        // happens.
        cancelAnimation();
    }

    @Override
    protected void setCompletedText() {
        centerImage.setImageResource(R.mipmap.ic_junk_complete);
        animateCompletion();
        // Waits two inherited animation durations plus 200 ms; for example, an animDuration of 500
        // gives a delay of 1200 ms.
        int delay = animDuration * 2 + 200;
        Runnable doneRunnable = new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached during the delay, so the card is shown only while
                // it is still added.
                if (getActivity() != null && isAdded()) {
                    showCompletion();
                }
            }
        };
        new Handler().postDelayed(doneRunnable, delay);
    }

    private void showCompletion() {
        // FileSizeFactory turns the byte count into a display number (getProgress) and a suffix
        // text (getStatus), which fill the card.
        ScanStatus fileSize = FileSizeFactory.toFileSize(cacheToClean);
        showCompletionCard(new ParcelItem(R.string.junk_nfiles, fileSize.getStatus(), fileSize.getProgress()));
    }

    private void showCompletionCard(ParcelItem item) {
        showResults(item, R.id.sfCompleteDoneJunkLayout);
        animateTransition();
    }

    @Override
    public boolean onBackPressed() {
        // pop the back stack up to the sticky home entry (flag 1 = inclusive)
        getActivity().getSupportFragmentManager()
                .popBackStack("StickyHomeFragment.TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return super.onBackPressed();
    }
}
